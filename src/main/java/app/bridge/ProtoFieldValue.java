/*
 * Pairs a field tag with its NumberEncoding to form a ProtoField key.
 */
package app.bridge;

public final class ProtoFieldValue implements ProtoField {
    public final int tag;
    public final NumberEncoding encoding;

    public ProtoFieldValue(int tag, NumberEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
