// Part of the stand-in for Silhouette (com.freddy.silhouette.widget): the state background its views draw when the
// layout gives them none: a StateListDrawable of rounded GradientDrawables: state drawable 0 when pressed, 1 in the
// normal (not selected) state, 2 when selected, so code can recolour a state.
package com.freddy.silhouette.widget;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public final class SleBackground {

    private SleBackground() {
    }

    public static void apply(View view) {
        if (view.getBackground() != null) return;
        float radius = 4 * view.getResources().getDisplayMetrics().density;
        GradientDrawable active = new GradientDrawable();
        active.setCornerRadius(radius);
        active.setColor(0x1A000000);
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(radius);
        normal.setColor(0x00000000);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, active);
        states.addState(new int[]{-android.R.attr.state_selected}, normal);
        states.addState(new int[]{}, active);
        view.setBackground(states);
    }
}
