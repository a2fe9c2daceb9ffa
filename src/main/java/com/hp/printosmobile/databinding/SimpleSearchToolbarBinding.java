/*
 * Binds the simple_search_toolbar layout, whose root is an AppBarLayout, to five typed child
 * views. inflate builds the tree and calls bind. bind looks the children up by id in a fixed order
 * and constructs the binding only once all five are found. The first missing id stops the lookups
 * and is reported in a NullPointerException. A root of another type fails on the AppBarLayout
 * cast, but only after all the lookups succeed.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SimpleSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final HPEditText editTextSearch;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  /**
   * Typed as plain View, so the layout may use any view kind for this id.
   */
  @NonNull
  public final View toolbarUnderline;

  private SimpleSearchToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull HPEditText editTextSearch, @NonNull LinearLayout searchContainer,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle,
      @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  /**
   * Returns the narrower AppBarLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflater.inflate and attaches with addView afterwards, so bind always gets the
   * new root rather than the parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SimpleSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSearchToolbarBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text_search;
      HPEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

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

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all children exist.
      return new SimpleSearchToolbarBinding((AppBarLayout) rootView, editTextSearch, searchContainer,
          toolbar, toolbarDisplayTitle, toolbarUnderline);
    }
    // id holds the id of the failed lookup, and getResourceName gives its name for the message.
    // For example, it is toolbar when edit_text_search and search_container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
