/*
 * Binds OutboundScannerActivity's fields to the views of its layout, loads its colors, drawables
 * and strings, and clears the view fields again on unbind. The constructor looks up each view by
 * id with Utils.findRequiredViewAsType, which throws with the quoted field name when a view is
 * missing or of the wrong type. The done and show-serials views also get debouncing click
 * listeners that forward to onDoneClicked and onShowSerialsClicked, and are kept in two fields so
 * unbind can remove those listeners. unbind may run only once: a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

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

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class OutboundScannerActivity_ViewBinding implements Unbinder {
  private OutboundScannerActivity target;

  /**
   * Kept so unbind can remove the done button's click listener.
   */
  private View view7f090302;

  /**
   * Kept so unbind can remove the show-serials button's click listener.
   */
  private View view7f090bea;

  /**
   * Binds against the activity's whole window through its decor view, so the content view must
   * already be set or the required lookups below throw.
   */
  public OutboundScannerActivity_ViewBinding(OutboundScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutboundScannerActivity_ViewBinding(final OutboundScannerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", HPTextView.class);
    target.toolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_subtitle, "field 'toolbarSubTitle'", HPTextView.class);
    // Looked up as a plain View first so the same reference can be cast into doneButton and also
    // stored for removing the listener later.
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onDoneClicked'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", HPTextView.class);
    view7f090302 = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been processed,
    // so rapid taps do not call onDoneClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    target.scanResultView = Utils.findRequiredView(source, R.id.scan_result_view, "field 'scanResultView'");
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'searchContainer'", LinearLayout.class);
    target.searchFilter = Utils.findRequiredViewAsType(source, R.id.et_search_filter, "field 'searchFilter'", HPEditText.class);
    target.cameraRelatedContainer = Utils.findRequiredViewAsType(source, R.id.fl_camera_related_container, "field 'cameraRelatedContainer'", ViewGroup.class);
    target.scannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_scanner_container, "field 'scannerContainer'", RelativeLayout.class);
    target.scannedSerialsHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_scanned_serials_header, "field 'scannedSerialsHeaderContainer'", ViewGroup.class);
    target.scannedSerialsGallery = Utils.findRequiredViewAsType(source, R.id.scanned_serials_gallery, "field 'scannedSerialsGallery'", ScannedSerialsGallery.class);
    // Same pattern as the done button: one lookup feeds the typed field, the stored view and the
    // debounced onShowSerialsClicked listener.
    view = Utils.findRequiredView(source, R.id.tv_show_serials_button, "field 'showSerialsButton' and method 'onShowSerialsClicked'");
    target.showSerialsButton = Utils.castView(view, R.id.tv_show_serials_button, "field 'showSerialsButton'", HPTextView.class);
    view7f090bea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSerialsClicked();
      }
    });
    target.scannedSerialsHeaderDescreptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_scanned_serials_header_description, "field 'scannedSerialsHeaderDescreptionContainer'", ViewGroup.class);
    target.scannedSerialsHeaderDescreptionLabel = Utils.findRequiredViewAsType(source, R.id.tv_scanned_serials_header_description, "field 'scannedSerialsHeaderDescreptionLabel'", HPTextView.class);
    target.cameraSourcePreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraSourcePreview'", CameraSourcePreview.class);
    target.cameraOverlay = Utils.findRequiredViewAsType(source, R.id.camera_overlay, "field 'cameraOverlay'", GraphicOverlay.class);
    target.permissionErrorContainer = Utils.findRequiredViewAsType(source, R.id.rl_permission_error_container, "field 'permissionErrorContainer'", RelativeLayout.class);
    target.permissionErrorHeaderLabel = Utils.findRequiredViewAsType(source, R.id.tv_permission_error_header, "field 'permissionErrorHeaderLabel'", HPTextView.class);
    target.turnPermissionsButton = Utils.findRequiredViewAsType(source, R.id.btn_turn_permission_on, "field 'turnPermissionsButton'", HPTextView.class);
    target.scanningBannerContainer = Utils.findRequiredViewAsType(source, R.id.ll_scanning_banner_container, "field 'scanningBannerContainer'", ViewGroup.class);
    target.scanningBannerLabel = Utils.findRequiredViewAsType(source, R.id.tv_scanning_banner, "field 'scanningBannerLabel'", HPTextView.class);
    target.scanDelayContainer = Utils.findRequiredViewAsType(source, R.id.rl_scan_timeout_container, "field 'scanDelayContainer'", ViewGroup.class);
    target.externalScannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_external_scanner_container, "field 'externalScannerContainer'", ViewGroup.class);
    target.externalScannerImage = Utils.findRequiredViewAsType(source, R.id.iv_external_barcode, "field 'externalScannerImage'", ImageView.class);
    target.actionsFab = Utils.findRequiredViewAsType(source, R.id.actions_fab, "field 'actionsFab'", FabSpeedDial.class);
    target.loadingLayer = Utils.findRequiredViewAsType(source, R.id.rl_loading_layer, "field 'loadingLayer'", ViewGroup.class);
    // Resources are read from the source view's context once all views are found; unbind leaves
    // these colors, drawables and strings in place and clears only view fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activeColor = ContextCompat.getColor(context, android.R.color.white);
    target.idleColor = ContextCompat.getColor(context, R.color.c1b);
    target.successScanColor = ContextCompat.getColor(context, R.color.outbound_success_scan);
    target.errorScanColor = ContextCompat.getColor(context, R.color.scanning_error);
    target.scanViewBorderColor = ContextCompat.getColor(context, R.color.colorAccent);

    target.activeBackground = ContextCompat.getDrawable(context, R.drawable.rounded_blue_bg_small);
    target.idleBackground = ContextCompat.getDrawable(context, R.drawable.rounded_gray_bg_small);
    target.turnOn = res.getString(R.string.turn_on_required_permission);
    target.goToAppSettings = res.getString(R.string.turn_on_permission_by_settings);
    target.successScanMessage = res.getString(R.string.track_trace_part_scan_success);
    target.alreadyScannedMessage = res.getString(R.string.track_trace_part_scan_already_received);
    target.errorScanMessage = res.getString(R.string.track_trace_part_scan_fail);
    target.errorSerialNotFoundMessage = res.getString(R.string.track_trace_part_scan_serial_could_not_identify);
    target.invalidResponse = res.getString(R.string.invalid_response);
    target.pleaseScanValidSerials = res.getString(R.string.track_trace_part_scan_serial_invalid);
  }

  @Override
  public void unbind() {
    // Copying the target and nulling the field up front means a second unbind call hits the null
    // check and throws instead of clearing twice.
    OutboundScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds references to its views after
    // unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubTitle = null;
    target.doneButton = null;
    target.progressBar = null;
    target.scanResultView = null;
    target.searchContainer = null;
    target.searchFilter = null;
    target.cameraRelatedContainer = null;
    target.scannerContainer = null;
    target.scannedSerialsHeaderContainer = null;
    target.scannedSerialsGallery = null;
    target.showSerialsButton = null;
    target.scannedSerialsHeaderDescreptionContainer = null;
    target.scannedSerialsHeaderDescreptionLabel = null;
    target.cameraSourcePreview = null;
    target.cameraOverlay = null;
    target.permissionErrorContainer = null;
    target.permissionErrorHeaderLabel = null;
    target.turnPermissionsButton = null;
    target.scanningBannerContainer = null;
    target.scanningBannerLabel = null;
    target.scanDelayContainer = null;
    target.externalScannerContainer = null;
    target.externalScannerImage = null;
    target.actionsFab = null;
    target.loadingLayer = null;

    // Removing the listeners also drops the anonymous listener objects, each of which captures the
    // activity as its target.
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090bea.setOnClickListener(null);
    view7f090bea = null;
  }
}
