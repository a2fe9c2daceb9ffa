/*
 * Connects a TTSerialsListingActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields, attaches a debounced click handler to the done
 * button, and copies six string resources into activity fields. unbind undoes the view part and
 * the click handler. The one-argument constructor searches from the window's decor view, so the
 * activity's content view must be set before binding. A binding can be cleared only once; a second
 * unbind throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TTSerialsListingActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the target's fields; it is set to null in unbind, which is how
     * a repeated unbind is detected.
     */
    private TTSerialsListingActivity target;

    /**
     * Holds the done button so unbind can remove the click listener set in the constructor.
     */
    private View view7f0a0164;

    @UiThread
    public TTSerialsListingActivity_ViewBinding(TTSerialsListingActivity target) {
        // The decor view is the lookup root, so every required view must already be in the
        // window's hierarchy when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TTSerialsListingActivity_ViewBinding(final TTSerialsListingActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.screenTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'screenTitleLabel'", HPTextView.class);
        target.tvBannerLabel = Utils.findRequiredViewAsType(source, R.id.tv_banner_msg, "field 'tvBannerLabel'", HPTextView.class);
        target.serialsListViewComponent = Utils.findRequiredViewAsType(source, R.id.track_trace_serial_list_component, "field 'serialsListViewComponent'", TrackTraceSerialsListViewComponent.class);
        target.confirmFooterContainer = Utils.findRequiredViewAsType(source, R.id.ll_confirm_shipment_container, "field 'confirmFooterContainer'", LinearLayout.class);
        // No type is given here, so the label is assigned as a plain View rather than a text
        // widget.
        target.confirmFooterLabel = Utils.findRequiredView(source, R.id.confirm_shipment_msg, "field 'confirmFooterLabel'");
        // One lookup serves both the field and the click binding, and the description names both,
        // so a missing view is reported against each use.
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'confirmFooterButton' and method 'onConfirmClicked'");
        target.confirmFooterButton = Utils.castView(view, R.id.btn_done, "field 'confirmFooterButton'", TextView.class);
        view7f0a0164 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap does not call onConfirmClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'loadingContainer'", RelativeLayout.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);

        // Strings are resolved once, at bind time, from the context of the source view.
        Resources res = source.getContext().getResources();
        target.scannedCountTemplatePluralItems = res.getString(R.string.outbound_scanned_diff_items_plural);
        target.scannedCountTemplateSingularItems = res.getString(R.string.outbound_scanned_diff_items_singular);
        target.errorScanMessage = res.getString(R.string.track_trace_part_scan_fail);
        target.errorSerialNotFoundMessage = res.getString(R.string.track_trace_part_scan_serial_could_not_identify);
        target.invalidItemToastMsg = res.getString(R.string.invalid_item);
        target.pleaseScanValidSerials = res.getString(R.string.track_trace_part_scan_serial_invalid);
    }

    @Override
    @CallSuper
    public void unbind() {
        TTSerialsListingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.screenTitleLabel = null;
        target.tvBannerLabel = null;
        target.serialsListViewComponent = null;
        target.confirmFooterContainer = null;
        target.confirmFooterLabel = null;
        target.confirmFooterButton = null;
        target.loadingContainer = null;
        target.loadingIndicator = null;

        // The listener is removed before the reference is dropped, because the anonymous listener
        // captures target; the string fields are not cleared by unbind.
        view7f0a0164.setOnClickListener(null);
        view7f0a0164 = null;
    }
}
