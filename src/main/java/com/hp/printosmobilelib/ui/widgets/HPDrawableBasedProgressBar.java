package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hp.printosmobilelib.ui.R;

/**
 * A score bar: the progress bar with its minimum, maximum and actual values and an indicator,
 * laid out by drawable_based_progress_bar.
 */
public class HPDrawableBasedProgressBar extends FrameLayout {

    public HPDrawableBasedProgressBar(Context context) {
        this(context, null);
    }

    public HPDrawableBasedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HPDrawableBasedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.drawable_based_progress_bar, this, true);
    }
}
