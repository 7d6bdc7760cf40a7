/*
 * Singleton value handler whose handle method always throws the error ThrowHelper.unexpected
 * returns.
 */
package app.bridge;

import encoding.ValueHandler;
import fields.MapHelper;
import widget.ThrowHelper;

public final class ReadOnlyCodecThree implements ValueHandler {
    public static final ReadOnlyCodecThree INSTANCE = new ReadOnlyCodecThree();

    static {
        // Runs once at class initialization and builds three unmodifiable ProtoField maps for
        // field numbers 1 to 3.
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(1, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(2, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(3, encoding)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ThrowHelper.unexpected(value);
    }
}
