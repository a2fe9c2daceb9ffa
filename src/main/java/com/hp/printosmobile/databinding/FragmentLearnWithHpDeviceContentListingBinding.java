/*
 * Gives typed access to the views of a content listing layout whose root is a CoordinatorLayout.
 * The inflate methods create the layout and pass its root to bind. bind checks nine ids in order
 * and throws with the resource name of the first one absent; otherwise it builds the instance
 * through the private constructor. The references are final, so one object stays tied to one
 * inflated tree.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentLearnWithHpDeviceContentListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final HPTabLayout categoryTabs;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final HPTextView emptyMsg;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final AppBarLayout searchBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  /**
   * Private, so every instance comes from bind with all nine references checked for null.
   */
  private FragmentLearnWithHpDeviceContentListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull HPTabLayout categoryTabs,
      @NonNull RecyclerView contentList, @NonNull LinearLayout emptyLayout,
      @NonNull HPTextView emptyMsg, @NonNull RecyclerView filtersList, @NonNull AppBarLayout searchBar,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryTabs = categoryTabs;
    this.contentList = contentList;
    this.emptyLayout = emptyLayout;
    this.emptyMsg = emptyMsg;
    this.filtersList = filtersList;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnWithHpDeviceContentListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWithHpDeviceContentListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching through the inflater would return the
    // parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_learn_with_hp_device_content_listing, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id below, and it must be a CoordinatorLayout, or the cast in the
   * return statement throws ClassCastException.
   */
  @NonNull
  public static FragmentLearnWithHpDeviceContentListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the failing id in id for the throw after the block; falling through to the
    // return means all lookups succeeded.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.category_tabs;
      HPTabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_msg;
      HPTextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.filters_list;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AppBarLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Here toolbar must be an appcompat Toolbar. The same id name is a ConstraintLayout in the
      // course details layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters.
      return new FragmentLearnWithHpDeviceContentListingBinding((CoordinatorLayout) rootView,
          backButton, categoryTabs, contentList, emptyLayout, emptyMsg, filtersList, searchBar,
          toolbar, toolbarDisplayTitle);
    }
    // id holds the first id not found. Its resource name becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
