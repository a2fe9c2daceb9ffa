/*
 * Binds the item_learning_content_header layout, a FrameLayout root that holds one required text
 * view. Either inflate overload inflates the layout and calls bind. bind looks up header_name and
 * returns the binding, or throws a NullPointerException naming that id if the view is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemLearningContentHeaderBinding implements ViewBinding {
  /**
   * The FrameLayout root, taken from the view passed to bind rather than searched for.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only required child; bind fails without it.
   */
  @NonNull
  public final HPTextView headerName;

  private ItemLearningContentHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView headerName) {
    this.rootView = rootView;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root. Any attachment follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_learning_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningContentHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.header_name;
      HPTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new ItemLearningContentHeaderBinding((FrameLayout) rootView, headerName);
    }
    // With a single lookup, the only name this can report is the one for header_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
