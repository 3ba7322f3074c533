// Stand-in for Silhouette's SleLinearLayout (com.freddy.silhouette.widget.layout.SleLinearLayout), written
// from the app's calls: a LinearLayout with a rounded state background (see SleBackground) when the layout sets
// none; its selected state shows through that background.
package com.freddy.silhouette.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import com.freddy.silhouette.widget.SleBackground;

public class SleLinearLayout extends LinearLayout {

    public SleLinearLayout(Context context) {
        this(context, null);
    }

    public SleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SleBackground.apply(this);
    }
}
