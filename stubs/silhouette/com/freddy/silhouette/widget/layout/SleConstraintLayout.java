// Stand-in for Silhouette's SleConstraintLayout (com.freddy.silhouette.widget.layout.SleConstraintLayout), written
// from the app's calls: a ConstraintLayout with a rounded state background (see SleBackground) when the layout sets
// none; its selected state shows through that background.
package com.freddy.silhouette.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.SleBackground;

public class SleConstraintLayout extends ConstraintLayout {

    public SleConstraintLayout(Context context) {
        this(context, null);
    }

    public SleConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SleBackground.apply(this);
    }
}
