/*
 * A mutable holder for a menu view, which starts null.
 */
package callbacks;

public final class MenuCallback {
    public Object menuView;
}
