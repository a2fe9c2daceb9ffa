/*
 * Binds the histogram breakdown screen: a root linear layout holding a frame for a fragment and an
 * included toolbar. bind finds the frame and the toolbar include by id. It then hands the
 * include's root view to SimpleToolbarBinding.bind, so the toolbar is exposed as a nested binding
 * rather than a plain view. parentContainer is the root itself and shares its identity with
 * getRoot().
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivityHistogramBreakDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private ActivityHistogramBreakDownBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout parentContainer,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.parentContainer = parentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistogramBreakDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistogramBreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root, not parent, is returned. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_histogram_break_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistogramBreakDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken by cast because the root is not among the searched descendants. It needs no id and
      // cannot lead to the missing-view path.
      LinearLayout parentContainer = (LinearLayout) rootView;

      id = R.id.toolbar_layout;
      // An include is found by the id on its include tag and comes back as a plain View; only its
      // presence is checked here.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the include is found. Any exception it throws propagates
      // out of this method unchanged, since nothing here catches it.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      return new ActivityHistogramBreakDownBinding((LinearLayout) rootView, fragmentContainer,
          parentContainer, binding_toolbarLayout);
    }
    // For example, if fragment_container is found but the toolbar include is not, id was
    // reassigned before that check, so the message names toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
