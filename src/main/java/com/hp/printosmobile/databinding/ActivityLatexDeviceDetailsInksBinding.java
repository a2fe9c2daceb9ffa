/*
 * Binds a CardView-rooted layout for ink levels to an object with non-null typed references to its
 * title, "not available" text, list container, recycler view, separator, header, overlay, share
 * button and details link. Inflating goes through bind. bind resolves each child by ID in a fixed
 * order and either returns a complete binding or throws naming the first missing ID.
 * inkLevelLayout is the root card itself, not a separate child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLatexDeviceDetailsInksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HPTextView inkDataNaTextView;

  /**
   * Set by bind to the root itself, so it is always the same object getRoot() returns.
   */
  @NonNull
  public final CardView inkLevelLayout;

  @NonNull
  public final HPTextView inkLevelTitleTextView;

  @NonNull
  public final LinearLayout inkList;

  /**
   * bind only finds this view; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView inkRecyclerView;

  @NonNull
  public final View inkTitleSeparator;

  @NonNull
  public final LinearLayout inksCardHeader;

  @NonNull
  public final View inksCardOverlay;

  @NonNull
  public final ImageView inksShareButton;

  @NonNull
  public final HPTextView moreDetailsView;

  private ActivityLatexDeviceDetailsInksBinding(@NonNull CardView rootView,
      @NonNull HPTextView inkDataNaTextView, @NonNull CardView inkLevelLayout,
      @NonNull HPTextView inkLevelTitleTextView, @NonNull LinearLayout inkList,
      @NonNull RecyclerView inkRecyclerView, @NonNull View inkTitleSeparator,
      @NonNull LinearLayout inksCardHeader, @NonNull View inksCardOverlay,
      @NonNull ImageView inksShareButton, @NonNull HPTextView moreDetailsView) {
    this.rootView = rootView;
    this.inkDataNaTextView = inkDataNaTextView;
    this.inkLevelLayout = inkLevelLayout;
    this.inkLevelTitleTextView = inkLevelTitleTextView;
    this.inkList = inkList;
    this.inkRecyclerView = inkRecyclerView;
    this.inkTitleSeparator = inkTitleSeparator;
    this.inksCardHeader = inksCardHeader;
    this.inksCardOverlay = inksCardOverlay;
    this.inksShareButton = inksShareButton;
    this.moreDetailsView = moreDetailsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatexDeviceDetailsInksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated with no container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsInksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_latex_device_details_inks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsInksBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out to the throw below with id still set to that ID.
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.ink_data_na_text_view;
      HPTextView inkDataNaTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkDataNaTextView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so id is unchanged. A root that is not a
      // CardView throws ClassCastException here, not the missing-view error.
      CardView inkLevelLayout = (CardView) rootView;

      id = R.id.ink_level_title_text_view;
      HPTextView inkLevelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkLevelTitleTextView == null) {
        break missingId;
      }

      id = R.id.ink_list;
      LinearLayout inkList = ViewBindings.findChildViewById(rootView, id);
      if (inkList == null) {
        break missingId;
      }

      id = R.id.ink_recycler_view;
      RecyclerView inkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inkRecyclerView == null) {
        break missingId;
      }

      id = R.id.ink_title_separator;
      View inkTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (inkTitleSeparator == null) {
        break missingId;
      }

      id = R.id.inks_card_header;
      LinearLayout inksCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (inksCardHeader == null) {
        break missingId;
      }

      id = R.id.inks_card_overlay;
      View inksCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inksCardOverlay == null) {
        break missingId;
      }

      id = R.id.inks_share_button;
      ImageView inksShareButton = ViewBindings.findChildViewById(rootView, id);
      if (inksShareButton == null) {
        break missingId;
      }

      id = R.id.more_details_view;
      HPTextView moreDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsView == null) {
        break missingId;
      }

      // This second cast of the root matches the one for inkLevelLayout, so it cannot fail at this
      // point.
      return new ActivityLatexDeviceDetailsInksBinding((CardView) rootView, inkDataNaTextView,
          inkLevelLayout, inkLevelTitleTextView, inkList, inkRecyclerView, inkTitleSeparator,
          inksCardHeader, inksCardOverlay, inksShareButton, moreDetailsView);
    }
    // getResourceName maps the failing ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
