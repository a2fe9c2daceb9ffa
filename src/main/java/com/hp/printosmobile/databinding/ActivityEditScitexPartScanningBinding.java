/*
 * Binds the activity_edit_scitex_part_scanning layout to typed final fields, including the camera
 * preview, its graphic overlay, a search field and status labels. inflate inflates the layout
 * without attaching, optionally adds it to a parent, then hands the root to bind; bind can also be
 * called on a root inflated elsewhere. bind finds each required view in a fixed order, wraps the
 * included toolbar in its own binding and throws, naming the first id it cannot find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Every field is final and filled once by bind, so a binding describes exactly one inflated view
 * tree.
 */
public final class ActivityEditScitexPartScanningBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView btnTurnPermissionOn;

  /**
   * The camera views are app-defined classes; the layout must declare these exact types at their
   * ids for bind to succeed.
   */
  @NonNull
  public final GraphicOverlay cameraOverlay;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final HPEditText etSearchFilter;

  @NonNull
  public final FrameLayout flCameraRelatedContainer;

  @NonNull
  public final FrameLayout flWarningContainer;

  @NonNull
  public final ImageView ivExternalBarcode;

  @NonNull
  public final LinearLayout llPermissionErrorContainer;

  @NonNull
  public final LinearLayout llRequestedSerialQtyContainer;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlExternalScannerContainer;

  @NonNull
  public final RelativeLayout rlScannerContainer;

  @NonNull
  public final RelativeLayout rlScanningBannerContainer;

  @NonNull
  public final View scanResultView;

  /**
   * Holds the toolbar's own binding, not the raw included view, so toolbar children are reached
   * through it.
   */
  @NonNull
  public final ScitexScannerToolbarBinding toolbarIncludedLayout;

  @NonNull
  public final HPTextView tvPermissionErrorHeader;

  @NonNull
  public final HPTextView tvScannedSoFarLabel;

  @NonNull
  public final HPTextView tvScannedSoFarQtyLabel;

  @NonNull
  public final HPTextView tvScanningBanner;

  @NonNull
  public final HPTextView tvStatusWarning;

  /**
   * Private so instances come only from bind, after each argument has been found non-null.
   */
  private ActivityEditScitexPartScanningBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView btnTurnPermissionOn, @NonNull GraphicOverlay cameraOverlay,
      @NonNull CameraSourcePreview cameraPreview, @NonNull HPEditText etSearchFilter,
      @NonNull FrameLayout flCameraRelatedContainer, @NonNull FrameLayout flWarningContainer,
      @NonNull ImageView ivExternalBarcode, @NonNull LinearLayout llPermissionErrorContainer,
      @NonNull LinearLayout llRequestedSerialQtyContainer, @NonNull LinearLayout llSearchContainer,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlExternalScannerContainer,
      @NonNull RelativeLayout rlScannerContainer,
      @NonNull RelativeLayout rlScanningBannerContainer, @NonNull View scanResultView,
      @NonNull ScitexScannerToolbarBinding toolbarIncludedLayout,
      @NonNull HPTextView tvPermissionErrorHeader, @NonNull HPTextView tvScannedSoFarLabel,
      @NonNull HPTextView tvScannedSoFarQtyLabel, @NonNull HPTextView tvScanningBanner,
      @NonNull HPTextView tvStatusWarning) {
    this.rootView = rootView;
    this.btnTurnPermissionOn = btnTurnPermissionOn;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.etSearchFilter = etSearchFilter;
    this.flCameraRelatedContainer = flCameraRelatedContainer;
    this.flWarningContainer = flWarningContainer;
    this.ivExternalBarcode = ivExternalBarcode;
    this.llPermissionErrorContainer = llPermissionErrorContainer;
    this.llRequestedSerialQtyContainer = llRequestedSerialQtyContainer;
    this.llSearchContainer = llSearchContainer;
    this.pbLoading = pbLoading;
    this.rlExternalScannerContainer = rlExternalScannerContainer;
    this.rlScannerContainer = rlScannerContainer;
    this.rlScanningBannerContainer = rlScanningBannerContainer;
    this.scanResultView = scanResultView;
    this.toolbarIncludedLayout = toolbarIncludedLayout;
    this.tvPermissionErrorHeader = tvPermissionErrorHeader;
    this.tvScannedSoFarLabel = tvScannedSoFarLabel;
    this.tvScannedSoFarQtyLabel = tvScannedSoFarQtyLabel;
    this.tvScanningBanner = tvScanningBanner;
    this.tvStatusWarning = tvStatusWarning;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form passes a null parent and no attachment, so the root gets no parent layout
   * params.
   */
  @NonNull
  public static ActivityEditScitexPartScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditScitexPartScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case: inflating with true would return the parent
    // instead of the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_edit_scitex_part_scanning, parent, false);
    // When attaching, parent is required to be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end in bind, so freshly inflated roots and roots supplied by callers go
    // through the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityEditScitexPartScanningBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed;
    // with btn_turn_permission_on present but camera_overlay absent, binding stops at the second
    // lookup and reports camera_overlay.
    missingId: {
      id = R.id.btn_turn_permission_on;
      HPTextView btnTurnPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnPermissionOn == null) {
        break missingId;
      }

      id = R.id.camera_overlay;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // class under this id throws ClassCastException instead of breaking out.
      GraphicOverlay cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.et_search_filter;
      // HPEditText is a library widget; as with every typed lookup, a mismatched class at
      // et_search_filter throws before the null check.
      HPEditText etSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (etSearchFilter == null) {
        break missingId;
      }

      id = R.id.fl_camera_related_container;
      FrameLayout flCameraRelatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraRelatedContainer == null) {
        break missingId;
      }

      id = R.id.fl_warning_container;
      FrameLayout flWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWarningContainer == null) {
        break missingId;
      }

      id = R.id.iv_external_barcode;
      ImageView ivExternalBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivExternalBarcode == null) {
        break missingId;
      }

      id = R.id.ll_permission_error_container;
      LinearLayout llPermissionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionErrorContainer == null) {
        break missingId;
      }

      id = R.id.ll_requested_serial_qty_container;
      LinearLayout llRequestedSerialQtyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRequestedSerialQtyContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_external_scanner_container;
      RelativeLayout rlExternalScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlExternalScannerContainer == null) {
        break missingId;
      }

      id = R.id.rl_scanner_container;
      RelativeLayout rlScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlScannerContainer == null) {
        break missingId;
      }

      id = R.id.rl_scanning_banner_container;
      RelativeLayout rlScanningBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlScanningBannerContainer == null) {
        break missingId;
      }

      id = R.id.scan_result_view;
      // scan_result_view is kept as a plain View, so only its presence is checked, not its class.
      View scanResultView = ViewBindings.findChildViewById(rootView, id);
      if (scanResultView == null) {
        break missingId;
      }

      id = R.id.toolbar_included_layout;
      View toolbarIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludedLayout == null) {
        break missingId;
      }
      // The included toolbar is wrapped immediately, so ScitexScannerToolbarBinding.bind runs
      // before the later ids are looked up.
      ScitexScannerToolbarBinding binding_toolbarIncludedLayout = ScitexScannerToolbarBinding.bind(toolbarIncludedLayout);

      id = R.id.tv_permission_error_header;
      HPTextView tvPermissionErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionErrorHeader == null) {
        break missingId;
      }

      id = R.id.tv_scanned_so_far_label;
      HPTextView tvScannedSoFarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedSoFarLabel == null) {
        break missingId;
      }

      id = R.id.tv_scanned_so_far_qty_label;
      HPTextView tvScannedSoFarQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedSoFarQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_scanning_banner;
      HPTextView tvScanningBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningBanner == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every lookup in the block found a view.
      id = R.id.tv_status_warning;
      HPTextView tvStatusWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusWarning == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so calling bind on any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityEditScitexPartScanningBinding((LinearLayout) rootView,
          btnTurnPermissionOn, cameraOverlay, cameraPreview, etSearchFilter,
          flCameraRelatedContainer, flWarningContainer, ivExternalBarcode,
          llPermissionErrorContainer, llRequestedSerialQtyContainer, llSearchContainer, pbLoading,
          rlExternalScannerContainer, rlScannerContainer, rlScanningBannerContainer, scanResultView,
          binding_toolbarIncludedLayout, tvPermissionErrorHeader, tvScannedSoFarLabel,
          tvScannedSoFarQtyLabel, tvScanningBanner, tvStatusWarning);
    }
    // getResourceName turns the saved int id into its package:type/entry form, e.g. a name ending
    // in id/pb_loading if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name, which is the only signal bind
    // gives for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
