/*
 * Each show builds a new wrap-content PopupWindow around the content and stores it in the
 * inherited window field. It then drops the window below the anchor view.
 */
package widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import menu.PopupHelper;

/**
 * Shows its content in a popup window below the anchor view.
 */
public final class OverflowPopup extends PopupHelper {
    public final View content;
    public View anchorView;

    public OverflowPopup(View content, View anchorView) {
        this.content = content;
        this.anchorView = anchorView;
    }

    // The two flags of the caller change nothing in this popup.
    public void show(int x, int y, boolean flag, boolean otherFlag) {
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The x and y offsets are in pixels, measured from the anchor's bottom-left corner.
        window.showAsDropDown(anchorView, x, y);
    }
}
