/*
 * Binds the channel_home_fragment layout to typed references for its RelativeLayout root and ten
 * child views. They include a RecyclerView, an HPEditText, a FloatingActionButton and a
 * FooterLayout. inflate produces the view tree and always ends in bind, which resolves every child
 * by id before the private constructor runs. A missing child stops binding with an exception that
 * names its resource. Only references are kept, so a binding is tied to the single tree it was
 * built from.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public final class ChannelHomeFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its RelativeLayout type matches the cast that bind applies to the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockingView;

  @NonNull
  public final FooterLayout bottomSheet;

  @NonNull
  public final RecyclerView channelOrganizationList;

  @NonNull
  public final HPEditText filterInputField;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FloatingActionButton searchActionButton;

  @NonNull
  public final ImageView searchBarCloseButton;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Reached only from bind once all ten lookups succeeded; with no setters and final fields, the
   * references never change after this.
   */
  private ChannelHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockingView, @NonNull FooterLayout bottomSheet,
      @NonNull RecyclerView channelOrganizationList, @NonNull HPEditText filterInputField,
      @NonNull FrameLayout listContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull FloatingActionButton searchActionButton, @NonNull ImageView searchBarCloseButton,
      @NonNull FrameLayout searchContainer, @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.blockingView = blockingView;
    this.bottomSheet = bottomSheet;
    this.channelOrganizationList = channelOrganizationList;
    this.filterInputField = filterInputField;
    this.listContainer = listContainer;
    this.loadingIndicator = loadingIndicator;
    this.searchActionButton = searchActionButton;
    this.searchBarCloseButton = searchBarCloseButton;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ChannelHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach gives the root parent-based layout
   * params; attaching afterwards with addView keeps the inflated view as root, and requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ChannelHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only finds views: it sets no text, listener, adapter or visibility, so those stay as the
   * layout defines them until callers change them.
   */
  @NonNull
  public static ChannelHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The labelled block replaces nested ifs: each failed lookup breaks out with id still set to
    // that view's resource id, and only a complete pass reaches the return.
    missingId: {
      id = R.id.blocking_view;
      // The result's type comes from the variable it is assigned to, so a child with this id but
      // another class fails with ClassCastException rather than returning null.
      ImageView blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FooterLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.channel_organization_list;
      RecyclerView channelOrganizationList = ViewBindings.findChildViewById(rootView, id);
      if (channelOrganizationList == null) {
        break missingId;
      }

      id = R.id.filter_input_field;
      HPEditText filterInputField = ViewBindings.findChildViewById(rootView, id);
      if (filterInputField == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.search_action_button;
      FloatingActionButton searchActionButton = ViewBindings.findChildViewById(rootView, id);
      if (searchActionButton == null) {
        break missingId;
      }

      id = R.id.search_bar_close_button;
      ImageView searchBarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCloseButton == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Checked last, so if search_view alone is missing the nine earlier lookups have all run
      // first and the exception names only search_view.
      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Argument order must match the constructor; several arguments share types such as ImageView
      // and FrameLayout, so a swap would compile yet bind the wrong views.
      return new ChannelHomeFragmentBinding((RelativeLayout) rootView, blockingView, bottomSheet,
          channelOrganizationList, filterInputField, listContainer, loadingIndicator,
          searchActionButton, searchBarCloseButton, searchContainer, searchView);
    }
    // getResourceName turns the int id into its package:id/name form for the message; the local
    // missingId may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
