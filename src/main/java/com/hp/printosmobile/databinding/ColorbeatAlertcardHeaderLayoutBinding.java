/*
 * Wraps the alert card header layout, whose only bound child is the dismiss text view. inflate
 * builds R.layout.colorbeat_alertcard_header_layout, and bind looks up tv_dismiss under the
 * LinearLayout root, returning a binding or throwing if that view is absent.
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

public final class ColorbeatAlertcardHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView tvDismiss;

  private ColorbeatAlertcardHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView tvDismiss) {
    this.rootView = rootView;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorbeatAlertcardHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorbeatAlertcardHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater; a true attachToParent with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.colorbeat_alertcard_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorbeatAlertcardHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // With a single lookup, the only ID that can reach the throw below is R.id.tv_dismiss.
    missingId: {
      id = R.id.tv_dismiss;
      HPTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ColorbeatAlertcardHeaderLayoutBinding((LinearLayout) rootView, tvDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
