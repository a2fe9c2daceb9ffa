/*
 * Holds typed references to the views of the fragment_ranked_names layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each required child by id, stops at the first one missing and throws with its
 * resource name; otherwise it passes every view to the private constructor. The root view also
 * fills the touchOutside field, so the instance holds that one object under two names.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentRankedNamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final HPTextView filtersApplyButton;

  @NonNull
  public final HPTextView filtersCancelButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final HPTabLayout slidingTabs;

  /**
   * The same object as rootView: bind assigns the root itself here instead of searching for a
   * child, so getRoot() and touchOutside are identical.
   */
  @NonNull
  public final RelativeLayout touchOutside;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each final field is set
   * once and is never null.
   */
  private FragmentRankedNamesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterView, @NonNull HPTextView filtersApplyButton,
      @NonNull HPTextView filtersCancelButton, @NonNull ProgressBar loadingView,
      @NonNull HPTabLayout slidingTabs, @NonNull RelativeLayout touchOutside,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.filtersApplyButton = filtersApplyButton;
    this.filtersCancelButton = filtersCancelButton;
    this.loadingView = loadingView;
    this.slidingTabs = slidingTabs;
    this.touchOutside = touchOutside;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentRankedNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankedNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is false here and done by addView below, so the inflater returns the layout root rather than
    // the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.fragment_ranked_names, parent, false);
    // attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankedNamesBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Each step sets id before its search, so a break leaves id naming the first missing view, and
    // later views are not checked.
    missingId: {
      id = R.id.filter_view;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.filters_apply_button;
      HPTextView filtersApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersApplyButton == null) {
        break missingId;
      }

      id = R.id.filters_cancel_button;
      HPTextView filtersCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersCancelButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      HPTabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout touchOutside = (RelativeLayout) rootView;

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast again for the rootView
      // field.
      return new FragmentRankedNamesBinding((RelativeLayout) rootView, filterView, filtersApplyButton,
          filtersCancelButton, loadingView, slidingTabs, touchOutside, viewpager);
    }
    // getResourceName turns the numeric id into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
