/*
 * Gives typed handles to the scanner layout: a Toolbar and AppBarLayout with a title text and an
 * underline view, a camera preview and graphic overlay with a frame container, a scanner
 * container, and a permission-error container with its header and a text view. inflate builds the
 * layout and passes its root to bind. bind looks up the eleven children by id and constructs the
 * binding only when all exist.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSourcePreview;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * All eleven child fields are final and set only by the private constructor that bind calls.
 */
public final class ActivityKzScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView btnTurnPermissionOn;

  /**
   * GraphicOverlay and CameraSourcePreview are app classes rather than platform widgets; bind only
   * requires that views of those types exist under their ids.
   */
  @NonNull
  public final GraphicOverlay cameraOverlay;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final FrameLayout flCameraRelatedContainer;

  @NonNull
  public final RelativeLayout rlPermissionErrorContainer;

  @NonNull
  public final RelativeLayout rlScannerContainer;

  /**
   * Typed as the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout must
   * declare the appcompat class for the lookup result to fit this field.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View toolbarUnderline;

  @NonNull
  public final HPTextView tvPermissionErrorHeader;

  private ActivityKzScannerBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView btnTurnPermissionOn, @NonNull GraphicOverlay cameraOverlay,
      @NonNull CameraSourcePreview cameraPreview,
      @NonNull FrameLayout flCameraRelatedContainer,
      @NonNull RelativeLayout rlPermissionErrorContainer,
      @NonNull RelativeLayout rlScannerContainer, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull AppBarLayout toolbarLayout,
      @NonNull View toolbarUnderline, @NonNull HPTextView tvPermissionErrorHeader) {
    this.rootView = rootView;
    this.btnTurnPermissionOn = btnTurnPermissionOn;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.flCameraRelatedContainer = flCameraRelatedContainer;
    this.rlPermissionErrorContainer = rlPermissionErrorContainer;
    this.rlScannerContainer = rlScannerContainer;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarLayout = toolbarLayout;
    this.toolbarUnderline = toolbarUnderline;
    this.tvPermissionErrorHeader = tvPermissionErrorHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKzScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKzScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; addView below attaches it when asked, and inflate returns
    // this root either way.
    View root = inflater.inflate(R.layout.activity_kz_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKzScannerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each found view is assigned to a variable of the field's type, so a view of the wrong class
    // under a matching id fails with ClassCastException at the lookup rather than producing null.
    missingId: {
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

      id = R.id.fl_camera_related_container;
      FrameLayout flCameraRelatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraRelatedContainer == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.tv_permission_error_header;
      HPTextView tvPermissionErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionErrorHeader == null) {
        break missingId;
      }

      // Reached only once all eleven children are found; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityKzScannerBinding((LinearLayout) rootView, btnTurnPermissionOn,
          cameraOverlay, cameraPreview, flCameraRelatedContainer, rlPermissionErrorContainer,
          rlScannerContainer, toolbar, toolbarDisplayTitle, toolbarLayout, toolbarUnderline,
          tvPermissionErrorHeader);
    }
    // The int id left by the break becomes a name such as package:id/camera_preview when the
    // preview is absent, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
