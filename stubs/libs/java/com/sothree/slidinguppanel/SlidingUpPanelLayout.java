// Stand-in for AndroidSlidingUpPanel (4.x fork API).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layout of two children: the main content (first child) and a panel (second child) that
 * slides up from the bottom edge. Collapsed, only the panel's top {@link #getPanelHeight()} pixels
 * show; expanded, the whole panel shows. State changes are applied at once (no animation) and
 * reported to the listeners. Dragging the panel by touch is not supported.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    private final List<PanelSlideListener> panelSlideListeners = new CopyOnWriteArrayList<>();
    private PanelState panelState = PanelState.COLLAPSED;
    private int panelHeight;
    private boolean touchEnabled = true;
    private boolean overlayed;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    /**
     * In the library the panel slides to the new state in an animation, with onPanelSlide called
     * again and again as it moves. This stub jumps there at the next layout and reports only the
     * end offset (0 or 1) once, before onPanelStateChanged.
     */
    public void setPanelState(PanelState state) {
        if (state == null || state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        requestLayout();
        View panel = getPanel();
        float slideOffset = state == PanelState.EXPANDED ? 1f : 0f;
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelSlide(panel, slideOffset);
        }
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        requestLayout();
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * This stub only stores the flag, and it has no dragging, so the flag changes nothing. In the
     * library, false stops the user from dragging the panel.
     */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public boolean isOverlayed() {
        return overlayed;
    }

    /**
     * When true the main content takes the full height and the panel lies over it; otherwise the
     * main content stops above the collapsed panel.
     */
    public void setOverlayed(boolean overlayed) {
        this.overlayed = overlayed;
        requestLayout();
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeight = innerHeight;
            if (i == 0 && !overlayed) {
                childHeight = Math.max(0, innerHeight - panelHeight);
            }
            LayoutParams lp = child.getLayoutParams();
            int heightSpec;
            if (i == 1 && lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
            } else if (i == 1 && lp.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, childHeight), MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childTop = top;
            if (i == 1) {
                childTop = panelState == PanelState.EXPANDED
                        ? bottom - child.getMeasuredHeight()
                        : bottom - panelHeight;
            }
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }
}
