/*
 * Binds the full cycle count header layout, a RelativeLayout root with one HPTextView, to a typed
 * field. inflate builds the tree and passes it to bind. bind requires the updated_items view and
 * throws with that id's name if it is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FullCycleCountHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView updatedItems;

  private FullCycleCountHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView updatedItems) {
    this.rootView = rootView;
    this.updatedItems = updatedItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullCycleCountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullCycleCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated unattached, then added only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.full_cycle_count_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullCycleCountHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only id this block can report is updated_items.
    missingId: {
      id = R.id.updated_items;
      HPTextView updatedItems = ViewBindings.findChildViewById(rootView, id);
      if (updatedItems == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new FullCycleCountHeaderBinding((RelativeLayout) rootView, updatedItems);
    }
    // getResourceName turns the id into a name of the form package:id/updated_items for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
