/*
 * Stand-in for the SlidingRootNav library's builder (com.yarolegovich.slidingrootnav), kept in
 * this project's stubs/; it is not the real library. It collects the settings the screens pass
 * and inject() places the menu layout into the activity beside its content: the menu is inflated
 * into a panel that is added as the last child of the activity's content frame
 * (android.R.id.content), over the screen's own layout, so its views are found with
 * activity.findViewById and their clicks work. The panel starts hidden unless withMenuOpened(true)
 * was given. The screen's own layout is moved into a frame that watches its touches: a drag that
 * starts at the left edge and moves right opens the menu (its views get a cancel), while taps and
 * drags elsewhere reach them as before. There is no sliding animation.
 */
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingRootNavBuilder {

    // Width of the strip of content left uncovered on the right while the menu is open.
    private static final int CONTENT_STRIP_DP = 56;
    // Dims the uncovered strip of content while the menu is open.
    private static final int SCRIM_COLOR = 0x66000000;
    private static final int MENU_BACKGROUND_COLOR = 0xFFFFFFFF;
    // A drag opens the menu when it starts this close to the left edge and moves this far right.
    private static final int EDGE_DP = 24;
    private static final int OPEN_DRAG_DP = 48;

    private final Activity activity;
    private int menuLayoutRes;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    /**
     * Must be called after setContentView: the panel joins the content frame that the screen's
     * layout is already in.
     */
    public SlidingRootNav inject() {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            throw new IllegalStateException("inject() needs the activity's content view; call setContentView first");
        }

        // The panel covers the whole content frame; the menu fills it except a strip on the right
        // where the dimmed content still shows.
        FrameLayout panel = new FrameLayout(activity);
        panel.setBackgroundColor(SCRIM_COLOR);

        View menu;
        if (menuLayoutRes != 0) {
            menu = LayoutInflater.from(activity).inflate(menuLayoutRes, panel, false);
        } else {
            menu = new FrameLayout(activity);
        }
        if (menu.getBackground() == null) {
            menu.setBackgroundColor(MENU_BACKGROUND_COLOR);
        }
        // Taps on the menu's empty parts stay in the menu instead of reaching the content below.
        menu.setClickable(true);

        final float density = activity.getResources().getDisplayMetrics().density;
        int strip = Math.round(CONTENT_STRIP_DP * density);
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START);
        menuParams.rightMargin = strip;
        panel.addView(menu, menuParams);

        final SlidingRootNav nav = new SlidingRootNav(panel);
        if (!contentClickableWhenMenuOpened) {
            // The content cannot be used while the menu is open; a tap on the uncovered strip
            // closes the menu instead.
            panel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nav.closeMenu();
                }
            });
        }

        FrameLayout screen = new FrameLayout(activity) {
            // Where the current drag started at the edge, or -1 when it did not.
            float dragStartX = -1;

            @Override
            public boolean dispatchTouchEvent(MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragStartX = e.getX() < EDGE_DP * density ? e.getX() : -1;
                } else if (dragStartX >= 0 && e.getActionMasked() == MotionEvent.ACTION_MOVE
                        && e.getX() - dragStartX > OPEN_DRAG_DP * density) {
                    dragStartX = -1;
                    nav.openMenu();
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return super.dispatchTouchEvent(e);
            }
        };
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            content.removeViewAt(0);
            screen.addView(child, params);
        }
        content.addView(screen, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        panel.setVisibility(menuOpened ? View.VISIBLE : View.GONE);
        content.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return nav;
    }
}
