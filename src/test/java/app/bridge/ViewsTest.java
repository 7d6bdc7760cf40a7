/*
 * Tests two UI jobs: applying a loaded typeface through TextHelper, and opening the overflow popup
 * of a toolbar menu. presenter builds the links the overflow job follows, from the presenter's
 * menu and callback to an ActionMenuView owned by a Toolbar. It also sets a pending open action
 * that the job is expected to clear.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import callbacks.MenuCallback;

import fonts.TypefaceLoad;

import menu.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.OwnerRef;

import widget.OverflowPopup;
import widget.OverflowPresenter;
import widget.TextHelper;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    @Test
    public void loadedTypefaceIsApplied() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        new TaskRunnable(12, new TypefaceLoad(new TextHelper(view)), Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        // With no helper, the job must complete without throwing.
        new TaskRunnable(12, new TypefaceLoad(null), Typeface.SERIF).run();
    }

    static OverflowPresenter presenter(View menuView) {
        OverflowPresenter presenter = new OverflowPresenter();
        presenter.menuView = menuView;
        // Non-null, so the test can see the job clear it.
        presenter.pendingOpen = () -> {};
        presenter.menu = new MenuModel();
        presenter.menu.callback = new MenuCallback();
        ActionMenuView actionMenuView = new ActionMenuView();
        actionMenuView.onMenuItemClickListener = new OwnerRef(new Toolbar());
        presenter.menu.callback.menuView = actionMenuView;
        return presenter;
    }

    @Test
    public void overflowPopupOpensOnlyForAnAttachedMenu() {
        // The menu view becomes the activity's content, so it is attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout menuView = new FrameLayout(activity);
        activity.setContentView(menuView);
        OverflowPresenter presenter = presenter(menuView);
        OverflowPopup popup = new OverflowPopup(new TextView(activity), menuView);
        // The menu view is attached and the popup anchored, so the popup shows, is recorded and
        // clears pendingOpen.
        new TaskRunnable(14, popup, presenter).run();
        assertTrue(popup.isShowing());
        assertSame(popup, presenter.overflowPopup);
        assertNull(presenter.pendingOpen);

        OverflowPopup unanchored = new OverflowPopup(new TextView(activity), null);
        OverflowPopup detached = new OverflowPopup(new TextView(activity), menuView);
        for (OverflowPresenter idle : new OverflowPresenter[] {presenter(menuView), presenter(new FrameLayout(activity))}) {
            // The attached presenter gets the unanchored popup and the detached presenter gets the
            // anchored one. Each fails on a single condition, and neither opens, yet both clear
            // pendingOpen.
            new TaskRunnable(14, idle.menuView == menuView ? unanchored : detached, idle).run();
            assertNull(idle.overflowPopup);
            assertNull(idle.pendingOpen);
        }
        assertFalse(unanchored.isShowing() || detached.isShowing());
    }
}
