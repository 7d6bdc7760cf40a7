/*
 * Neither a ViewGroup nor Context-built here, unlike AppCompat's Toolbar.
 */
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import menus.MenuContributor;

/**
 * Stand-in for the toolbar: its menu view and the holder of its menu contributors.
 */
public class Toolbar {
    public ActionMenuView menuView = new ActionMenuView();
    public final MenuHost menuHost = new MenuHost();

    public static final class MenuHost {
        public final CopyOnWriteArrayList<MenuContributor> providers = new CopyOnWriteArrayList<>();
    }
}
