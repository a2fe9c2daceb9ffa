/*
 * Binds a TTSerialScannerActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it to the activity. It also attaches a debounced
 * click handler to the show-serials button and copies an accent color and several strings from
 * resources into activity fields. unbind reverses the view part by nulling those fields and
 * detaching the click listener. Binding has to happen once the activity's layout is in place,
 * since every lookup is required, and unbind can run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public class TTSerialScannerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from binding until unbind; afterwards it is null, which is how a second
     * unbind is detected.
     */
    private TTSerialScannerActivity target;

    /**
     * Kept separately so unbind can still detach the click listener after the activity's own
     * reference to the button has been nulled.
     */
    private View showSerialsButtonView;

    /**
     * Convenience form that searches the whole window hierarchy, starting from the decor view.
     */
    public TTSerialScannerActivity_ViewBinding(TTSerialScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * When an id is missing or its view has a different type, each lookup fails with an exception
     * naming the field. A layout change therefore breaks here rather than later inside the
     * activity.
     */
    public TTSerialScannerActivity_ViewBinding(final TTSerialScannerActivity target, View source) {
        this.target = target;

        // Temporary for the one view that needs both a typed field and a click listener.
        View view;
        target.toolbar =
                Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle =
                Utils.findRequiredViewAsType(
                        source, R.id.toolbar_display_title, "field 'toolbarTitle'", HPTextView.class);
        target.toolbarSubTitle =
                Utils.findRequiredViewAsType(
                        source, R.id.toolbar_display_subtitle, "field 'toolbarSubTitle'", HPTextView.class);
        // The warning and loading buttons are bound as plain View with no cast, so any view type
        // in the layout is accepted for them.
        target.toolbarWarningButton =
                Utils.findRequiredView(source, R.id.iv_warning_button, "field 'toolbarWarningButton'");
        target.toolbarLoadingButton =
                Utils.findRequiredView(source, R.id.loading_button, "field 'toolbarLoadingButton'");
        target.toolbarApproveButton =
                Utils.findRequiredViewAsType(
                        source, R.id.iv_approve_button, "field 'toolbarApproveButton'", ImageView.class);
        target.partHeaderContainer =
                Utils.findRequiredViewAsType(
                        source, R.id.ll_part_header_container, "field 'partHeaderContainer'", ViewGroup.class);
        target.headerPartImageView =
                Utils.findRequiredViewAsType(
                        source, R.id.part_image_view, "field 'headerPartImageView'", ImageView.class);
        target.headerPartDescreption =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.part_number_and_description,
                        "field 'headerPartDescreption'", HPTextView.class);
        target.searchContainer =
                Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'searchContainer'", LinearLayout.class);
        target.searchFilter =
                Utils.findRequiredViewAsType(source, R.id.et_search_filter, "field 'searchFilter'", HPEditText.class);
        target.cameraRelatedContainer =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.fl_camera_related_container,
                        "field 'cameraRelatedContainer'", ViewGroup.class);
        target.scannerContainer =
                Utils.findRequiredViewAsType(source, R.id.rl_scanner_container, "field 'scannerContainer'", RelativeLayout.class);
        target.scannedSerialsHeaderContainer =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.ll_scanned_serials_header,
                        "field 'scannedSerialsHeaderContainer'", ViewGroup.class);
        target.scannedSerialsGallery =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.scanned_serials_gallery,
                        "field 'scannedSerialsGallery'", ScannedSerialsGallery.class);
        // The description names both the field and the click method, so a missing view reports
        // both in the error.
        view =
                Utils.findRequiredView(
                        source, R.id.tv_show_serials_button, "field 'showSerialsButton' and method 'onShowSerialsClicked'");
        target.showSerialsButton =
                Utils.castView(
                        view, R.id.tv_show_serials_button, "field 'showSerialsButton'", HPTextView.class);
        showSerialsButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run,
        // so a fast double tap calls onShowSerialsClicked only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onShowSerialsClicked();
                    }
                });
        target.requestedQtyContainer =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.ll_requested_serial_qty_container,
                        "field 'requestedQtyContainer'", ViewGroup.class);
        target.requestQtyLabel =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_requested_serial_qty_label,
                        "field 'requestQtyLabel'", HPTextView.class);
        target.cameraSourcePreview =
                Utils.findRequiredViewAsType(
                        source, R.id.camera_preview, "field 'cameraSourcePreview'", CameraSourcePreview.class);
        target.cameraOverlay =
                Utils.findRequiredViewAsType(source, R.id.camera_overlay, "field 'cameraOverlay'", GraphicOverlay.class);
        target.permissionErrorContainer =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.rl_permission_error_container,
                        "field 'permissionErrorContainer'", RelativeLayout.class);
        target.permissionErrorHeaderLabel =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_permission_error_header,
                        "field 'permissionErrorHeaderLabel'", HPTextView.class);
        target.turnPermissionsButton =
                Utils.findRequiredViewAsType(
                        source, R.id.btn_turn_permission_on, "field 'turnPermissionsButton'", HPTextView.class);
        target.scanningBannerContainer =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.ll_scanning_banner_container,
                        "field 'scanningBannerContainer'", ViewGroup.class);
        target.scanningBannerLabel =
                Utils.findRequiredViewAsType(source, R.id.tv_scanning_banner, "field 'scanningBannerLabel'", HPTextView.class);
        target.externalScannerContainer =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.rl_external_scanner_container,
                        "field 'externalScannerContainer'", ViewGroup.class);
        target.externalScannerImage =
                Utils.findRequiredViewAsType(
                        source, R.id.iv_external_barcode, "field 'externalScannerImage'", ImageView.class);
        target.actionsFab =
                Utils.findRequiredViewAsType(source, R.id.actions_fab, "field 'actionsFab'", FabSpeedDial.class);
        target.loadingLayer =
                Utils.findRequiredViewAsType(
                        source, R.id.rl_loading_layer, "field 'loadingLayer'", ViewGroup.class);

        // The color and strings are resolved through the source view's context, so the theme and
        // locale in effect there decide their values.
        Context context = source.getContext();
        Resources res = context.getResources();
        // Stores a resolved color value, not a resource id.
        target.scanViewBorderColor =
                ContextCompat.getColor(context, R.color.colorAccent);
        target.turnOn = res.getString(R.string.turn_on_required_permission);
        target.goToAppSettings = res.getString(R.string.turn_on_permission_by_settings);
        target.errorScanMessage = res.getString(R.string.track_trace_part_scan_fail);
        target.errorSerialNotFoundMessage =
                res.getString(R.string.track_trace_part_scan_serial_could_not_identify);
        target.invalidItemToastMsg = res.getString(R.string.invalid_item);
        target.pleaseScanValidSerials =
                res.getString(R.string.track_trace_part_scan_serial_invalid);
    }

    @Override
    public void unbind() {
        TTSerialScannerActivity target = this.target;
        // A second call throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views. The string and color
        // fields set by the constructor are left as they are.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarSubTitle = null;
        target.toolbarWarningButton = null;
        target.toolbarLoadingButton = null;
        target.toolbarApproveButton = null;
        target.partHeaderContainer = null;
        target.headerPartImageView = null;
        target.headerPartDescreption = null;
        target.searchContainer = null;
        target.searchFilter = null;
        target.cameraRelatedContainer = null;
        target.scannerContainer = null;
        target.scannedSerialsHeaderContainer = null;
        target.scannedSerialsGallery = null;
        target.showSerialsButton = null;
        target.requestedQtyContainer = null;
        target.requestQtyLabel = null;
        target.cameraSourcePreview = null;
        target.cameraOverlay = null;
        target.permissionErrorContainer = null;
        target.permissionErrorHeaderLabel = null;
        target.turnPermissionsButton = null;
        target.scanningBannerContainer = null;
        target.scanningBannerLabel = null;
        target.externalScannerContainer = null;
        target.externalScannerImage = null;
        target.actionsFab = null;
        target.loadingLayer = null;

        // Detaching the listener releases the anonymous click handler, which holds a reference to
        // the activity, from the button view.
        showSerialsButtonView.setOnClickListener(null);
        showSerialsButtonView = null;
    }
}
