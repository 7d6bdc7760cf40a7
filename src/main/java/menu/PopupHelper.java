/*
 * Reports showing only when a window exists and that window is showing.
 */
package menu;

import android.widget.PopupWindow;

public class PopupHelper {
    public PopupWindow window;

    public boolean isShowing() {
        return window != null && window.isShowing();
    }
}
