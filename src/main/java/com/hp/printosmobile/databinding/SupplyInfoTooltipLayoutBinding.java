/*
 * Gives typed access to the tooltip layout: a LinearLayout root holding one HPTextView. Either
 * inflate overload builds the view tree and passes it to bind. bind checks that the child exists
 * and then wraps both views. bind can also be called on a view that is already inflated.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupplyInfoTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView hintTextView;

  private SupplyInfoTooltipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView hintTextView) {
    this.rootView = rootView;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyInfoTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyInfoTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still sets the root's layout params, but attaching happens below. That way bind
    // gets the layout root and not the parent, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.supply_info_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyInfoTooltipLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error path below.
    int id;
    missingId: {
      id = R.id.hint_text_view;
      HPTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        // id still holds the id that was not found, so the message below names it.
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SupplyInfoTooltipLayoutBinding((LinearLayout) rootView, hintTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
