/*
 * Binds the activity_learn_with_hp layout: a FrameLayout root holding an included data-state
 * layout and a FragmentContainerView. bind wraps the included view in its own binding, reuses the
 * root as fragmentContainer and looks up the container view. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivityLearnWithHpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutLearnWithHpDataStateBinding dataStateView;

  /**
   * Same object as the root, which bind casts to FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Looked up as a FragmentContainerView, so a view of another class under nav_host_fragment fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityLearnWithHpBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutLearnWithHpDataStateBinding dataStateView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.dataStateView = dataStateView;
    this.fragmentContainer = fragmentContainer;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnWithHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnWithHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout parameters; addView below does the attaching, which
    // keeps the FrameLayout root as bind's input.
    View root = inflater.inflate(R.layout.activity_learn_with_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnWithHpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data_state_view;
      View dataStateView = ViewBindings.findChildViewById(rootView, id);
      if (dataStateView == null) {
        break missingId;
      }
      // The nested bind checks the data-state layout's own children and may throw for one of them
      // before nav_host_fragment is searched.
      LayoutLearnWithHpDataStateBinding binding_dataStateView = LayoutLearnWithHpDataStateBinding.bind(dataStateView);

      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityLearnWithHpBinding((FrameLayout) rootView, binding_dataStateView,
          fragmentContainer, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
