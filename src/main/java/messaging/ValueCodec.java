/*
 * Encodes values into a byte array through DataOutputStream and decodes them from a ByteBuffer by
 * recursion, so lists can hold nested values. Both sides are big-endian: that is
 * DataOutputStream's order and a ByteBuffer's default.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries null, Long, String and List: a type byte, then the value. Strings and lists are preceded
 * by their length.
 */
public final class ValueCodec implements ChannelCodec {
    @Override
    public ByteBuffer encode(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(out), value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(out.toByteArray());
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Long) {
            out.writeByte(1);
            out.writeLong((Long) value);
        } else if (value instanceof String) {
            // The length counts UTF-8 bytes, not chars. "hi" encodes as 2, then 2 as a four-byte
            // int, then two bytes: seven bytes in all.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(2);
            out.writeInt(bytes.length);
            out.write(bytes);
        } else {
            // Any other type is cast to List, so an Integer or a Map fails with
            // ClassCastException.
            List list = (List) value;
            out.writeByte(3);
            // [null, 7L] gives 3 and the count 2, then 0, then 1 followed by eight bytes: fifteen
            // bytes in all.
            out.writeInt(list.size());
            for (Object item : list) {
                write(out, item);
            }
        }
    }

    @Override
    public Object decode(ByteBuffer message) {
        // Reads from the buffer's position and advances it. Any type byte other than 0, 1 or 2 is
        // read as a list, and nested lists recurse.
        switch (message.get()) {
            case 0:
                return null;
            case 1:
                return message.getLong();
            case 2: {
                byte[] bytes = new byte[message.getInt()];
                message.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            default: {
                int size = message.getInt();
                List list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    list.add(decode(message));
                }
                return list;
            }
        }
    }
}
