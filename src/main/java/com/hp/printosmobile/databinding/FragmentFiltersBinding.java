/*
 * Binds the fragment_filters layout, a relative-layout root holding an edit icon, a filter
 * container, apply and cancel text views, a tab layout and a view pager. inflate creates the root
 * and routes it to bind. bind resolves each child by ID in declaration order and throws, naming
 * the first absent one, so callers never receive a partly filled binding.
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
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final HPTextView filtersApplyButton;

  @NonNull
  public final HPTextView filtersCancelButton;

  @NonNull
  public final HPTabLayout slidingTabs;

  /**
   * Refers to the same object as rootView; bind assigns it from the root by cast rather than by
   * lookup.
   */
  @NonNull
  public final RelativeLayout touchOutside;

  @NonNull
  public final HPViewPager viewpager;

  private FragmentFiltersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView editIcon,
      @NonNull LinearLayout filterView, @NonNull HPTextView filtersApplyButton,
      @NonNull HPTextView filtersCancelButton, @NonNull HPTabLayout slidingTabs,
      @NonNull RelativeLayout touchOutside, @NonNull HPViewPager viewpager) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.filterView = filterView;
    this.filtersApplyButton = filtersApplyButton;
    this.filtersCancelButton = filtersCancelButton;
    this.slidingTabs = slidingTabs;
    this.touchOutside = touchOutside;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind expects.
    // parent only contributes layout parameters here. The optional addView below must not be
    // reached with a null parent.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path after the
    // block, with id recording which lookup failed.
    missingId: {
      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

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

      id = R.id.sliding_tabs;
      HPTabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as touchOutside. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout touchOutside = (RelativeLayout) rootView;

      id = R.id.viewpager;
      HPViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentFiltersBinding((RelativeLayout) rootView, editIcon, filterView,
          filtersApplyButton, filtersCancelButton, slidingTabs, touchOutside, viewpager);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout missing
    // only viewpager passes the first five checks and throws a NullPointerException naming
    // viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
