/*
 * Gives typed access to the views of the track_trace_serial_breakdown_popup layout, whose root is
 * a RelativeLayout. inflate builds the tree and passes it to bind. bind resolves eight children by
 * ID in a fixed order and takes the root itself as contentLayout. If a lookup fails, it throws
 * naming the first missing ID, so a returned binding has every field set to a view from that one
 * tree.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceSerialBreakdownPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomSpacer;

  /**
   * Found by ID only; its adapter and layout manager are not set here and must be supplied by the
   * caller before it can show items.
   */
  @NonNull
  public final RecyclerView breakdownList;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView deleteButton;

  @NonNull
  public final HPTextView gotItButton;

  @NonNull
  public final HPTextView headerTitle;

  @NonNull
  public final LinearLayout llSingleUnitContainer;

  @NonNull
  public final ImageView singleUnitPartImageView;

  @NonNull
  public final HPTextView singleUnitSerialNumberTextView;

  private TrackTraceSerialBreakdownPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomSpacer, @NonNull RecyclerView breakdownList,
      @NonNull RelativeLayout contentLayout, @NonNull HPTextView deleteButton,
      @NonNull HPTextView gotItButton, @NonNull HPTextView headerTitle,
      @NonNull LinearLayout llSingleUnitContainer, @NonNull ImageView singleUnitPartImageView,
      @NonNull HPTextView singleUnitSerialNumberTextView) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.breakdownList = breakdownList;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.gotItButton = gotItButton;
    this.headerTitle = headerTitle;
    this.llSingleUnitContainer = llSingleUnitContainer;
    this.singleUnitPartImageView = singleUnitPartImageView;
    this.singleUnitSerialNumberTextView = singleUnitSerialNumberTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceSerialBreakdownPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach, so the popup's root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceSerialBreakdownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a parent lets the inflater build layout params from parent. Attachment is
    // done separately so bind always sees the popup's own root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.track_trace_serial_breakdown_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceSerialBreakdownPopupBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID of the lookup that failed, and the message below
    // resolves it.
    int id;
    missingId: {
      id = R.id.bottom_spacer;
      ImageView bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.breakdown_list;
      RecyclerView breakdownList = ViewBindings.findChildViewById(rootView, id);
      if (breakdownList == null) {
        break missingId;
      }

      // This step is not a lookup, so id keeps R.id.breakdown_list and no break can occur here. A
      // root that is not a RelativeLayout fails with ClassCastException instead.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Lookups resume after the cast; for example, a missing got_it_button leaves id at
      // R.id.got_it_button when control leaves the block.
      id = R.id.delete_button;
      HPTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      HPTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      HPTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ll_single_unit_container;
      LinearLayout llSingleUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSingleUnitContainer == null) {
        break missingId;
      }

      id = R.id.single_unit_part_image_view;
      ImageView singleUnitPartImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleUnitPartImageView == null) {
        break missingId;
      }

      id = R.id.single_unit_serial_number_text_view;
      HPTextView singleUnitSerialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleUnitSerialNumberTextView == null) {
        break missingId;
      }

      return new TrackTraceSerialBreakdownPopupBinding((RelativeLayout) rootView, bottomSpacer,
          breakdownList, contentLayout, deleteButton, gotItButton, headerTitle, llSingleUnitContainer,
          singleUnitPartImageView, singleUnitSerialNumberTextView);
    }
    // Reached only through a break; the thrown exception carries the readable resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
