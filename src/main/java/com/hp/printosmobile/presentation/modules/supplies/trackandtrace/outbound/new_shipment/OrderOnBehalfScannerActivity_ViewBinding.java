/*
 * Binds OrderOnBehalfScannerActivity. After the base scanner bindings run, it fills the activity's
 * drawable, color and string fields from resources. When no view is given, it uses the window's
 * decor view as the root.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.TTSerialScannerActivity_ViewBinding;

public class OrderOnBehalfScannerActivity_ViewBinding extends TTSerialScannerActivity_ViewBinding {


    public OrderOnBehalfScannerActivity_ViewBinding(OrderOnBehalfScannerActivity target) {
        // Uses the window's decor view as the source, so views are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public OrderOnBehalfScannerActivity_ViewBinding(OrderOnBehalfScannerActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();

        // Drawables and colors are resolved through ContextCompat, which works on older platform
        // versions, using the source view's context.
        target.activeBackground = ContextCompat.getDrawable(context, R.drawable.rounded_blue_bg_small);
        target.idleBackground = ContextCompat.getDrawable(context, R.drawable.rounded_gray_bg_small);

        target.activeColor = ContextCompat.getColor(context, android.R.color.white);
        target.idleColor = ContextCompat.getColor(context, R.color.c1b);

        target.done = res.getString(R.string.done);
        target.screenTitle = res.getString(R.string.track_trace_scanner_activity_outbound_title);
    }

}
