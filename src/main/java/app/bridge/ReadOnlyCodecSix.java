/*
 * Singleton value handler that rejects every input: handle throws whatever ThrowHelper.unexpected
 * builds for the value.
 */
package app.bridge;

import encoding.ValueHandler;
import fields.MapHelper;
import widget.ThrowHelper;

public final class ReadOnlyCodecSix implements ValueHandler {
    public static final ReadOnlyCodecSix INSTANCE = new ReadOnlyCodecSix();

    static {
        // Class initialization builds six unmodifiable single-entry maps keyed by ProtoField, for
        // field numbers 1 to 6 with DEFAULT encoding, after INSTANCE has been created.
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(1, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(2, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(3, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(4, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(5, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(6, encoding)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ThrowHelper.unexpected(value);
    }
}
