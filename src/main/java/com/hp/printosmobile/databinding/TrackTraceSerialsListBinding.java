/*
 * Binds the track_trace_serials_list layout, whose only bound child is a RecyclerView under a
 * LinearLayout root. inflate hands the new tree to bind, which returns the binding or throws a
 * NullPointerException if serials_list is not found below the root.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class TrackTraceSerialsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serialsList;

  private TrackTraceSerialsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serialsList) {
    this.rootView = rootView;
    this.serialsList = serialsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceSerialsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceSerialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_trace_serials_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceSerialsListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name it. With a single lookup, it is
    // always serials_list when the throw is reached.
    int id;
    missingId: {
      id = R.id.serials_list;
      RecyclerView serialsList = ViewBindings.findChildViewById(rootView, id);
      if (serialsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new TrackTraceSerialsListBinding((LinearLayout) rootView, serialsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
