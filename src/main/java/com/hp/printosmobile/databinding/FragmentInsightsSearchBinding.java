/*
 * Binds the fragment_insights_search layout, whose LinearLayout root also serves as mainContent,
 * to fields for an app bar, a toolbar with an underline view, a scan icon, an autocomplete search
 * field, a progress bar and a results RecyclerView. The inflate overloads create the root detached
 * and optionally attach it, then defer to bind. bind checks seven ids in turn and builds the
 * binding only when all are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPAutoCompleteEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds no state beyond the view references, so a new binding must be created for each newly
 * inflated tree.
 */
public final class FragmentInsightsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final HPAutoCompleteEditText searchEditText;

  @NonNull
  public final MaterialProgressBar searchProgressBar;

  @NonNull
  public final RecyclerView searchResultsRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarUnderline;

  private FragmentInsightsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout mainContent, @NonNull ImageView scanIcon,
      @NonNull HPAutoCompleteEditText searchEditText,
      @NonNull MaterialProgressBar searchProgressBar, @NonNull RecyclerView searchResultsRv,
      @NonNull Toolbar toolbar, @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.scanIcon = scanIcon;
    this.searchEditText = searchEditText;
    this.searchProgressBar = searchProgressBar;
    this.searchResultsRv = searchResultsRv;
    this.toolbar = toolbar;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in this call so the returned view is the layout root. addView performs
    // the attachment, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_insights_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightsSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // A missing appbar stops the lookups at once, so the other ids are not checked and appbar is
      // the only one named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // main_content is the root itself, taken by a cast, so its id is never looked up. A
      // non-LinearLayout root throws ClassCastException here after appbar has been found.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.scan_icon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      HPAutoCompleteEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      // MaterialProgressBar comes from a third-party library, but the lookup and type cast work as
      // for the platform views.
      MaterialProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.search_results_rv;
      RecyclerView searchResultsRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      // toolbarUnderline is typed as plain View, so any view class with this id passes. Only its
      // absence fails.
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as the root and once as mainContent, so both
      // refer to the same LinearLayout.
      return new FragmentInsightsSearchBinding((LinearLayout) rootView, appbar, mainContent,
          scanIcon, searchEditText, searchProgressBar, searchResultsRv, toolbar, toolbarUnderline);
    }
    // The id left from the failed step becomes a resource name, such as package:id/toolbar when
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
