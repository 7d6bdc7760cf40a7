/*
 * Singleton value handler whose handle method always throws the error from ThrowHelper.unexpected.
 */
package app.bridge;

import encoding.ValueHandler;
import fields.MapHelper;
import widget.ThrowHelper;

public final class ReadOnlyCodecTwoAlt implements ValueHandler {
    public static final ReadOnlyCodecTwoAlt INSTANCE = new ReadOnlyCodecTwoAlt();

    static {
        // At class initialization, builds two unmodifiable ProtoField maps for field numbers 1 and
        // 2.
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(1, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(2, encoding)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ThrowHelper.unexpected(value);
    }
}
