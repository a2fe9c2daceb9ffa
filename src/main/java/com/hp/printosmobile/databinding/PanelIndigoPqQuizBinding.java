/*
 * Gives typed access to the four views of the panel_indigo_pq_quiz layout: a background image, a
 * label, the card frame and a click-area image. inflate creates the tree and passes its root to
 * bind. bind resolves three children by id and uses the root itself as the card, and the private
 * constructor only stores the results.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelIndigoPqQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final HPTextView beatCoinLabel;

  /**
   * Refers to the root frame itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final ImageView cardClickArea;

  private PanelIndigoPqQuizBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull HPTextView beatCoinLabel, @NonNull FrameLayout card,
      @NonNull ImageView cardClickArea) {
    this.rootView = rootView;
    this.background = background;
    this.beatCoinLabel = beatCoinLabel;
    this.card = card;
    this.cardClickArea = cardClickArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelIndigoPqQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelIndigoPqQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.panel_indigo_pq_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelIndigoPqQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the missing view's id. For
    // example, a layout without cardClickArea exits after background and beat_coin_label were
    // found, with id equal to R.id.cardClickArea.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.beat_coin_label;
      HPTextView beatCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (beatCoinLabel == null) {
        break missingId;
      }

      // This is a cast of the root, not a search. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout card = (FrameLayout) rootView;

      id = R.id.cardClickArea;
      ImageView cardClickArea = ViewBindings.findChildViewById(rootView, id);
      if (cardClickArea == null) {
        break missingId;
      }

      return new PanelIndigoPqQuizBinding((FrameLayout) rootView, background, beatCoinLabel, card,
          cardClickArea);
    }
    // Converts the id that broke the block into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
