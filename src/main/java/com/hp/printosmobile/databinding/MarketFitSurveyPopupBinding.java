/*
 * Wraps the market_fit_survey_popup layout and exposes a RelativeLayout root plus seven children:
 * three image views, three text views and a LinearLayout. inflate creates the view hierarchy and
 * passes it to bind. bind searches for each child by ID in order and constructs the object only
 * when all seven are found. On the first missing view, control leaves the labelled block, and the
 * method throws with that view's resource name, so no partly filled object is ever returned.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class MarketFitSurveyPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonDisappointed;

  @NonNull
  public final ImageView buttonHappy;

  @NonNull
  public final ImageView buttonNeutral;

  /**
   * Typed as HPTextView, so the view with R.id.dismiss_button must be that type. Otherwise the
   * assignment in bind throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final HPTextView dismissButton;

  /**
   * A LinearLayout child found by ID. The three image views are separate fields, and this class
   * does not show how they relate to it.
   */
  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final HPTextView tvMsg;

  @NonNull
  public final HPTextView tvTitle;

  private MarketFitSurveyPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonDisappointed, @NonNull ImageView buttonHappy,
      @NonNull ImageView buttonNeutral, @NonNull HPTextView dismissButton,
      @NonNull LinearLayout ratingLayout, @NonNull HPTextView tvMsg, @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.buttonDisappointed = buttonDisappointed;
    this.buttonHappy = buttonHappy;
    this.buttonNeutral = buttonNeutral;
    this.dismissButton = dismissButton;
    this.ratingLayout = ratingLayout;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFitSurveyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFitSurveyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params, because attachToRoot is false. Attachment, if
    // requested, comes next through addView.
    View root = inflater.inflate(R.layout.market_fit_survey_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFitSurveyPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_disappointed;
      // findChildViewById looks only below rootView and returns null when nothing matches. That
      // null result is what triggers the break.
      ImageView buttonDisappointed = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisappointed == null) {
        break missingId;
      }

      id = R.id.button_happy;
      ImageView buttonHappy = ViewBindings.findChildViewById(rootView, id);
      if (buttonHappy == null) {
        break missingId;
      }

      id = R.id.button_neutral;
      ImageView buttonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutral == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      HPTextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      HPTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so all seven references are non-null. The root is cast to
      // RelativeLayout, which throws if the layout's top element is another type.
      return new MarketFitSurveyPopupBinding((RelativeLayout) rootView, buttonDisappointed,
          buttonHappy, buttonNeutral, dismissButton, ratingLayout, tvMsg, tvTitle);
    }
    // For example, a layout lacking dismiss_button fails on the fourth lookup: id then holds
    // R.id.dismiss_button, and the message ends in id/dismiss_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
