/*
 * Binds the received-items popup layout to typed view references: the box and unit layout, the
 * title, the item name and number text views, and the ok and cancel buttons. inflate loads the
 * layout and passes its root to bind. bind finds each child by id, casts the root to serve as
 * contentLayout, and returns an instance holding everything. getRoot and contentLayout give the
 * same RelativeLayout. An absent child makes bind throw a NullPointerException naming the first
 * missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceReceivedPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoxesAndUnitsLayout boxesUnitsLayout;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * Not looked up by id; bind takes the root itself for this field.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView itemNameTextView;

  @NonNull
  public final HPTextView itemNumberTextView;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final HPTextView title;

  private TrackTraceReceivedPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull BoxesAndUnitsLayout boxesUnitsLayout, @NonNull HPTextView cancelButton,
      @NonNull RelativeLayout contentLayout, @NonNull HPTextView itemNameTextView,
      @NonNull HPTextView itemNumberTextView, @NonNull HPTextView okButton,
      @NonNull HPTextView title) {
    this.rootView = rootView;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.itemNameTextView = itemNameTextView;
    this.itemNumberTextView = itemNumberTextView;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceReceivedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceReceivedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and addView does the attaching, so a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.track_trace_received_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceReceivedPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups go in declaration order and the first null ends the block with its id kept. For
    // example, if cancel_button and title are both missing, the message names cancel_button.
    missingId: {
      id = R.id.boxes_units_layout;
      BoxesAndUnitsLayout boxesUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxesUnitsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This cast comes after the boxes_units_layout and cancel_button lookups. A missing one of
      // those is reported before a wrong root type shows up as ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.item_name_text_view;
      HPTextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.item_number_text_view;
      HPTextView itemNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The second cast fills the private rootView field with the same object as contentLayout.
      return new TrackTraceReceivedPopupBinding((RelativeLayout) rootView, boxesUnitsLayout,
          cancelButton, contentLayout, itemNameTextView, itemNumberTextView, okButton, title);
    }
    // Reached only through a break, when id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
