/*
 * Binds the dialog_scitex_part_actions layout, which has one required child, items_recycler; bind
 * looks it up, reuses the root FrameLayout as touchOutside and builds the binding, and inflate
 * builds the layout before handing its root to bind.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class DialogScitexPartActionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * The same object as the root, so getRoot and touchOutside return one FrameLayout.
   */
  @NonNull
  public final FrameLayout touchOutside;

  private DialogScitexPartActionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView itemsRecycler, @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.itemsRecycler = itemsRecycler;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScitexPartActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScitexPartActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scitex_part_actions, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which this line dereferences.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScitexPartActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.items_recycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // The root is cast only after items_recycler was found, so a missing recycler is reported
      // before a wrong root type.
      FrameLayout touchOutside = (FrameLayout) rootView;

      return new DialogScitexPartActionsBinding((FrameLayout) rootView, itemsRecycler,
          touchOutside);
    }
    // With one lookup, id can only be R.id.items_recycler at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
