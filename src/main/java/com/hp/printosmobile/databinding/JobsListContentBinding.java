/*
 * Binds the jobs list content: a header with a search-filter label and clear-search button, the
 * jobs RecyclerView and a no-data text. inflate puts the layout's views straight into a required
 * parent and binds that parent. As a result, getRoot returns the caller's ViewGroup rather than a
 * newly inflated view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class JobsListContentBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which is the parent when
   * created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HPTextView clearSearchButton;

  @NonNull
  public final RecyclerView jobsList;

  @NonNull
  public final HPTextView noDataTextView;

  @NonNull
  public final HPTextView searchFilteringLabel;

  @NonNull
  public final LinearLayout searchHeaderContainer;

  private JobsListContentBinding(@NonNull View rootView, @NonNull HPTextView clearSearchButton,
      @NonNull RecyclerView jobsList, @NonNull HPTextView noDataTextView,
      @NonNull HPTextView searchFilteringLabel, @NonNull LinearLayout searchHeaderContainer) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.jobsList = jobsList;
    this.noDataTextView = noDataTextView;
    this.searchFilteringLabel = searchFilteringLabel;
    this.searchHeaderContainer = searchHeaderContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobsListContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory, since the content is attached to it and it becomes the binding's root;
    // there is no one-argument inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the content to parent; its return value is not kept because
    // parent is what bind searches.
    inflater.inflate(R.layout.jobs_list_content, parent);
    return bind(parent);
  }

  @NonNull
  public static JobsListContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run clear_search_button, jobs_list, no_data_text_view, search_filtering_label,
      // search_header_container; the earliest missing one is reported.
      id = R.id.clear_search_button;
      HPTextView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.jobs_list;
      RecyclerView jobsList = ViewBindings.findChildViewById(rootView, id);
      if (jobsList == null) {
        break missingId;
      }

      id = R.id.no_data_text_view;
      HPTextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.search_filtering_label;
      HPTextView searchFilteringLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchFilteringLabel == null) {
        break missingId;
      }

      id = R.id.search_header_container;
      LinearLayout searchHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderContainer == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as root when every child is found.
      return new JobsListContentBinding(rootView, clearSearchButton, jobsList, noDataTextView,
          searchFilteringLabel, searchHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
