/*
 * Singleton value handler that rejects every input: handle throws whatever ThrowHelper.unexpected
 * builds for the value.
 */
package app.bridge;

import encoding.ValueHandler;
import fields.MapHelper;
import widget.ThrowHelper;

public final class ReadOnlyCodecSeven implements ValueHandler {
    public static final ReadOnlyCodecSeven INSTANCE = new ReadOnlyCodecSeven();

    static {
        // When the class is initialized, this builds seven unmodifiable single-entry maps keyed by
        // the ProtoField class. They carry field numbers 1 to 7, all with DEFAULT number encoding.
        // The INSTANCE field above is created first, because static initializers run in textual
        // order.
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(1, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(2, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(3, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(4, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(5, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(6, encoding)));
        MapHelper.unmodifiable(MapHelper.mapWith(ProtoField.class, new ProtoFieldValue(7, encoding)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ThrowHelper.unexpected(value);
    }
}
