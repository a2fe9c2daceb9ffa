/*
 * Binds the week_content_segment_tab layout: a LinearLayout root holding one HPTextView with id
 * name. inflate builds the tree and passes its root to bind, which looks up that child and throws
 * NullPointerException with the id's resource name if it is absent. The root is stored twice, as
 * the private rootView returned by getRoot and as the public tab field.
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

public final class WeekContentSegmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView name;

  @NonNull
  public final LinearLayout tab;

  private WeekContentSegmentTabBinding(@NonNull LinearLayout rootView, @NonNull HPTextView name,
      @NonNull LinearLayout tab) {
    this.rootView = rootView;
    this.name = name;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekContentSegmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekContentSegmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_content_segment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekContentSegmentTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is a single lookup, so a break here can only mean R.id.name was not found, and the
    // message names that id.
    missingId: {
      id = R.id.name;
      HPTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // tab is the root cast to LinearLayout, not a separate child view.
      LinearLayout tab = (LinearLayout) rootView;

      return new WeekContentSegmentTabBinding((LinearLayout) rootView, name, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
