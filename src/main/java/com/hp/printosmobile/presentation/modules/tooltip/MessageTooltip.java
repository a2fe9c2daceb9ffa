/*
 * Builds one padded, coloured TextView inside a non-focusable PopupWindow and reuses that popup
 * for every show. updateView changes its text, showToolTipToLeft measures it and places it at the
 * anchor's left in window coordinates, and dismissTooltip hides it.
 */
package com.hp.printosmobile.presentation.modules.tooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;

/**
 * A small text bubble shown next to a view; a touch outside it closes it.
 */
public class MessageTooltip {

    /**
     * Given in dp and turned into pixels for the context's density.
     */
    private static final int PADDING_DP = 8;

    private final PopupWindow popupWindow;
    private final TextView textView;

    public MessageTooltip(Context context) {
        textView = new TextView(context);
        int padding = HPUIUtils.dpToPx(context, PADDING_DP);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.tooltip_background));
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        // The transparent window background leaves the text view's own colour as the only visible
        // background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public void updateView(CharSequence text) {
        textView.setText(text);
    }

    /**
     * Shows the bubble to the left of the anchor, level with it.
     */
    public void showToolTipToLeft(View anchor) {
        // The width must be known before showing to place the bubble on the left, so the view is
        // measured unconstrained first.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The x position is the anchor's left edge minus the bubble's width, never below 0. An
        // anchor at 300 with a 200px bubble gives 100; a 400px bubble gives 0 and overlaps the
        // anchor. y is the anchor's top, so the two top edges line up.
        int x = Math.max(0, location[0] - textView.getMeasuredWidth());
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1]);
    }

    public void dismissTooltip() {
        // Calling this while hidden does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
