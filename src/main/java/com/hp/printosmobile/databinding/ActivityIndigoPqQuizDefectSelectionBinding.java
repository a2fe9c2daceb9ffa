/*
 * Gives typed access to the thirteen child views of the activity_indigo_pq_quiz_defect_selection
 * layout, whose root is a LinearLayout. Both inflate overloads create the tree detached and pass
 * it to bind, and bind can also be applied to a tree inflated elsewhere. bind checks each id in
 * declaration order, stops at the first absent view and throws a NullPointerException carrying
 * that id's resource name. Otherwise it passes every found view to the private constructor, which
 * only stores them.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityIndigoPqQuizDefectSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView backButton;

  @NonNull
  public final HPTextView beatCoinLabel;

  @NonNull
  public final FrameLayout beatCoinSlider;

  @NonNull
  public final HPTextView closeButton;

  @NonNull
  public final RecyclerView defectList;

  @NonNull
  public final FrameLayout footerSection;

  @NonNull
  public final FrameLayout headerSection;

  @NonNull
  public final HPTextView headerTitle;

  /**
   * Typed as FrameLayout here, so only container methods are available on it, unlike the
   * ProgressBar bound to the same id in the maintenance-issue and image-inspector screens.
   */
  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final HPTextView playAgainButton;

  @NonNull
  public final HPTextView previewImageButton;

  @NonNull
  public final LinearLayout thanksForPlayingHeader;

  /**
   * A FrameLayout here, while the quiz screen binds toolbar as an appcompat Toolbar; the type
   * follows each layout, not the id name.
   */
  @NonNull
  public final FrameLayout toolbar;

  /**
   * Reached only from bind, so all fourteen arguments, the root included, are already known to be
   * non-null.
   */
  private ActivityIndigoPqQuizDefectSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView backButton, @NonNull HPTextView beatCoinLabel,
      @NonNull FrameLayout beatCoinSlider, @NonNull HPTextView closeButton,
      @NonNull RecyclerView defectList, @NonNull FrameLayout footerSection,
      @NonNull FrameLayout headerSection, @NonNull HPTextView headerTitle,
      @NonNull FrameLayout loadingIndicator, @NonNull HPTextView playAgainButton,
      @NonNull HPTextView previewImageButton, @NonNull LinearLayout thanksForPlayingHeader,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.beatCoinLabel = beatCoinLabel;
    this.beatCoinSlider = beatCoinSlider;
    this.closeButton = closeButton;
    this.defectList = defectList;
    this.footerSection = footerSection;
    this.headerSection = headerSection;
    this.headerTitle = headerTitle;
    this.loadingIndicator = loadingIndicator;
    this.playAgainButton = playAgainButton;
    this.previewImageButton = previewImageButton;
    this.thanksForPlayingHeader = thanksForPlayingHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndigoPqQuizDefectSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndigoPqQuizDefectSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params to the root but leaves
    // adding the view to the branch below.
    View root = inflater.inflate(R.layout.activity_indigo_pq_quiz_defect_selection, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndigoPqQuizDefectSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set to that view's
    // resource, so later views are never searched.
    missingId: {
      id = R.id.back_button;
      HPTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.beat_coin_label;
      HPTextView beatCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (beatCoinLabel == null) {
        break missingId;
      }

      id = R.id.beat_coin_slider;
      FrameLayout beatCoinSlider = ViewBindings.findChildViewById(rootView, id);
      if (beatCoinSlider == null) {
        break missingId;
      }

      id = R.id.close_button;
      HPTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.defect_list;
      RecyclerView defectList = ViewBindings.findChildViewById(rootView, id);
      if (defectList == null) {
        break missingId;
      }

      id = R.id.footer_section;
      FrameLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.header_section;
      FrameLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      // header_title is also bound by the quiz screen; ids are resolved only within this root, so
      // the two never collide.
      id = R.id.header_title;
      HPTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.play_again_button;
      HPTextView playAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (playAgainButton == null) {
        break missingId;
      }

      id = R.id.preview_image_button;
      HPTextView previewImageButton = ViewBindings.findChildViewById(rootView, id);
      if (previewImageButton == null) {
        break missingId;
      }

      id = R.id.thanks_for_playing_header;
      LinearLayout thanksForPlayingHeader = ViewBindings.findChildViewById(rootView, id);
      if (thanksForPlayingHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind receives a root of another type.
      return new ActivityIndigoPqQuizDefectSelectionBinding((LinearLayout) rootView, backButton,
          beatCoinLabel, beatCoinSlider, closeButton, defectList, footerSection, headerSection,
          headerTitle, loadingIndicator, playAgainButton, previewImageButton,
          thanksForPlayingHeader, toolbar);
    }
    // If, say, play_again_button is absent, id holds R.id.play_again_button at the break and the
    // exception message ends in id/play_again_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
