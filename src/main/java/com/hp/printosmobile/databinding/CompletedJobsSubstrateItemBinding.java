/*
 * Wraps a list item showing a bullet and a substrate name. inflate builds
 * R.layout.completed_jobs_substrate_item, and bind looks up the two text views under the
 * LinearLayout root. It returns them in a binding or throws a NullPointerException naming the
 * first one not found.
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

public final class CompletedJobsSubstrateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView bullet;

  @NonNull
  public final HPTextView substrateName;

  private CompletedJobsSubstrateItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView bullet, @NonNull HPTextView substrateName) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.substrateName = substrateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedJobsSubstrateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedJobsSubstrateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attaching happens in addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.completed_jobs_substrate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedJobsSubstrateItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // bullet is checked before substrate_name, so if both are missing the message names bullet.
    missingId: {
      id = R.id.bullet;
      HPTextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.substrate_name;
      HPTextView substrateName = ViewBindings.findChildViewById(rootView, id);
      if (substrateName == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires a LinearLayout root.
      return new CompletedJobsSubstrateItemBinding((LinearLayout) rootView, bullet, substrateName);
    }
    // Maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
