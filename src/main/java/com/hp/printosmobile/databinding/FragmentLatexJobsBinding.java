/*
 * Binds the fragment_latex_jobs layout, a RelativeLayout root holding an error text view and a
 * RecyclerView, and exposes them as final fields. inflate creates the tree and hands it to bind.
 * bind looks up two IDs. The fragmentLayout field is not a lookup: it refers to the root itself.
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

public final class FragmentLatexJobsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView errorMsgTextView;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RecyclerView jobsList;

  private FragmentLatexJobsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentLatexJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for the manual addView; otherwise parent
   * only supplies layout params.
   */
  @NonNull
  public static FragmentLatexJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_latex_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatexJobsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.error_msg_text_view;
      HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout becomes fragmentLayout without any lookup, so it cannot be
      // missing, and fragmentLayout and getRoot() return the same object.
      RelativeLayout fragmentLayout = (RelativeLayout) rootView;

      id = R.id.jobs_list;
      RecyclerView jobsList = ViewBindings.findChildViewById(rootView, id);
      if (jobsList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes these casts throw ClassCastException.
      return new FragmentLatexJobsBinding((RelativeLayout) rootView, errorMsgTextView,
          fragmentLayout, jobsList);
    }
    // id is either error_msg_text_view or jobs_list, whichever was searched last. For example, if
    // jobs_list alone is absent, the message names jobs_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
