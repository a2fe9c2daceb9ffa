/*
 * Binds the activity_lfpro_jobs layout. Its ConstraintLayout root is exposed both through getRoot
 * and as content, and an included toolbar is reached through a nested MenuToolbarBinding. The
 * include id is the only id this bind checks itself, and its absence ends in a
 * NullPointerException naming it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivityLfproJobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MenuToolbarBinding include;

  private ActivityLfproJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull MenuToolbarBinding include) {
    this.rootView = rootView;
    this.content = content;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLfproJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLfproJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent is joined by addView, so bind still gets the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.activity_lfpro_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLfproJobsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before include is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // MenuToolbarBinding.bind then checks the toolbar's own children and may throw for one of
      // them.
      MenuToolbarBinding binding_include = MenuToolbarBinding.bind(include);

      return new ActivityLfproJobsBinding((ConstraintLayout) rootView, content, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
