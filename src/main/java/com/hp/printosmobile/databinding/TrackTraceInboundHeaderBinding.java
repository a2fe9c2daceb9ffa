/*
 * Binds the inbound header layout to a typed reference for its one required child, a title text
 * view. inflate loads the layout and passes the root to bind, which finds the title by id and
 * pairs it with the root LinearLayout that getRoot returns.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceInboundHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView headerTitle;

  private TrackTraceInboundHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceInboundHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceInboundHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is left to addView,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.track_trace_inbound_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceInboundHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // With a single lookup, the only break follows the assignment of header_title, so the error
    // can name nothing else.
    missingId: {
      id = R.id.header_title;
      HPTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a LinearLayout but does contain the
      // title fails with ClassCastException.
      return new TrackTraceInboundHeaderBinding((LinearLayout) rootView, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
