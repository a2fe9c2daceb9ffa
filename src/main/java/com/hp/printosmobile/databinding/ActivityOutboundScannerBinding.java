/*
 * Binds the outbound scanner activity layout to typed, final fields so callers reach its named
 * views without repeated lookups. The static inflate overloads build the view tree from the layout
 * resource and hand the root to bind. bind resolves each required id in a fixed order and binds
 * the included toolbar through its own binding class. Only then does it call the private
 * constructor. If a view is absent, bind throws a NullPointerException naming the first missing
 * id, so a returned object has every field set and holds no other state.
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
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public final class ActivityOutboundScannerBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the passed root to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FabSpeedDial actionsFab;

  @NonNull
  public final HPTextView btnTurnPermissionOn;

  @NonNull
  public final GraphicOverlay cameraOverlay;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final HPEditText etSearchFilter;

  @NonNull
  public final FrameLayout flCameraRelatedContainer;

  @NonNull
  public final ImageView ivExternalBarcode;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llPartHeaderContainer;

  @NonNull
  public final LinearLayout llRequestedSerialQtyContainer;

  @NonNull
  public final LinearLayout llScannedSerialsHeader;

  /**
   * The field type, not the name prefix, has to match the layout element; if the element under
   * this id is not a RelativeLayout, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llScanningBannerContainer;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final ImageView partImageView;

  @NonNull
  public final HPTextView partNumberAndDescription;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlExternalScannerContainer;

  @NonNull
  public final RelativeLayout rlLoadingLayer;

  @NonNull
  public final RelativeLayout rlPermissionErrorContainer;

  @NonNull
  public final RelativeLayout rlScannerContainer;

  /**
   * Typed as plain View, so any view class carrying this id in the layout binds here; callers that
   * need a subclass have to cast it themselves.
   */
  @NonNull
  public final View scanResultView;

  @NonNull
  public final ScannedSerialsGallery scannedSerialsGallery;

  /**
   * Not a view but a nested binding for the included toolbar layout; the toolbar's own views are
   * reached through it, and its root is the view found under toolbar_layout.
   */
  @NonNull
  public final OutboundScannerToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView tvPermissionErrorHeader;

  @NonNull
  public final HPTextView tvRequestedSerialQtyLabel;

  @NonNull
  public final HPTextView tvScanningBanner;

  @NonNull
  public final HPTextView tvShowSerialsButton;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is
   * non-null when stored; nothing else is computed here.
   */
  private ActivityOutboundScannerBinding(@NonNull LinearLayout rootView,
      @NonNull FabSpeedDial actionsFab, @NonNull HPTextView btnTurnPermissionOn,
      @NonNull GraphicOverlay cameraOverlay, @NonNull CameraSourcePreview cameraPreview,
      @NonNull HPEditText etSearchFilter, @NonNull FrameLayout flCameraRelatedContainer,
      @NonNull ImageView ivExternalBarcode, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llPartHeaderContainer,
      @NonNull LinearLayout llRequestedSerialQtyContainer,
      @NonNull LinearLayout llScannedSerialsHeader,
      @NonNull RelativeLayout llScanningBannerContainer, @NonNull LinearLayout llSearchContainer,
      @NonNull ImageView partImageView, @NonNull HPTextView partNumberAndDescription,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlExternalScannerContainer,
      @NonNull RelativeLayout rlLoadingLayer,
      @NonNull RelativeLayout rlPermissionErrorContainer,
      @NonNull RelativeLayout rlScannerContainer, @NonNull View scanResultView,
      @NonNull ScannedSerialsGallery scannedSerialsGallery,
      @NonNull OutboundScannerToolbarBinding toolbarLayout,
      @NonNull HPTextView tvPermissionErrorHeader,
      @NonNull HPTextView tvRequestedSerialQtyLabel, @NonNull HPTextView tvScanningBanner,
      @NonNull HPTextView tvShowSerialsButton) {
    this.rootView = rootView;
    this.actionsFab = actionsFab;
    this.btnTurnPermissionOn = btnTurnPermissionOn;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.etSearchFilter = etSearchFilter;
    this.flCameraRelatedContainer = flCameraRelatedContainer;
    this.ivExternalBarcode = ivExternalBarcode;
    this.ivSearchIcon = ivSearchIcon;
    this.llPartHeaderContainer = llPartHeaderContainer;
    this.llRequestedSerialQtyContainer = llRequestedSerialQtyContainer;
    this.llScannedSerialsHeader = llScannedSerialsHeader;
    this.llScanningBannerContainer = llScanningBannerContainer;
    this.llSearchContainer = llSearchContainer;
    this.partImageView = partImageView;
    this.partNumberAndDescription = partNumberAndDescription;
    this.pbLoading = pbLoading;
    this.rlExternalScannerContainer = rlExternalScannerContainer;
    this.rlLoadingLayer = rlLoadingLayer;
    this.rlPermissionErrorContainer = rlPermissionErrorContainer;
    this.rlScannerContainer = rlScannerContainer;
    this.scanResultView = scanResultView;
    this.scannedSerialsGallery = scannedSerialsGallery;
    this.toolbarLayout = toolbarLayout;
    this.tvPermissionErrorHeader = tvPermissionErrorHeader;
    this.tvRequestedSerialQtyLabel = tvRequestedSerialQtyLabel;
    this.tvScanningBanner = tvScanningBanner;
    this.tvShowSerialsButton = tvShowSerialsButton;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityOutboundScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the root by hand instead; that way the inflater
    // returns the new root rather than the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_outbound_scanner, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in declaration order and builds the binding; it works
   * for any tree inflated from this layout, not only one made by inflate here.
   */
  @NonNull
  public static ActivityOutboundScannerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; a fully successful run returns from inside the block.
    missingId: {
      id = R.id.actions_fab;
      // findChildViewById returns a generic type, so this assignment casts the found view; a view
      // of another class under this id raises ClassCastException rather than the missing-id error.
      FabSpeedDial actionsFab = ViewBindings.findChildViewById(rootView, id);
      if (actionsFab == null) {
        break missingId;
      }

      id = R.id.btn_turn_permission_on;
      HPTextView btnTurnPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnPermissionOn == null) {
        break missingId;
      }

      id = R.id.camera_overlay;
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
      HPEditText etSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (etSearchFilter == null) {
        break missingId;
      }

      id = R.id.fl_camera_related_container;
      FrameLayout flCameraRelatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraRelatedContainer == null) {
        break missingId;
      }

      id = R.id.iv_external_barcode;
      ImageView ivExternalBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivExternalBarcode == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_part_header_container;
      LinearLayout llPartHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ll_requested_serial_qty_container;
      LinearLayout llRequestedSerialQtyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRequestedSerialQtyContainer == null) {
        break missingId;
      }

      id = R.id.ll_scanned_serials_header;
      LinearLayout llScannedSerialsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llScannedSerialsHeader == null) {
        break missingId;
      }

      id = R.id.ll_scanning_banner_container;
      RelativeLayout llScanningBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScanningBannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.part_image_view;
      ImageView partImageView = ViewBindings.findChildViewById(rootView, id);
      if (partImageView == null) {
        break missingId;
      }

      id = R.id.part_number_and_description;
      HPTextView partNumberAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (partNumberAndDescription == null) {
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

      id = R.id.rl_loading_layer;
      RelativeLayout rlLoadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingLayer == null) {
        break missingId;
      }

      id = R.id.rl_permission_error_container;
      RelativeLayout rlPermissionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionErrorContainer == null) {
        break missingId;
      }

      id = R.id.rl_scanner_container;
      RelativeLayout rlScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlScannerContainer == null) {
        break missingId;
      }

      id = R.id.scan_result_view;
      View scanResultView = ViewBindings.findChildViewById(rootView, id);
      if (scanResultView == null) {
        break missingId;
      }

      id = R.id.scanned_serials_gallery;
      ScannedSerialsGallery scannedSerialsGallery = ViewBindings.findChildViewById(rootView, id);
      if (scannedSerialsGallery == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because this id marks the root of an included layout, which gets
      // its own binding on the next step.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Delegates to the toolbar binding, which checks its own required views and can throw its
      // own exception before the remaining ids in this method are checked.
      OutboundScannerToolbarBinding binding_toolbarLayout = OutboundScannerToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_permission_error_header;
      HPTextView tvPermissionErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionErrorHeader == null) {
        break missingId;
      }

      id = R.id.tv_requested_serial_qty_label;
      HPTextView tvRequestedSerialQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedSerialQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_scanning_banner;
      HPTextView tvScanningBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningBanner == null) {
        break missingId;
      }

      id = R.id.tv_show_serials_button;
      HPTextView tvShowSerialsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSerialsButton == null) {
        break missingId;
      }

      // The root is not looked up by id; this cast requires it to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ActivityOutboundScannerBinding((LinearLayout) rootView, actionsFab,
          btnTurnPermissionOn, cameraOverlay, cameraPreview, etSearchFilter,
          flCameraRelatedContainer, ivExternalBarcode, ivSearchIcon, llPartHeaderContainer,
          llRequestedSerialQtyContainer, llScannedSerialsHeader, llScanningBannerContainer,
          llSearchContainer, partImageView, partNumberAndDescription, pbLoading,
          rlExternalScannerContainer, rlLoadingLayer, rlPermissionErrorContainer,
          rlScannerContainer, scanResultView, scannedSerialsGallery, binding_toolbarLayout,
          tvPermissionErrorHeader, tvRequestedSerialQtyLabel, tvScanningBanner,
          tvShowSerialsButton);
    }
    // Example: if camera_preview is absent, id still holds R.id.camera_preview and getResourceName
    // returns a name of the form package:id/camera_preview, so the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers see either a complete object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
