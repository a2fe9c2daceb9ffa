package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The app's vertical scroll container; it takes part in nested scrolling.
 */
public class HPScrollView extends NestedScrollView {

    public HPScrollView(Context context) {
        super(context);
    }

    public HPScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HPScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
