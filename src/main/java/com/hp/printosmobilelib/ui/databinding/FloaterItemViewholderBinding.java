/*
 * Binds the floater_item_viewholder layout, a RelativeLayout root holding one HPTextView label.
 * Callers either inflate a new tree through inflate, which passes it on to bind, or call bind on a
 * tree they already hold. Both paths end in a binding whose field points straight at the label, so
 * no later findViewById is needed.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FloaterItemViewholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView tvFloaterActionLabel;

  private FloaterItemViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView tvFloaterActionLabel) {
    this.rootView = rootView;
    this.tvFloaterActionLabel = tvFloaterActionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloaterItemViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloaterItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree, while the parent still supplies
    // layout params for the root. Attaching happens below only on request, and then parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.floater_item_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloaterItemViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_floater_action_label;
      HPTextView tvFloaterActionLabel = ViewBindings.findChildViewById(rootView, id);
      // When the label is absent, this leaves the block with id still set to its resource, so the
      // exception below names it.
      if (tvFloaterActionLabel == null) {
        break missingId;
      }

      return new FloaterItemViewholderBinding((RelativeLayout) rootView, tvFloaterActionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
