/*
 * Binds the content listing screen in the same way: inflate builds
 * R.layout.fragment_learn_with_hp_content_listing and hands its root to bind. bind finds four
 * views directly and wraps the error and toolbar includes in their own bindings, then returns a
 * binding whose root is a CoordinatorLayout. Any missing id ends in a NullPointerException naming
 * that id, so a partial binding is never returned.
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

public final class FragmentLearnWithHpContentListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final HPTextView emptyMsg;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  /**
   * Here the loading_indicator id is a ProgressBar, while in the categories layout it is a
   * ConstraintLayout; each binding types an id by its own layout.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LearnWithHpSimpleToolbarBinding toolbarLayout;

  /**
   * Private, so bind is the only way to create an instance, after every argument has been checked
   * for null.
   */
  private FragmentLearnWithHpContentListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView contentList, @NonNull LinearLayout emptyLayout,
      @NonNull HPTextView emptyMsg, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull ProgressBar loadingIndicator,
      @NonNull LearnWithHpSimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentList = contentList;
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
  public static FragmentLearnWithHpContentListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWithHpContentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_learn_with_hp_content_listing, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnWithHpContentListingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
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
      // Looked up as a plain View because ErrorLayoutBinding, not this class, binds the views
      // inside the include.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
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
      // An exception thrown here leaves the method directly rather than through the missingId
      // path.
      LearnWithHpSimpleToolbarBinding binding_toolbarLayout = LearnWithHpSimpleToolbarBinding.bind(toolbarLayout);

      // This cast throws ClassCastException if the root element is not a CoordinatorLayout, even
      // though all lookups succeeded.
      return new FragmentLearnWithHpContentListingBinding((CoordinatorLayout) rootView, contentList,
          emptyLayout, emptyMsg, binding_errorLayout, loadingIndicator, binding_toolbarLayout);
    }
    // Resolves the failed numeric id to its resource name. For example, a missing empty_msg gives
    // a message ending in id/empty_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
