/*
 * Binds the view_service_call_header layout, a FrameLayout whose single referenced child is a
 * header text view. inflate creates the tree and forwards its root to bind. bind finds
 * header_text_view beneath the root and throws if it is absent, so the field is set whenever an
 * instance exists.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ViewServiceCallHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView headerTextView;

  private ViewServiceCallHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceCallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceCallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept out of parent during inflation so that this method, not the inflater,
    // decides whether to add it. The root still gets parent's layout params.
    View root = inflater.inflate(R.layout.view_service_call_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceCallHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    // With one lookup, the block either returns a binding or breaks with id equal to
    // header_text_view.
    missingId: {
      id = R.id.header_text_view;
      // The generic lookup infers its type from this assignment, so a view of another class under
      // this ID throws ClassCastException here.
      HPTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new ViewServiceCallHeaderBinding((FrameLayout) rootView, headerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
