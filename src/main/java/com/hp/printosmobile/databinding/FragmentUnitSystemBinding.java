/*
 * Gives typed access to the unit-system screen layout: a RelativeLayout root holding a done
 * button, a progress bar and a RecyclerView. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id and builds the holder only when all three are found;
 * otherwise it throws, naming the first id that was missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;

public final class FragmentUnitSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton doneButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView unitSystemList;

  private FragmentUnitSystemBinding(@NonNull RelativeLayout rootView, @NonNull HPButton doneButton,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView unitSystemList) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.loadingView = loadingView;
    this.unitSystemList = unitSystemList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps attaching under this method's own
    // flag, while a given parent still supplies layout params. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_unit_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitSystemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps out of this labelled block to the shared error path, with id still
    // holding the id that failed; reaching the return means all three views were found.
    missingId: {
      id = R.id.done_button;
      HPButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.unit_system_list;
      RecyclerView unitSystemList = ViewBindings.findChildViewById(rootView, id);
      if (unitSystemList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of any other type throws
      // ClassCastException here.
      return new FragmentUnitSystemBinding((RelativeLayout) rootView, doneButton, loadingView,
          unitSystemList);
    }
    // Example: if done_button is found but loading_view is not, id is R.id.loading_view and the
    // message ends with a name of the form package:id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
