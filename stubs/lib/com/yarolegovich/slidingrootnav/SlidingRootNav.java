/*
 * Stand-in for the SlidingRootNav library's menu handle (com.yarolegovich.slidingrootnav), kept
 * in this project's stubs/; it is not the real library. It wraps the menu panel that
 * SlidingRootNavBuilder.inject() placed in the activity: openMenu shows it, closeMenu hides it and
 * isMenuOpened reports whether it is shown.
 */
package com.yarolegovich.slidingrootnav;

import android.view.View;

public class SlidingRootNav {

    private final View panel;

    SlidingRootNav(View panel) {
        this.panel = panel;
    }

    public void openMenu() {
        panel.setVisibility(View.VISIBLE);
    }

    public void closeMenu() {
        panel.setVisibility(View.GONE);
    }

    public boolean isMenuOpened() {
        return panel.getVisibility() == View.VISIBLE;
    }
}
