/*
 * Converts values to and from ByteBuffer messages; ValueCodec implements it.
 */
package messaging;

import java.nio.ByteBuffer;

public interface ChannelCodec {
    ByteBuffer encode(Object value);

    Object decode(ByteBuffer message);
}
