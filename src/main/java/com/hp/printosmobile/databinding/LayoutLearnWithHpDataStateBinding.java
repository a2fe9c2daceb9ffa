/*
 * Holds typed references to a ConstraintLayout root and four views below it: an action-button
 * LinearLayout, a CardView, an ImageView and a message text view. bind finds each child by id and
 * takes dataStateFrame from the root itself, so that field and getRoot return the same object. A
 * missing id makes bind throw before the private constructor runs, so a constructed binding has no
 * null fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LayoutLearnWithHpDataStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dataStateActionButton;

  @NonNull
  public final CardView dataStateCard;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by looking up an id,
   * so the two names refer to one view.
   */
  @NonNull
  public final ConstraintLayout dataStateFrame;

  @NonNull
  public final ImageView dataStateImage;

  @NonNull
  public final HPTextView dataStateMsg;

  private LayoutLearnWithHpDataStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dataStateActionButton, @NonNull CardView dataStateCard,
      @NonNull ConstraintLayout dataStateFrame, @NonNull ImageView dataStateImage,
      @NonNull HPTextView dataStateMsg) {
    this.rootView = rootView;
    this.dataStateActionButton = dataStateActionButton;
    this.dataStateCard = dataStateCard;
    this.dataStateFrame = dataStateFrame;
    this.dataStateImage = dataStateImage;
    this.dataStateMsg = dataStateMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnWithHpDataStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the result is the layout's own root, then attaches by hand when
   * attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static LayoutLearnWithHpDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_learn_with_hp_data_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id is the one reported. A root that is not a
   * ConstraintLayout makes the cast at dataStateFrame throw ClassCastException before
   * data_state_image is checked.
   */
  @NonNull
  public static LayoutLearnWithHpDataStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.data_state_action_button;
      LinearLayout dataStateActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dataStateActionButton == null) {
        break missingId;
      }

      id = R.id.data_state_card;
      CardView dataStateCard = ViewBindings.findChildViewById(rootView, id);
      if (dataStateCard == null) {
        break missingId;
      }

      ConstraintLayout dataStateFrame = (ConstraintLayout) rootView;

      id = R.id.data_state_image;
      ImageView dataStateImage = ViewBindings.findChildViewById(rootView, id);
      if (dataStateImage == null) {
        break missingId;
      }

      id = R.id.data_state_msg;
      HPTextView dataStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (dataStateMsg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView is cast again here to serve as the
      // binding's root.
      return new LayoutLearnWithHpDataStateBinding((ConstraintLayout) rootView,
          dataStateActionButton, dataStateCard, dataStateFrame, dataStateImage, dataStateMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
