/*
 * Binds the supply_scan_item_view layout, whose root is a RelativeLayout, to typed fields. These
 * cover a camera preview and overlay, a search box with a suggestions list, an error area, scanner
 * containers, a speed-dial action button and an included toolbar. inflate builds the tree and
 * calls bind, which looks up eighteen views by ID in a fixed order and throws naming the first one
 * missing. The toolbar is not stored as a view. It is wrapped in a nested SimpleToolbarBinding, so
 * its children are reached through that object.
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
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public final class SupplyScanItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FabSpeedDial actionsFab;

  @NonNull
  public final HPTextView buttonTurnOn;

  @NonNull
  public final GraphicOverlay cameraOverlay;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final LinearLayout errorListLayout;

  @NonNull
  public final HPTextView errorTextView;

  @NonNull
  public final FrameLayout flCameraRelatedContainer;

  @NonNull
  public final ImageView ivExternalBarcode;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout rlExternalScannerContainer;

  /**
   * Typed as FrameLayout. The lookup in bind assigns to this type, so a view of another class
   * under this ID throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlScannerContainer;

  @NonNull
  public final ImageView scanSearch;

  @NonNull
  public final HPEditText scanSearchEditText;

  /**
   * Declared as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final ListView suggestionsListView;

  /**
   * A nested binding built from the included toolbar view, rather than the view itself.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private SupplyScanItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FabSpeedDial actionsFab, @NonNull HPTextView buttonTurnOn,
      @NonNull GraphicOverlay cameraOverlay, @NonNull CameraSourcePreview cameraPreview,
      @NonNull LinearLayout editTextLayout, @NonNull LinearLayout errorListLayout,
      @NonNull HPTextView errorTextView, @NonNull FrameLayout flCameraRelatedContainer,
      @NonNull ImageView ivExternalBarcode, @NonNull ProgressBar loadingBar,
      @NonNull RelativeLayout rlExternalScannerContainer, @NonNull FrameLayout rlScannerContainer,
      @NonNull ImageView scanSearch, @NonNull HPEditText scanSearchEditText,
      @NonNull View separator, @NonNull View separator2, @NonNull ListView suggestionsListView,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    // Called only from bind, once all eighteen lookups and the toolbar binding have succeeded, so
    // every field here is non-null.
    this.rootView = rootView;
    this.actionsFab = actionsFab;
    this.buttonTurnOn = buttonTurnOn;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.editTextLayout = editTextLayout;
    this.errorListLayout = errorListLayout;
    this.errorTextView = errorTextView;
    this.flCameraRelatedContainer = flCameraRelatedContainer;
    this.ivExternalBarcode = ivExternalBarcode;
    this.loadingBar = loadingBar;
    this.rlExternalScannerContainer = rlExternalScannerContainer;
    this.rlScannerContainer = rlScannerContainer;
    this.scanSearch = scanSearch;
    this.scanSearchEditText = scanSearchEditText;
    this.separator = separator;
    this.separator2 = separator2;
    this.suggestionsListView = suggestionsListView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyScanItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyScanItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.supply_scan_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyScanItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves the missing view's ID for the
    // error. Lookups after the first failure are skipped.
    missingId: {
      id = R.id.actions_fab;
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

      id = R.id.edit_text_layout;
      LinearLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.error_list_layout;
      LinearLayout errorListLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorListLayout == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      HPTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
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

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_external_scanner_container;
      RelativeLayout rlExternalScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlExternalScannerContainer == null) {
        break missingId;
      }

      id = R.id.rl_scanner_container;
      FrameLayout rlScannerContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.suggestions_list_view;
      ListView suggestionsListView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsListView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View because it is only handed on to the nested binding below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after every lookup in this method has succeeded. SimpleToolbarBinding.bind
      // resolves the toolbar's own children from the view found above.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // The root is cast to RelativeLayout only at construction, after all lookups. A root of
      // another type throws ClassCastException here instead of a missing-ID error.
      return new SupplyScanItemViewBinding((RelativeLayout) rootView, actionsFab, buttonTurnOn,
          cameraOverlay, cameraPreview, editTextLayout, errorListLayout, errorTextView,
          flCameraRelatedContainer, ivExternalBarcode, loadingBar, rlExternalScannerContainer,
          rlScannerContainer, scanSearch, scanSearchEditText, separator, separator2,
          suggestionsListView, binding_toolbarLayout);
    }
    // Example: if error_text_view is absent, the lookups for actions_fab through
    // fl_camera_related_container have already passed and id holds R.id.error_text_view. The
    // message then ends with that resource's name, and loading_bar and later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
