/*
 * Wires the views, click handlers and two string resources of an inbound scanner activity onto
 * that activity's fields, following Butter Knife's Unbinder contract. The constructor finds each
 * view by id under a root view and casts it to the field's type. For three views it also installs
 * a debouncing click listener that forwards to a method on the activity, and keeps those views in
 * its own fields. unbind is valid once per binding: it nulls the activity's view fields, detaches
 * the three listeners and drops the held views, and a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.shared.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public class InboundScannerActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private InboundScannerActivity target;
    /**
     * These three view references exist only so unbind can remove the click listeners installed by
     * the constructor.
     */
    private View boundDoneButton;
    private View boundScanSearch;
    private View boundShowSerialButton;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * activity layout. The content view must already be set, because every lookup here is required
     * and fails when the id is absent.
     */
    public InboundScannerActivity_ViewBinding(InboundScannerActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public InboundScannerActivity_ViewBinding(final InboundScannerActivity target, View source) {
        this.target = target;

        // The quoted description strings do not affect binding. They only appear in the exception
        // message when a view is missing or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
        // Looked up first as a plain View so the same reference can be cast into the field and
        // also kept for listener removal. castView fails unless the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onDoneClicked'");
        target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", TextView.class);
        boundDoneButton = view;
        // The debouncing listener drops clicks that arrive before the previous click's posted
        // reset runs, so a fast double tap reaches onDoneClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onDoneClicked();
            }
        });
        target.partHeader = Utils.findRequiredView(source, R.id.part_header, "field 'partHeader'");
        target.partImageView = Utils.findRequiredViewAsType(source, R.id.part_image_view, "field 'partImageView'", ImageView.class);
        target.partNumberAndDescription = Utils.findRequiredViewAsType(source, R.id.part_number_and_description, "field 'partNumberAndDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.scan_search, "field 'scanSearch' and method 'onSearchButtonClicked'");
        target.scanSearch = Utils.castView(view, R.id.scan_search, "field 'scanSearch'", ImageView.class);
        boundScanSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onSearchButtonClicked();
            }
        });
        target.scanSearchEditText = Utils.findRequiredViewAsType(source, R.id.scan_search_edit_text, "field 'scanSearchEditText'", HPEditText.class);
        target.suggestionsListView = Utils.findRequiredViewAsType(source, R.id.suggestions_list_view, "field 'suggestionsListView'", ListView.class);
        target.scanned_serials_gallery = Utils.findRequiredViewAsType(source, R.id.scanned_serials_gallery, "field 'scanned_serials_gallery'", ScannedSerialsGallery.class);
        target.scanningBanner = Utils.findRequiredViewAsType(source, R.id.tv_scanning_banner, "field 'scanningBanner'", HPTextView.class);
        // Stored without a cast, so any view type under this id satisfies the field, unlike the
        // other click targets.
        view = Utils.findRequiredView(source, R.id.show_serials_button, "field 'showSerialButton' and method 'onShowSerialsClicked'");
        target.showSerialButton = view;
        boundShowSerialButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onShowSerialsClicked();
            }
        });
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ProgressBar.class);
        target.cameraRelatedContainer = Utils.findRequiredViewAsType(source, R.id.fl_camera_related_layout, "field 'cameraRelatedContainer'", ViewGroup.class);
        target.scannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_scanner_container, "field 'scannerContainer'", ViewGroup.class);
        target.cameraSourcePreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraSourcePreview'", CameraSourcePreview.class);
        target.cameraOverlay = Utils.findRequiredViewAsType(source, R.id.camera_overlay, "field 'cameraOverlay'", GraphicOverlay.class);
        target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.turnOnTextView = Utils.findRequiredViewAsType(source, R.id.button_turn_on, "field 'turnOnTextView'", TextView.class);
        target.externalScannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_external_scanner_container, "field 'externalScannerContainer'", ViewGroup.class);
        target.externalScannerImage = Utils.findRequiredViewAsType(source, R.id.iv_external_barcode, "field 'externalScannerImage'", ImageView.class);
        target.scanTimeoutContainer = Utils.findRequiredViewAsType(source, R.id.rl_scan_timeout_container, "field 'scanTimeoutContainer'", ViewGroup.class);
        target.actionsFab = Utils.findRequiredViewAsType(source, R.id.actions_fab, "field 'actionsFab'", FabSpeedDial.class);

        // Strings come from the root view's context, so they follow that context's configuration.
        // unbind does not clear them.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.turnOn = res.getString(R.string.turn_on_required_permission);
        target.goToAppSettings = res.getString(R.string.turn_on_permission_by_settings);
    }

    /**
     * Releases everything the constructor bound so the activity's view fields and listeners no
     * longer hold the layout. Throws IllegalStateException if called again on the same binding.
     */
    public void unbind() {
        InboundScannerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before any other work, so the binding counts as spent even if a later step
            // throws.
            this.target = null;
            target.toolbar = null;
            target.toolbarDisplayName = null;
            target.doneButton = null;
            target.partHeader = null;
            target.partImageView = null;
            target.partNumberAndDescription = null;
            target.scanSearch = null;
            target.scanSearchEditText = null;
            target.suggestionsListView = null;
            target.scanned_serials_gallery = null;
            target.scanningBanner = null;
            target.showSerialButton = null;
            target.loadingBar = null;
            target.cameraRelatedContainer = null;
            target.scannerContainer = null;
            target.cameraSourcePreview = null;
            target.cameraOverlay = null;
            target.errorLayout = null;
            target.turnOnTextView = null;
            target.externalScannerContainer = null;
            target.externalScannerImage = null;
            target.scanTimeoutContainer = null;
            target.actionsFab = null;
            // The listeners capture the activity, so detaching them stops the views from keeping
            // it reachable. These calls assume the constructor completed, since the held views are
            // not null-checked.
            this.boundDoneButton.setOnClickListener(null);
            this.boundDoneButton = null;
            this.boundScanSearch.setOnClickListener(null);
            this.boundScanSearch = null;
            this.boundShowSerialButton.setOnClickListener(null);
            this.boundShowSerialButton = null;
        }
    }
}
