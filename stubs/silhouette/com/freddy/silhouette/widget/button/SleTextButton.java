// Stand-in for Silhouette's SleTextButton (com.freddy.silhouette.widget.button.SleTextButton), written from the
// app's calls: a clickable TextView with a rounded state background (see SleBackground) when the layout sets none.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.freddy.silhouette.widget.SleBackground;

public class SleTextButton extends AppCompatTextView {

    public SleTextButton(Context context) {
        this(context, null);
    }

    public SleTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SleTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        SleBackground.apply(this);
    }

    /** Fills the button's background with color, in every state. */
    public void setColor(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else if (background instanceof DrawableContainer
                && background.getConstantState() instanceof DrawableContainer.DrawableContainerState) {
            background.mutate();
            DrawableContainer.DrawableContainerState states =
                    (DrawableContainer.DrawableContainerState) background.getConstantState();
            for (int i = 0; i < states.getChildCount(); i++) {
                Drawable child = states.getChild(i);
                if (child instanceof GradientDrawable) ((GradientDrawable) child).setColor(color);
            }
            background.invalidateSelf();
        } else {
            setBackgroundColor(color);
        }
    }
}
