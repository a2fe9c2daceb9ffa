/*
 * Binds the search screen layout by inflating it or taking an existing root and resolving its
 * bottom sheet, text input, action button, bar button and inner search view into final fields.
 * Every path ends in bind, which stops at the first absent id and throws with that id's resource
 * name. The root FrameLayout fills both the private root and searchLayout. Two fields use types
 * from outside the platform, a FooterLayout and a material FloatingActionButton, so the layout
 * must declare those exact classes or subclasses of them.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the fab-transition FooterLayout, so the bottom_sheet view in the layout must be of
   * that class for bind's cast to succeed.
   */
  @NonNull
  public final FooterLayout bottomSheet;

  @NonNull
  public final HPEditText filterInputField;

  @NonNull
  public final FloatingActionButton searchActionButton;

  @NonNull
  public final ImageView searchBarButton;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private SearchLayoutBinding(@NonNull FrameLayout rootView, @NonNull FooterLayout bottomSheet,
      @NonNull HPEditText filterInputField, @NonNull FloatingActionButton searchActionButton,
      @NonNull ImageView searchBarButton, @NonNull FrameLayout searchLayout,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.filterInputField = filterInputField;
    this.searchActionButton = searchActionButton;
    this.searchBarButton = searchBarButton;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the search layout detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind always receives the search layout root rather
    // than a parent.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent is not allowed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // The lookup covers the root's descendants. A view with this id but another class fails with
      // ClassCastException at the assignment.
      FooterLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.filter_input_field;
      HPEditText filterInputField = ViewBindings.findChildViewById(rootView, id);
      if (filterInputField == null) {
        break missingId;
      }

      id = R.id.search_action_button;
      FloatingActionButton searchActionButton = ViewBindings.findChildViewById(rootView, id);
      if (searchActionButton == null) {
        break missingId;
      }

      id = R.id.search_bar_button;
      ImageView searchBarButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarButton == null) {
        break missingId;
      }

      // The root is the search layout, so it is cast rather than looked up. A root that is not a
      // FrameLayout throws ClassCastException here, before the inner search view is checked.
      FrameLayout searchLayout = (FrameLayout) rootView;

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchLayoutBinding((FrameLayout) rootView, bottomSheet, filterInputField,
          searchActionButton, searchBarButton, searchLayout, searchView);
    }
    // Only a break reaches here, so id names the first absent view; for example, a layout without
    // the inner search view gives a name ending in id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
