/*
 * Holds a final reference to an owner object.
 */
package shared;

public final class OwnerRef {
    public final Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
