package app.bridge;

/**
 * The key under which a field's number and encoding are kept.
 */
public interface ProtoField {}
