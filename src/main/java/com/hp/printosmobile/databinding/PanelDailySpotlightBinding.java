/*
 * Binds the panel_daily_spotlight layout: a LinearLayout root with next and previous image buttons
 * and a HorizontalInfiniteCycleViewPager. inflate creates the layout and calls bind. bind looks up
 * the three children by id in order and takes the root itself as panelSpotlight. It throws naming
 * the first missing id.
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

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.hp.printosmobile.R;

public final class PanelDailySpotlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageView buttonPrevious;

  /**
   * Same object as the private root, obtained by a cast in bind.
   */
  @NonNull
  public final LinearLayout panelSpotlight;

  @NonNull
  public final HorizontalInfiniteCycleViewPager spotlightPager;

  private PanelDailySpotlightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonNext, @NonNull ImageView buttonPrevious,
      @NonNull LinearLayout panelSpotlight,
      @NonNull HorizontalInfiniteCycleViewPager spotlightPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.panelSpotlight = panelSpotlight;
    this.spotlightPager = spotlightPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelDailySpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelDailySpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the panel root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.panel_daily_spotlight, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelDailySpotlightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.button_next;
      ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_previous;
      ImageView buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      // The panel is the root itself, cast rather than looked up, so it never triggers the
      // missing-view path; a root that is not a LinearLayout throws ClassCastException here, after
      // both buttons are found but before spotlight_pager is checked.
      LinearLayout panelSpotlight = (LinearLayout) rootView;

      id = R.id.spotlight_pager;
      HorizontalInfiniteCycleViewPager spotlightPager = ViewBindings.findChildViewById(rootView, id);
      if (spotlightPager == null) {
        break missingId;
      }

      return new PanelDailySpotlightBinding((LinearLayout) rootView, buttonNext, buttonPrevious,
          panelSpotlight, spotlightPager);
    }
    // Example: both buttons present and spotlight_pager absent leaves id at R.id.spotlight_pager,
    // so the message names id/spotlight_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
