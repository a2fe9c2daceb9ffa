/*
 * Holds typed references to the views of the activity_indigo_pq_quiz layout, including a nested
 * binding for an included error section. Both inflate overloads end in bind, which can also be
 * called directly on an existing tree. bind runs twelve lookups in declaration order and converts
 * the main_error_layout view into an ErrorLayoutBinding as soon as it is found. It throws on the
 * first missing id. The returned object exposes the LinearLayout root through getRoot and the
 * child views as final public fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityIndigoPqQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout expandButton;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final HPTextView headerTitle;

  @NonNull
  public final HPTextView identifyDefectButton;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ProgressBar imageLoadingIndicator;

  @NonNull
  public final RoundedImageView imagePreview;

  @NonNull
  public final LinearLayout mainContainerLayout;

  /**
   * This is a binding object for the error section rather than a view, built in bind from the
   * child found under main_error_layout.
   */
  @NonNull
  public final ErrorLayoutBinding mainErrorLayout;

  @NonNull
  public final ProgressBar mainLoadingIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView whyButton;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private ActivityIndigoPqQuizBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout expandButton, @NonNull ImageView expandIcon,
      @NonNull HPTextView headerTitle, @NonNull HPTextView identifyDefectButton,
      @NonNull FrameLayout imageContainer, @NonNull ProgressBar imageLoadingIndicator,
      @NonNull RoundedImageView imagePreview, @NonNull LinearLayout mainContainerLayout,
      @NonNull ErrorLayoutBinding mainErrorLayout, @NonNull ProgressBar mainLoadingIndicator,
      @NonNull Toolbar toolbar, @NonNull HPTextView whyButton) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.expandIcon = expandIcon;
    this.headerTitle = headerTitle;
    this.identifyDefectButton = identifyDefectButton;
    this.imageContainer = imageContainer;
    this.imageLoadingIndicator = imageLoadingIndicator;
    this.imagePreview = imagePreview;
    this.mainContainerLayout = mainContainerLayout;
    this.mainErrorLayout = mainErrorLayout;
    this.mainLoadingIndicator = mainLoadingIndicator;
    this.toolbar = toolbar;
    this.whyButton = whyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndigoPqQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndigoPqQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and that root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_indigo_pq_quiz, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndigoPqQuizBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each check sets id before the lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.expand_button;
      FrameLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      HPTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.identify_defect_button;
      HPTextView identifyDefectButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyDefectButton == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_loading_indicator;
      ProgressBar imageLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.image_preview;
      RoundedImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.main_container_layout;
      LinearLayout mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

      id = R.id.main_error_layout;
      // Found as a plain View because only the existence check happens here; typed access comes
      // from the nested binding made on the next line.
      View mainErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorLayout == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so the nested binding is built even if a
      // later view turns out to be missing and bind then throws.
      ErrorLayoutBinding binding_mainErrorLayout = ErrorLayoutBinding.bind(mainErrorLayout);

      id = R.id.main_loading_indicator;
      ProgressBar mainLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingIndicator == null) {
        break missingId;
      }

      // The lookup's result is assigned to the appcompat Toolbar type, so a different view class
      // under this id would fail with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.why_button;
      HPTextView whyButton = ViewBindings.findChildViewById(rootView, id);
      if (whyButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityIndigoPqQuizBinding((LinearLayout) rootView, expandButton, expandIcon,
          headerTitle, identifyDefectButton, imageContainer, imageLoadingIndicator, imagePreview,
          mainContainerLayout, binding_mainErrorLayout, mainLoadingIndicator, toolbar, whyButton);
    }
    // For example, why_button is the last check, so a missing why_button is reached only after all
    // eleven earlier views were found, and the message ends in id/why_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
