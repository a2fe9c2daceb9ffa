/*
 * Wraps the views of the track_trace_scan_activity layout so callers reach each one through a
 * typed, non-null field instead of repeated ID lookups. Either inflate overload creates the view
 * tree and hands it to bind. bind resolves every required child in a fixed order and builds the
 * instance through the private constructor. If any child is absent, bind throws naming the first
 * ID that failed, so a returned binding always has every field filled. The toolbar is kept as a
 * nested SimpleToolbarBinding built from its own sub-tree during the same pass.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Instances exist only through bind, since the constructor is private; the fields are final and
 * set once, so they keep pointing at the same views for the binding's life.
 */
public final class TrackTraceScanActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed through getRoot, so the ViewBinding
   * contract returns the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FabSpeedDial actionsFab;

  @NonNull
  public final HPTextView buttonTurnOn;

  @NonNull
  public final GraphicOverlay cameraOverlay;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final HPTextView errorTextView;

  @NonNull
  public final FrameLayout flCameraRelatedLayout;

  @NonNull
  public final ImageView ivExternalBarcode;

  @NonNull
  public final LinearLayout llProgressBanner;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout partHeader;

  @NonNull
  public final ImageView partImageView;

  @NonNull
  public final HPTextView partNumberAndDescription;

  @NonNull
  public final RelativeLayout rlExternalScannerContainer;

  @NonNull
  public final RelativeLayout rlScanTimeoutContainer;

  @NonNull
  public final RelativeLayout rlScannerContainer;

  @NonNull
  public final ImageView scanSearch;

  @NonNull
  public final HPEditText scanSearchEditText;

  @NonNull
  public final ScannedSerialsGallery scannedSerialsGallery;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final HPTextView showSerialsButton;

  @NonNull
  public final ListView suggestionsListView;

  /**
   * Unlike the other fields this holds a binding rather than a view, giving access to the
   * toolbar's own children one level down.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView tvScanningBanner;

  /**
   * Takes views that bind has already found; it performs no checks of its own, so it relies on
   * bind having rejected any null.
   */
  private TrackTraceScanActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FabSpeedDial actionsFab, @NonNull HPTextView buttonTurnOn,
      @NonNull GraphicOverlay cameraOverlay, @NonNull CameraSourcePreview cameraPreview,
      @NonNull LinearLayout errorLayout, @NonNull HPTextView errorTextView,
      @NonNull FrameLayout flCameraRelatedLayout, @NonNull ImageView ivExternalBarcode,
      @NonNull LinearLayout llProgressBanner, @NonNull ProgressBar loadingBar,
      @NonNull LinearLayout partHeader, @NonNull ImageView partImageView,
      @NonNull HPTextView partNumberAndDescription,
      @NonNull RelativeLayout rlExternalScannerContainer,
      @NonNull RelativeLayout rlScanTimeoutContainer, @NonNull RelativeLayout rlScannerContainer,
      @NonNull ImageView scanSearch, @NonNull HPEditText scanSearchEditText,
      @NonNull ScannedSerialsGallery scannedSerialsGallery, @NonNull LinearLayout searchLayout,
      @NonNull HPTextView showSerialsButton, @NonNull ListView suggestionsListView,
      @NonNull SimpleToolbarBinding toolbarLayout, @NonNull HPTextView tvScanningBanner) {
    this.rootView = rootView;
    this.actionsFab = actionsFab;
    this.buttonTurnOn = buttonTurnOn;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.flCameraRelatedLayout = flCameraRelatedLayout;
    this.ivExternalBarcode = ivExternalBarcode;
    this.llProgressBanner = llProgressBanner;
    this.loadingBar = loadingBar;
    this.partHeader = partHeader;
    this.partImageView = partImageView;
    this.partNumberAndDescription = partNumberAndDescription;
    this.rlExternalScannerContainer = rlExternalScannerContainer;
    this.rlScanTimeoutContainer = rlScanTimeoutContainer;
    this.rlScannerContainer = rlScannerContainer;
    this.scanSearch = scanSearch;
    this.scanSearchEditText = scanSearchEditText;
    this.scannedSerialsGallery = scannedSerialsGallery;
    this.searchLayout = searchLayout;
    this.showSerialsButton = showSerialsButton;
    this.suggestionsListView = suggestionsListView;
    this.toolbarLayout = toolbarLayout;
    this.tvScanningBanner = tvScanningBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind received and cast, so an Activity can pass it to setContentView.
    return rootView;
  }

  @NonNull
  public static TrackTraceScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root gets no layout params from a container until
    // it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the inflater build layout params
    // from parent without adding the view. Adding is then done explicitly below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.track_trace_scan_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceScanActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step; after a break it still names the view that
    // failed, and the message below reports it.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw that follows it; only
    // reaching the return skips that throw.
    missingId: {
      // Lookups run in this order, so if several views are missing the error names the earliest
      // one. For example, if actions_fab exists but button_turn_on does not, id equals
      // R.id.button_turn_on at the break and the message carries that resource name.
      id = R.id.actions_fab;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when nothing matches, which is what each null check here relies on.
      FabSpeedDial actionsFab = ViewBindings.findChildViewById(rootView, id);
      if (actionsFab == null) {
        break missingId;
      }

      id = R.id.button_turn_on;
      HPTextView buttonTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurnOn == null) {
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

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      HPTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.fl_camera_related_layout;
      FrameLayout flCameraRelatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCameraRelatedLayout == null) {
        break missingId;
      }

      id = R.id.iv_external_barcode;
      ImageView ivExternalBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivExternalBarcode == null) {
        break missingId;
      }

      id = R.id.ll_progress_banner;
      LinearLayout llProgressBanner = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBanner == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.part_header;
      LinearLayout partHeader = ViewBindings.findChildViewById(rootView, id);
      if (partHeader == null) {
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

      id = R.id.rl_external_scanner_container;
      RelativeLayout rlExternalScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlExternalScannerContainer == null) {
        break missingId;
      }

      id = R.id.rl_scan_timeout_container;
      RelativeLayout rlScanTimeoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlScanTimeoutContainer == null) {
        break missingId;
      }

      id = R.id.rl_scanner_container;
      RelativeLayout rlScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlScannerContainer == null) {
        break missingId;
      }

      id = R.id.scan_search;
      ImageView scanSearch = ViewBindings.findChildViewById(rootView, id);
      if (scanSearch == null) {
        break missingId;
      }

      id = R.id.scan_search_edit_text;
      HPEditText scanSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (scanSearchEditText == null) {
        break missingId;
      }

      id = R.id.scanned_serials_gallery;
      ScannedSerialsGallery scannedSerialsGallery = ViewBindings.findChildViewById(rootView, id);
      if (scannedSerialsGallery == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.show_serials_button;
      HPTextView showSerialsButton = ViewBindings.findChildViewById(rootView, id);
      if (showSerialsButton == null) {
        break missingId;
      }

      id = R.id.suggestions_list_view;
      ListView suggestionsListView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsListView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View because the toolbar is an included layout whose own children are
      // bound separately.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception thrown while binding the toolbar's children propagates out of this method
      // unchanged, since nothing here catches it.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_scanning_banner;
      HPTextView tvScanningBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningBanner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type would fail
      // here with ClassCastException after all lookups had succeeded.
      return new TrackTraceScanActivityBinding((LinearLayout) rootView, actionsFab, buttonTurnOn,
          cameraOverlay, cameraPreview, errorLayout, errorTextView, flCameraRelatedLayout,
          ivExternalBarcode, llProgressBanner, loadingBar, partHeader, partImageView,
          partNumberAndDescription, rlExternalScannerContainer, rlScanTimeoutContainer,
          rlScannerContainer, scanSearch, scanSearchEditText, scannedSerialsGallery, searchLayout,
          showSerialsButton, suggestionsListView, binding_toolbarLayout, tvScanningBanner);
    }
    // Turns the numeric ID into its package:type/name form so the message is readable; for
    // example, it ends in id/tv_scanning_banner if only that last view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was absent at bind time; callers never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
