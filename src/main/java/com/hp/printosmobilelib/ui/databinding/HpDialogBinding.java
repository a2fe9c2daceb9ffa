/*
 * Binds the hp_dialog tree: a FrameLayout root wrapping a ConstraintLayout content container,
 * title and body HPTextViews, a LinearLayout for content added at run time, and two HPTextView
 * buttons, each inside a CardView. inflate builds the tree and passes it to bind, which resolves
 * the eight inner views by id and stops at the first absent one. touchOutside is not looked up,
 * because it is the root view itself, so touchOutside and getRoot return the same FrameLayout.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class HpDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final HPTextView dialogBodyTextView;

  @NonNull
  public final HPTextView dialogTitleTextView;

  @NonNull
  public final LinearLayout dynamicContent;

  @NonNull
  public final HPTextView negativeButton;

  @NonNull
  public final CardView negativeButtonLayout;

  @NonNull
  public final HPTextView positiveButton;

  @NonNull
  public final CardView positiveButtonLayout;

  @NonNull
  public final FrameLayout touchOutside;

  /**
   * The constructor is private, so instances come only from bind, which checks every field against
   * null before calling it.
   */
  private HpDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull HPTextView dialogBodyTextView,
      @NonNull HPTextView dialogTitleTextView, @NonNull LinearLayout dynamicContent,
      @NonNull HPTextView negativeButton, @NonNull CardView negativeButtonLayout,
      @NonNull HPTextView positiveButton, @NonNull CardView positiveButtonLayout,
      @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dialogBodyTextView = dialogBodyTextView;
    this.dialogTitleTextView = dialogTitleTextView;
    this.dynamicContent = dynamicContent;
    this.negativeButton = negativeButton;
    this.negativeButtonLayout = negativeButtonLayout;
    this.positiveButton = positiveButton;
    this.positiveButtonLayout = positiveButtonLayout;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the tree, and parent is used only for layout params.
    // The addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so breaking out leaves id set to the missing view. The lookups
    // run in this order, so if both negative_button and positive_button are gone, the error names
    // negative_button.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_body_text_view;
      HPTextView dialogBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyTextView == null) {
        break missingId;
      }

      id = R.id.dialog_title_text_view;
      HPTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.dynamic_content;
      LinearLayout dynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = R.id.negative_button;
      HPTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_layout;
      CardView negativeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonLayout == null) {
        break missingId;
      }

      id = R.id.positive_button;
      HPTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_layout;
      CardView positiveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLayout == null) {
        break missingId;
      }

      // The root doubles as touchOutside, so it is cast rather than searched for. The cast throws
      // ClassCastException if the root is not a FrameLayout, and no break can follow this point.
      FrameLayout touchOutside = (FrameLayout) rootView;

      return new HpDialogBinding((FrameLayout) rootView, contentContainer, dialogBodyTextView,
          dialogTitleTextView, dynamicContent, negativeButton, negativeButtonLayout,
          positiveButton, positiveButtonLayout, touchOutside);
    }
    // This is reached only through a break. The resource name of the id stored last goes into the
    // NullPointerException message, so the layout file can be checked for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
