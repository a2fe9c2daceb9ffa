/*
 * Binds the analytics portal layout, whose ConstraintLayout root doubles as the content field,
 * plus an included toolbar wrapped in its own MenuToolbarBinding. Both inflate overloads end in
 * bind, which looks up the include by id and throws with that id's name if it is absent.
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

public final class ActivityAnalyticsPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MenuToolbarBinding include;

  private ActivityAnalyticsPortalBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAnalyticsPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyticsPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_analytics_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyticsPortalBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root itself, as findChildViewById only searches below the root; there is no
      // lookup here, so this step never triggers the missing-id path.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's root is handed to MenuToolbarBinding, so its children are reached through
      // that nested binding; anything MenuToolbarBinding.bind throws passes straight out of this
      // method, not through the message below.
      MenuToolbarBinding binding_include = MenuToolbarBinding.bind(include);

      return new ActivityAnalyticsPortalBinding((ConstraintLayout) rootView, content,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
