/*
 * Binds OutboundItemListActivity's @BindView, @BindString and @OnClick members with ButterKnife.
 * The constructor finds each view by id in the source view, failing with an exception if a
 * required view is missing or of the wrong type. It also wires the confirm button to
 * onConfirmClicked and loads the two count templates from resources. unbind nulls the view
 * references and removes the click listener, and a second unbind throws IllegalStateException
 * because target is already cleared.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.itemsList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundItemListActivity_ViewBinding implements Unbinder {

    private OutboundItemListActivity target;
    /**
     * Kept separately so unbind can remove the click listener after target.confirmButton has been
     * nulled.
     */
    private View confirmButtonView;

    public OutboundItemListActivity_ViewBinding(OutboundItemListActivity target) {
        // The window's decor view is used as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public OutboundItemListActivity_ViewBinding(OutboundItemListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.screenTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'screenTitleLabel'", HPTextView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.fl_header_container, "field 'headerContainer'", FrameLayout.class);
        target.serialsListViewComponent = Utils.findRequiredViewAsType(source, R.id.track_trace_serial_list_component, "field 'serialsListViewComponent'", TrackTraceSerialsListViewComponent.class);
        target.confirmShipmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_confirm_shipment_container, "field 'confirmShipmentContainer'", LinearLayout.class);
        target.confirmShipmentMsg = Utils.findRequiredView(source, R.id.confirm_shipment_msg, "field 'confirmShipmentMsg'");

        // Looked up once as a plain View so the same reference serves both the cast field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.btn_done, "field 'confirmButton' and method 'onConfirmClicked'");
        target.confirmButton = Utils.castView(view, R.id.btn_done, "field 'confirmButton'", TextView.class);
        confirmButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap calls onConfirmClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfirmClicked();
            }
        });
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'loadingContainer'", RelativeLayout.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Strings are copied from resources rather than looked up as views, so unbind leaves these
        // two fields untouched.
        target.scannedCountTemplatePluralItems = res.getString(R.string.outbound_scanned_diff_items_plural);
        target.scannedCountTemplateSingularItems = res.getString(R.string.outbound_scanned_diff_items_singular);

    }

    @Override
    public void unbind() {
        OutboundItemListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call hits the
        // IllegalStateException above.
        this.target = null;

        target.toolbar = null;
        target.screenTitleLabel = null;
        target.headerContainer = null;
        target.serialsListViewComponent = null;
        target.confirmShipmentContainer = null;
        target.confirmShipmentMsg = null;
        target.confirmButton = null;
        target.loadingContainer = null;
        target.loadingIndicator = null;


        // Removing the listener stops the button holding the anonymous class, which still
        // references the activity through target.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
