/*
 * Holds a mutable MenuCallback reference, which is null until assigned.
 */
package menu;

import callbacks.MenuCallback;

public final class MenuModel {
    public MenuCallback callback;
}
