/*
 * Binds the activity_indigo_pq_quiz_image_inspector layout, whose FrameLayout root is also exposed
 * as inspectorLayout. The inflate overloads produce the tree and call bind. bind resolves the
 * close button, collapsible header, PhotoView image, instruction toast and loading indicator below
 * the root. It throws on the first one that is missing and otherwise returns a holder of them in
 * final fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.hp.printosmobile.R;

public final class ActivityIndigoPqQuizImageInspectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout collapsibleHeader;

  /**
   * PhotoView is an ImageView subclass that supports pinch zoom; the assignment in bind fails with
   * ClassCastException if this id holds a plain ImageView.
   */
  @NonNull
  public final PhotoView image;

  /**
   * Same FrameLayout instance that getRoot returns.
   */
  @NonNull
  public final FrameLayout inspectorLayout;

  @NonNull
  public final LinearLayout instructionToast;

  @NonNull
  public final ProgressBar loadingIndicator;

  private ActivityIndigoPqQuizImageInspectorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton, @NonNull FrameLayout collapsibleHeader,
      @NonNull PhotoView image, @NonNull FrameLayout inspectorLayout,
      @NonNull LinearLayout instructionToast, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.collapsibleHeader = collapsibleHeader;
    this.image = image;
    this.inspectorLayout = inspectorLayout;
    this.instructionToast = instructionToast;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndigoPqQuizImageInspectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndigoPqQuizImageInspectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns this layout's root, not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_indigo_pq_quiz_image_inspector, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndigoPqQuizImageInspectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so a break reports exactly the view that was null, for
    // example instruction_toast when the image was found but the toast was not.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.collapsible_header;
      FrameLayout collapsibleHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleHeader == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById only searches descendants; the root is never null
      // here, so no check or id update is needed.
      FrameLayout inspectorLayout = (FrameLayout) rootView;

      id = R.id.instruction_toast;
      LinearLayout instructionToast = ViewBindings.findChildViewById(rootView, id);
      if (instructionToast == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new ActivityIndigoPqQuizImageInspectorBinding((FrameLayout) rootView, closeButton,
          collapsibleHeader, image, inspectorLayout, instructionToast, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
