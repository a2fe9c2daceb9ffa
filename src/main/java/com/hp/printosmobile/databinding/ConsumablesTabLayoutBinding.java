/*
 * Wraps a tab layout whose LinearLayout root also serves as stateContainer and whose one looked-up
 * child is the title text view. inflate builds R.layout.consumables_tab_layout, and bind returns
 * the binding or throws if title is absent.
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

public final class ConsumablesTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final HPTextView title;

  private ConsumablesTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stateContainer, @NonNull HPTextView title) {
    this.rootView = rootView;
    this.stateContainer = stateContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumablesTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumablesTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only when asked and then needs a non-null parent; the parent passed here
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.consumables_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumablesTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Taken from the root without a lookup, so only title can be reported missing; the cast
      // requires a LinearLayout root.
      LinearLayout stateContainer = (LinearLayout) rootView;

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConsumablesTabLayoutBinding((LinearLayout) rootView, stateContainer, title);
    }
    // Can only ever name R.id.title, the single ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
