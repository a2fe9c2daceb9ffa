/*
 * Binds a learning-journey card: a CardView root holding a value text, a segment icon and label, a
 * loading indicator, and a plain View under the card_click_button id. Either inflate overload
 * builds the card and passes its root to bind. bind resolves five children by id in a fixed order,
 * reuses the root as journeyCard, and throws a NullPointerException naming the first child it
 * cannot find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemLearnWithHpJourneyBinding implements ViewBinding {
  /**
   * The CardView root; it is the same object stored in journeyCard.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View cardClickButton;

  @NonNull
  public final HPTextView cardValue;

  /**
   * The root itself; bind casts it rather than searching by id.
   */
  @NonNull
  public final CardView journeyCard;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView segmentIcon;

  @NonNull
  public final HPTextView segmentLabel;

  private ItemLearnWithHpJourneyBinding(@NonNull CardView rootView,
      @NonNull View cardClickButton, @NonNull HPTextView cardValue, @NonNull CardView journeyCard,
      @NonNull ProgressBar loadingIndicator, @NonNull ImageView segmentIcon,
      @NonNull HPTextView segmentLabel) {
    this.rootView = rootView;
    this.cardClickButton = cardClickButton;
    this.cardValue = cardValue;
    this.journeyCard = journeyCard;
    this.loadingIndicator = loadingIndicator;
    this.segmentIcon = segmentIcon;
    this.segmentLabel = segmentLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnWithHpJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnWithHpJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the card below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_learn_with_hp_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnWithHpJourneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_click_button;
      View cardClickButton = ViewBindings.findChildViewById(rootView, id);
      if (cardClickButton == null) {
        break missingId;
      }

      id = R.id.card_value;
      HPTextView cardValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; no id goes with this step, so it
      // cannot produce the missing-view message.
      CardView journeyCard = (CardView) rootView;

      id = R.id.loading_indicator;
      // The generic lookup casts to ProgressBar on assignment; a view of another class under this
      // id throws ClassCastException.
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.segment_icon;
      ImageView segmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (segmentIcon == null) {
        break missingId;
      }

      id = R.id.segment_label;
      HPTextView segmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (segmentLabel == null) {
        break missingId;
      }

      return new ItemLearnWithHpJourneyBinding((CardView) rootView, cardClickButton, cardValue,
          journeyCard, loadingIndicator, segmentIcon, segmentLabel);
    }
    // Only the first missing view in lookup order is named; if card_value and segment_label were
    // both absent, the message would name card_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
