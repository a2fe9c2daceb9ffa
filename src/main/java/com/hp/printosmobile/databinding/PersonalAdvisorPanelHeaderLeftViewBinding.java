/*
 * Binds the left header view of the personal-advisor panel, exposing like, share and suppress
 * image buttons and the root layout as weekContent. bind looks up the three buttons in order and
 * stops at the first absent one, throwing a NullPointerException with its resource name; only
 * after all three are found is the root cast and the instance built. inflate produces the view
 * from the layout resource and always hands it to bind, so both entry points share the same
 * checks.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class PersonalAdvisorPanelHeaderLeftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView personalAdvisorLikeButton;

  @NonNull
  public final ImageView personalAdvisorShareButton;

  @NonNull
  public final ImageView personalAdvisorSuppressButton;

  /**
   * Same object as the private rootView; it names the root rather than a nested layout.
   */
  @NonNull
  public final LinearLayout weekContent;

  private PersonalAdvisorPanelHeaderLeftViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView personalAdvisorLikeButton,
      @NonNull ImageView personalAdvisorShareButton,
      @NonNull ImageView personalAdvisorSuppressButton, @NonNull LinearLayout weekContent) {
    this.rootView = rootView;
    this.personalAdvisorLikeButton = personalAdvisorLikeButton;
    this.personalAdvisorShareButton = personalAdvisorShareButton;
    this.personalAdvisorSuppressButton = personalAdvisorSuppressButton;
    this.weekContent = weekContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalAdvisorPanelHeaderLeftViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root carries no parent-derived layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAdvisorPanelHeaderLeftViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_advisor_panel_header_left_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAdvisorPanelHeaderLeftViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.personal_advisor_like_button;
      ImageView personalAdvisorLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (personalAdvisorLikeButton == null) {
        break missingId;
      }

      id = R.id.personal_advisor_share_button;
      ImageView personalAdvisorShareButton = ViewBindings.findChildViewById(rootView, id);
      if (personalAdvisorShareButton == null) {
        break missingId;
      }

      id = R.id.personal_advisor_suppress_button;
      ImageView personalAdvisorSuppressButton = ViewBindings.findChildViewById(rootView, id);
      if (personalAdvisorSuppressButton == null) {
        break missingId;
      }

      // Cast rather than looked up, so it adds no missing-view case; the constructor below
      // receives the root twice.
      LinearLayout weekContent = (LinearLayout) rootView;

      return new PersonalAdvisorPanelHeaderLeftViewBinding((LinearLayout) rootView,
          personalAdvisorLikeButton, personalAdvisorShareButton, personalAdvisorSuppressButton,
          weekContent);
    }
    // Example: with the like and share buttons present and the suppress button absent, id still
    // holds personal_advisor_suppress_button at the break, which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
