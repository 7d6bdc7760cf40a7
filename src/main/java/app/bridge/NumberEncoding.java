/*
 * The encodings a ProtoFieldValue can name; DEFAULT is the only one.
 */
package app.bridge;

public enum NumberEncoding {
    DEFAULT
}
