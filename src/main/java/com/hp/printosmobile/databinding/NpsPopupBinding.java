/*
 * Binds the nps_popup layout to typed fields for fourteen descendants of its RelativeLayout root:
 * text views, images, an ArcSeekBar and the layouts around them. inflate creates the view tree and
 * passes it to bind. bind looks up each child by id in a fixed order and exits at the first one
 * missing, reporting that id. A binding is built only when all fourteen lookups succeed, so no
 * public field is null on a returned object. Callers work with these views directly through the
 * public fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;
import com.marcinmoskala.arcseekbar.ArcSeekBar;

public final class NpsPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResizeTextView beatCoinsText;

  @NonNull
  public final HPTextView descriptiveTextView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ResizeTextView notSureButton;

  /**
   * Typed as ArcSeekBar, so the view under nps_seekbar must be that class or a subclass, or
   * binding fails at the assignment in bind.
   */
  @NonNull
  public final ArcSeekBar npsSeekbar;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final FrameLayout seekbarLayout;

  @NonNull
  public final HPTextView sendFeedbackButton;

  @NonNull
  public final HPTextView title;

  @NonNull
  public final ResizeTextView tvNotLikely;

  @NonNull
  public final HPTextView tvScore;

  @NonNull
  public final ResizeTextView tvVeryLikely;

  private NpsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizeTextView beatCoinsText, @NonNull HPTextView descriptiveTextView,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivFinger,
      @NonNull ResizeTextView notSureButton, @NonNull ArcSeekBar npsSeekbar,
      @NonNull LinearLayout popupLayout, @NonNull RelativeLayout scoreLayout,
      @NonNull FrameLayout seekbarLayout, @NonNull HPTextView sendFeedbackButton,
      @NonNull HPTextView title, @NonNull ResizeTextView tvNotLikely, @NonNull HPTextView tvScore,
      @NonNull ResizeTextView tvVeryLikely) {
    this.rootView = rootView;
    this.beatCoinsText = beatCoinsText;
    this.descriptiveTextView = descriptiveTextView;
    this.ivEmoji = ivEmoji;
    this.ivFinger = ivFinger;
    this.notSureButton = notSureButton;
    this.npsSeekbar = npsSeekbar;
    this.popupLayout = popupLayout;
    this.scoreLayout = scoreLayout;
    this.seekbarLayout = seekbarLayout;
    this.sendFeedbackButton = sendFeedbackButton;
    this.title = title;
    this.tvNotLikely = tvNotLikely;
    this.tvScore = tvScore;
    this.tvVeryLikely = tvVeryLikely;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still supplies layout params; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nps_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Fourteen lookups run top to bottom, and the first null ends the block, so only one id is
    // ever reported: if tv_score and beat_coins_text are both missing, beat_coins_text is named.
    missingId: {
      id = R.id.beat_coins_text;
      // findChildViewById is generic, so the cast to ResizeTextView happens at this assignment; a
      // view of another type under this id throws ClassCastException instead of the missing-view
      // error.
      ResizeTextView beatCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (beatCoinsText == null) {
        break missingId;
      }

      id = R.id.descriptive_text_view;
      HPTextView descriptiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptiveTextView == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.not_sure_button;
      ResizeTextView notSureButton = ViewBindings.findChildViewById(rootView, id);
      if (notSureButton == null) {
        break missingId;
      }

      id = R.id.nps_seekbar;
      ArcSeekBar npsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (npsSeekbar == null) {
        break missingId;
      }

      id = R.id.popup_layout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      FrameLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.send_feedback_button;
      HPTextView sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_not_likely;
      ResizeTextView tvNotLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLikely == null) {
        break missingId;
      }

      id = R.id.tv_score;
      HPTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_very_likely;
      ResizeTextView tvVeryLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryLikely == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several of them share a type,
      // such as the ResizeTextView and HPTextView groups, so swapping two would still compile but
      // bind the wrong views.
      return new NpsPopupBinding((RelativeLayout) rootView, beatCoinsText, descriptiveTextView,
          ivEmoji, ivFinger, notSureButton, npsSeekbar, popupLayout, scoreLayout, seekbarLayout,
          sendFeedbackButton, title, tvNotLikely, tvScore, tvVeryLikely);
    }
    // Converts the failing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
