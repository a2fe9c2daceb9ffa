/*
 * Binds the fragment_histogram_break_down_root layout, a linear root holding a Material TabLayout
 * and a ViewPager2. inflate creates the root and hands it to bind, which finds the tab layout and
 * the pager by ID and throws, naming the first one absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;

public final class FragmentHistogramBreakDownRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentHistogramBreakDownRootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentContainer, @NonNull TabLayout slidingTabs,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistogramBreakDownRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistogramBreakDownRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so its own root is returned. parent, when given, only
    // supplies layout parameters, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_histogram_break_down_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistogramBreakDownRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentContainer is the root itself, taken by cast before any lookup, so it cannot be
      // reported missing. It is the same object that getRoot returns.
      LinearLayout parentContainer = (LinearLayout) rootView;

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentHistogramBreakDownRootBinding((LinearLayout) rootView, parentContainer,
          slidingTabs, viewpager);
    }
    // Example: a layout with sliding_tabs but no viewpager breaks at the second check, so id is
    // R.id.viewpager and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
