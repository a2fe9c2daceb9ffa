/*
 * Inflates the activity_state_distribution_landscape layout, or wraps a copy of it that is already
 * inflated, and exposes its views as typed final fields. Both inflate overloads lead to bind. bind
 * finds each required view by id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Once built, the binding
 * only holds references to views owned by the hierarchy and adds no state of its own.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityStateDistributionLandscapeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final HPTextView pressNameTextView;

  /**
   * Refers to the root FrameLayout itself rather than a child, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final FrameLayout sharableContent;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final WebView stateDistributionWebView;

  @NonNull
  public final HPTextView timeDescriptionTextView;

  private ActivityStateDistributionLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout parentContainer,
      @NonNull HPTextView pressNameTextView, @NonNull FrameLayout sharableContent,
      @NonNull ImageView shareButton, @NonNull WebView stateDistributionWebView,
      @NonNull HPTextView timeDescriptionTextView) {
    this.rootView = rootView;
    this.content = content;
    this.parentContainer = parentContainer;
    this.pressNameTextView = pressNameTextView;
    this.sharableContent = sharableContent;
    this.shareButton = shareButton;
    this.stateDistributionWebView = stateDistributionWebView;
    this.timeDescriptionTextView = timeDescriptionTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateDistributionLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater has no container from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateDistributionLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater uses parent only for layout params. Attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_state_distribution_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateDistributionLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this labeled block,
    // which skips the constructor and falls through to the error path with that id still set.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.press_name_text_view;
      HPTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup. A root that is not a FrameLayout fails
      // here with a ClassCastException rather than the missing-view error.
      FrameLayout sharableContent = (FrameLayout) rootView;

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.state_distribution_web_view;
      WebView stateDistributionWebView = ViewBindings.findChildViewById(rootView, id);
      if (stateDistributionWebView == null) {
        break missingId;
      }

      id = R.id.time_description_text_view;
      HPTextView timeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeDescriptionTextView == null) {
        break missingId;
      }

      return new ActivityStateDistributionLandscapeBinding((FrameLayout) rootView, content,
          parentContainer, pressNameTextView, sharableContent, shareButton, stateDistributionWebView,
          timeDescriptionTextView);
    }
    // Turns the id of the first failed lookup into its resource name. For example, if
    // press_name_text_view and share_button are both absent, the checks stop at
    // press_name_text_view, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
