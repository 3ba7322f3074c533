// Stand-in for Silhouette's SleTextButton (com.freddy.silhouette.widget.button.SleTextButton), written from the
// app's calls: a clickable TextView with a rounded state background (see SleBackground) when the layout sets none.
package com.freddy.silhouette.widget.button;

import android.content.Context;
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
}
