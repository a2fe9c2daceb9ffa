/*
 * Binds a screen whose RelativeLayout root holds an error message text and a jobs list. bind looks
 * up the two children, uses the root itself as fragmentLayout, and throws with the resource name
 * of the first child it cannot find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentNext10JobsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView errorMsgTextView;

  /**
   * The same object as the root: bind casts rootView into this field rather than searching for it.
   */
  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RecyclerView jobsList;

  private FragmentNext10JobsBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView errorMsgTextView, @NonNull RelativeLayout fragmentLayout,
      @NonNull RecyclerView jobsList) {
    this.rootView = rootView;
    this.errorMsgTextView = errorMsgTextView;
    this.fragmentLayout = fragmentLayout;
    this.jobsList = jobsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNext10JobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNext10JobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself is returned; attaching happens separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_next_10_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNext10JobsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // If error_msg_text_view is missing, id still holds R.id.error_msg_text_view at the break, and
    // jobs_list is never searched.
    missingId: {
      id = R.id.error_msg_text_view;
      HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      // The root carries this ID and child lookups skip the root, so it is cast instead; a root of
      // any other type throws ClassCastException.
      RelativeLayout fragmentLayout = (RelativeLayout) rootView;

      id = R.id.jobs_list;
      RecyclerView jobsList = ViewBindings.findChildViewById(rootView, id);
      if (jobsList == null) {
        break missingId;
      }

      return new FragmentNext10JobsBinding((RelativeLayout) rootView, errorMsgTextView,
          fragmentLayout, jobsList);
    }
    // Puts the resource name of the missing view into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
