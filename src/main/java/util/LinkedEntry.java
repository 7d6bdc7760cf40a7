/*
 * Singly linked node holding a value and the next node.
 */
package util;

public final class LinkedEntry {
    public LinkedEntry next;
    public Object value;

    // The kind callers pass is not needed to print the value.
    public LinkedEntry(int kind) {}
}
