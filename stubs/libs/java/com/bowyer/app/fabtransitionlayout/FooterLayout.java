// Stand-in for FABToolbar (fabtransitionlayout) FooterLayout.
package com.bowyer.app.fabtransitionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A footer bar that takes the place of a floating action button: expanding hides the button and
 * shows the footer's content; sliding out hides the content and shows the button again. The
 * footer starts collapsed. Changes are immediate (no reveal animation).
 */
public class FooterLayout extends FrameLayout {

    private FloatingActionButton fab;
    private boolean fabExpanded;

    public FooterLayout(Context context) {
        super(context);
    }

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(fabExpanded ? VISIBLE : INVISIBLE);
    }

    public void setFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    public void expandFab() {
        fabExpanded = true;
        if (fab != null) {
            fab.setVisibility(INVISIBLE);
        }
        setContentVisibility(VISIBLE);
    }

    public void slideOutFab() {
        fabExpanded = false;
        setContentVisibility(INVISIBLE);
        if (fab != null) {
            fab.setVisibility(VISIBLE);
        }
    }

    public boolean isFabExpanded() {
        return fabExpanded;
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
