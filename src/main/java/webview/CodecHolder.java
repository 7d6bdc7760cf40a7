/*
 * Holds one shared LazyValue built from the ValueCodec constructor.
 */
package webview;

import codec.LazyValue;

import messaging.ValueCodec;

public final class CodecHolder {
    public static final LazyValue codec = new LazyValue(ValueCodec::new);
}
