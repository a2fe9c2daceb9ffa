/*
 * Decides for each gesture whether the chart's WebView or its scrolling parent gets the touch. On
 * touch-down the view claims the gesture from its parents. Once a move runs further vertically
 * than horizontally and beyond the system touch slop, the claim is dropped so the parent can
 * scroll. onTouch returns false, so the WebView still handles every event itself.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a chart's WebView keep a horizontal drag (moving the tooltip along the chart) while its
 * scrolling parent keeps a vertical one.
 */
public class WebViewCustomeTouchListener implements View.OnTouchListener {

    /**
     * The slop is scaled for screen density, so the threshold is the same physical distance on
     * every screen.
     */
    private final int touchSlop;
    protected float initialX;
    protected float initialY;

    public WebViewCustomeTouchListener(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - initialX);
                float dy = Math.abs(event.getY() - initialY);
                // Example: with an 8 px slop, a 30 px drop with 5 px sideways releases the
                // gesture, while 30 px each way keeps it, because dy must exceed dx.
                if (dy > touchSlop && dy > dx) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                // Up, cancel and any other action end the claim, so the next gesture starts fresh.
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
