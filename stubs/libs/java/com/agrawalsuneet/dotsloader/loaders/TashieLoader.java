// Stand-in for DotsLoader (agrawalsuneet) TashieLoader.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * A row of dots that fade in one after another, over and over.
 */
public class TashieLoader extends LinearLayout {

    private static final int NO_OF_DOTS = 5;
    private static final long ANIM_DURATION = 500;
    private static final long ANIM_DELAY = 100;

    public TashieLoader(Context context) {
        super(context);
        initView();
    }

    /**
     * This stub ignores the attributes: dot count, size, colour and timing stay fixed, whereas the
     * library's TashieLoader reads them from its XML attributes.
     */
    public TashieLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TashieLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Rebuilds the dots and starts their animation afresh.
     */
    public void initView() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(6);
        int gap = dp(4);
        for (int i = 0; i < NO_OF_DOTS; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.GRAY);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(dot, params);

            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(ANIM_DURATION);
            fade.setStartOffset(i * ANIM_DELAY);
            fade.setRepeatMode(Animation.REVERSE);
            fade.setRepeatCount(Animation.INFINITE);
            dot.startAnimation(fade);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
