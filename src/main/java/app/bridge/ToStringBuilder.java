/*
 * Renders a class name followed by the values of a linked chain of entries.
 */
package app.bridge;

import util.LinkedEntry;

public final class ToStringBuilder {
    public final String className;
    public final LinkedEntry head = new LinkedEntry(0);
    public LinkedEntry last = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        // head is a sentinel and is skipped: values x and y give "Point{x, y}", and no values give
        // "Point{}".
        for (LinkedEntry entry = head.next; entry != null; entry = entry.next) {
            out.append(separator).append(entry.value);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
