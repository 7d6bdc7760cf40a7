/*
 * Shared state of the overflow menu: its model, popup, menu view and pending open action.
 */
package widget;

import android.view.View;

import menu.MenuModel;

public final class OverflowPresenter {
    public MenuModel menu;
    public OverflowPopup overflowPopup;
    public View menuView;
    public Runnable pendingOpen;
}
