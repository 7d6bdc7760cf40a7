/*
 * Not a View here, unlike the AppCompat class.
 */
package androidx.appcompat.widget;

import shared.OwnerRef;

import widget.OverflowPresenter;

/**
 * Stand-in for the toolbar's menu view: only the links that the overflow job follows.
 */
public class ActionMenuView {
    public OwnerRef onMenuItemClickListener;
    public OverflowPresenter presenter;
}
