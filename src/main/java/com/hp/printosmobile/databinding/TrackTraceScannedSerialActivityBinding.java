/*
 * Gives typed access to the views of the track_trace_scanned_serial_activity layout. inflate
 * creates the tree and passes it to bind, which looks up four required children in order. If any
 * child is absent, bind throws and names the first missing ID. The root itself doubles as
 * cardLayout.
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
import com.hp.printosmobile.presentation.modules.supplies.shared_components.TrackTraceSerialsListViewComponent;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceScannedSerialActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through one are seen through the other.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final FrameLayout doneButtonLayout;

  @NonNull
  public final HPTextView finishButton;

  @NonNull
  public final TrackTraceSerialsListViewComponent trackTraceSerialListComponent;

  @NonNull
  public final HPTextView warningMsgTextView;

  private TrackTraceScannedSerialActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull FrameLayout doneButtonLayout,
      @NonNull HPTextView finishButton,
      @NonNull TrackTraceSerialsListViewComponent trackTraceSerialListComponent,
      @NonNull HPTextView warningMsgTextView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.doneButtonLayout = doneButtonLayout;
    this.finishButton = finishButton;
    this.trackTraceSerialListComponent = trackTraceSerialListComponent;
    this.warningMsgTextView = warningMsgTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceScannedSerialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceScannedSerialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params, while attaching stays
    // under the attachToParent flag. parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.track_trace_scanned_serial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceScannedSerialActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here because the root view is this layout. id is not set, so a root of
      // the wrong type fails with ClassCastException rather than the missing-view message.
      LinearLayout cardLayout = (LinearLayout) rootView;

      // From here each lookup records its ID before searching, so a failure is reported by name;
      // for example, a missing finish_button leaves id at R.id.finish_button when the block is
      // left.
      id = R.id.done_button_layout;
      FrameLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonLayout == null) {
        break missingId;
      }

      id = R.id.finish_button;
      HPTextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.track_trace_serial_list_component;
      TrackTraceSerialsListViewComponent trackTraceSerialListComponent = ViewBindings.findChildViewById(rootView, id);
      if (trackTraceSerialListComponent == null) {
        break missingId;
      }

      id = R.id.warning_msg_text_view;
      HPTextView warningMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningMsgTextView == null) {
        break missingId;
      }

      return new TrackTraceScannedSerialActivityBinding((LinearLayout) rootView, cardLayout,
          doneButtonLayout, finishButton, trackTraceSerialListComponent, warningMsgTextView);
    }
    // Reached only through a break, when id holds the ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
