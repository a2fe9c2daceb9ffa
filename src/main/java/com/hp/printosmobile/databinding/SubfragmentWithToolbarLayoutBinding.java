/*
 * Binds subfragment_with_toolbar_layout, which is inflated straight into a caller's parent instead
 * of into a new root, so that parent becomes the binding's root. bind then finds the content
 * FrameLayout and the included toolbar under that root and wraps the toolbar in a
 * MenuToolbarBinding of its own.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class SubfragmentWithToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MenuToolbarBinding include;

  private SubfragmentWithToolbarLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout contentLayout, @NonNull MenuToolbarBinding include) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.include = include;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubfragmentWithToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no container of its own to hold its views, so a parent is required and its
    // absence fails before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent, which is why bind is then given
    // parent rather than a returned root.
    inflater.inflate(R.layout.subfragment_with_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SubfragmentWithToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's root is passed on to MenuToolbarBinding.bind, which checks that layout's own
      // children and can throw for one of them in turn.
      MenuToolbarBinding binding_include = MenuToolbarBinding.bind(include);

      return new SubfragmentWithToolbarLayoutBinding((View) rootView, contentLayout,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
