/*
 * Binds the view_personal_advisor layout, a CardView holding a title, a description and three
 * image buttons: hide, like and share. bind resolves all five children by ID in a fixed order and
 * stops at the first one it cannot find. The constructor only runs once every child is present.
 * Callers read the public fields to fill text and attach click handlers, and use getRoot to place
 * the card.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ViewPersonalAdvisorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HPTextView adviceTitleTextView;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final HPTextView personalAdvisorDescription;

  @NonNull
  public final ImageView shareButton;

  private ViewPersonalAdvisorBinding(@NonNull CardView rootView,
      @NonNull HPTextView adviceTitleTextView, @NonNull ImageView hideButton,
      @NonNull ImageView likeButton, @NonNull HPTextView personalAdvisorDescription,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.adviceTitleTextView = adviceTitleTextView;
    this.hideButton = hideButton;
    this.likeButton = likeButton;
    this.personalAdvisorDescription = personalAdvisorDescription;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the CardView itself. It is added to
    // parent afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_personal_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalAdvisorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in alphabetical ID order, and id always holds the ID of the lookup in progress.
    // After a break, it therefore names the first missing view. If like_button and share_button
    // are both absent, like_button is reported.
    missingId: {
      id = R.id.advice_title_text_view;
      HPTextView adviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adviceTitleTextView == null) {
        break missingId;
      }

      id = R.id.hide_button;
      ImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.personal_advisor_description;
      HPTextView personalAdvisorDescription = ViewBindings.findChildViewById(rootView, id);
      if (personalAdvisorDescription == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when all five children were
      // found.
      return new ViewPersonalAdvisorBinding((CardView) rootView, adviceTitleTextView, hideButton,
          likeButton, personalAdvisorDescription, shareButton);
    }
    // Reached only by a break. The exception message carries the full resource name, not the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
