/*
 * Fills NewShipmentScannerActivity's colors, drawables and strings after the base binding has
 * found the views and attached click handlers. The single-argument constructor binds against the
 * window's decor view; the two-argument one calls super first, so base fields are set before
 * these. The subclass declares its own activeColor, idleColor and background fields, which hide
 * the base ones, so they are assigned here again from the same resources the base binding uses.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hp.printosmobile.R;

public class NewShipmentScannerActivity_ViewBinding extends OutboundScannerActivity_ViewBinding {

    public NewShipmentScannerActivity_ViewBinding(NewShipmentScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewShipmentScannerActivity_ViewBinding(NewShipmentScannerActivity target, View source) {
        super(target, source);
        Context context = source.getContext();
        Resources res = context.getResources();

        target.activeColor = ContextCompat.getColor(context, android.R.color.white);
        target.idleColor = ContextCompat.getColor(context, R.color.c1b);

        target.activeBackground = ContextCompat.getDrawable(context, R.drawable.rounded_blue_bg_small);
        target.idleBackground = ContextCompat.getDrawable(context, R.drawable.rounded_gray_bg_small);
        target.done = res.getString(R.string.done);

        target.screenTitle = res.getString(R.string.track_trace_scanner_activity_outbound_title);
    }
}
