/*
 * Holds typed references to the views of a screen with a list, an empty state with its message, a
 * loading indicator and two included layouts, each wrapped in its own binding. inflate loads the
 * layout and hands its root to bind. bind checks the six children in order and throws with the
 * resource name of the first one missing, so a returned binding has every field set.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Only bind creates instances; there the root is cast to CoordinatorLayout, so a root of any other
 * type throws ClassCastException.
 */
public final class FragmentLearnWithHpMyCertificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView certificationList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final HPTextView emptyMsg;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Wraps the included toolbar layout, so its children are reached through this nested binding's
   * fields.
   */
  @NonNull
  public final LearnWithHpSimpleToolbarBinding toolbarLayout;

  private FragmentLearnWithHpMyCertificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView certificationList, @NonNull LinearLayout emptyLayout,
      @NonNull HPTextView emptyMsg, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull ProgressBar loadingIndicator, @NonNull LearnWithHpSimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.certificationList = certificationList;
    this.emptyLayout = emptyLayout;
    this.emptyMsg = emptyMsg;
    this.errorLayout = errorLayout;
    this.loadingIndicator = loadingIndicator;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnWithHpMyCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWithHpMyCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself, and a non-null parent still supplies
    // layout params; the view is attached below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learn_with_hp_my_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnWithHpMyCertificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // id is set before each lookup, so on a break it still holds the missing view's ID; if
    // certification_list and empty_layout exist but empty_msg does not, the message names
    // empty_msg and error_layout is never searched.
    missingId: {
      id = R.id.certification_list;
      RecyclerView certificationList = ViewBindings.findChildViewById(rootView, id);
      if (certificationList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_msg;
      HPTextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Each included layout is wrapped right after its own null check, so the nested bind calls
      // never receive null from here.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LearnWithHpSimpleToolbarBinding binding_toolbarLayout = LearnWithHpSimpleToolbarBinding.bind(toolbarLayout);

      return new FragmentLearnWithHpMyCertificationBinding((CoordinatorLayout) rootView,
          certificationList, emptyLayout, emptyMsg, binding_errorLayout, loadingIndicator,
          binding_toolbarLayout);
    }
    // Resolves the failing ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
