/*
 * Collects the views of a search screen: a back button and a text field inside an app bar and
 * toolbar, a filter list, a results list, and separate hint and empty-state messages. The inflate
 * overloads load the layout and pass the root to bind. bind finds the ten children in order and
 * stops at the first one absent, throwing with its resource name. No field holds the root itself,
 * so every field comes from a child lookup.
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
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Only bind creates instances; the root is cast to CoordinatorLayout there, so a root of any other
 * type throws ClassCastException.
 */
public final class FragmentLearnWithHpSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * contentList and filtersList are separate RecyclerViews found under different IDs, so each
   * needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final HPTextView emptyMsg;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final HPTextView hintMsg;

  @NonNull
  public final AppBarLayout searchBar;

  @NonNull
  public final HPEditText searchView;

  /**
   * This is the AndroidX Toolbar from androidx.appcompat, as the import shows, not
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentLearnWithHpSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView contentList,
      @NonNull LinearLayout emptyLayout, @NonNull HPTextView emptyMsg,
      @NonNull RecyclerView filtersList, @NonNull LinearLayout hintLayout,
      @NonNull HPTextView hintMsg, @NonNull AppBarLayout searchBar, @NonNull HPEditText searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentList = contentList;
    this.emptyLayout = emptyLayout;
    this.emptyMsg = emptyMsg;
    this.filtersList = filtersList;
    this.hintLayout = hintLayout;
    this.hintMsg = hintMsg;
    this.searchBar = searchBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnWithHpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWithHpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root; a non-null parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_learn_with_hp_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnWithHpSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Lookups run in field order and each sets id first; if back_button is found but content_list
    // is not, the break leaves id as R.id.content_list and the remaining views are skipped.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.hint_layout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_msg;
      HPTextView hintMsg = ViewBindings.findChildViewById(rootView, id);
      if (hintMsg == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AppBarLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      HPEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new FragmentLearnWithHpSearchBinding((CoordinatorLayout) rootView, backButton,
          contentList, emptyLayout, emptyMsg, filtersList, hintLayout, hintMsg, searchBar,
          searchView, toolbar);
    }
    // Converts the remembered ID to its resource name, so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
