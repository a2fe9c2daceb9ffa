/*
 * Binds the views of the Scitex full cycle count info page layout to typed fields. The inflate
 * methods create the view tree and pass it to bind. bind finds the footer, the included supplies
 * toolbar, three message texts and the start button by ID, and fails with the name of the first
 * missing one.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityScitexFullCycleCountInfoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout footer;

  /**
   * Holds the included toolbar's own binding rather than its root view.
   */
  @NonNull
  public final SuppliesToolbarBinding includedToolbarLayout;

  @NonNull
  public final HPTextView infoMsg;

  @NonNull
  public final HPTextView infoMsgBoxes;

  @NonNull
  public final HPTextView infoMsgUnits;

  @NonNull
  public final HPTextView startFullCycleCountButton;

  /**
   * Reached only from bind, so each field is set once to a view that was found.
   */
  private ActivityScitexFullCycleCountInfoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout footer, @NonNull SuppliesToolbarBinding includedToolbarLayout,
      @NonNull HPTextView infoMsg, @NonNull HPTextView infoMsgBoxes,
      @NonNull HPTextView infoMsgUnits, @NonNull HPTextView startFullCycleCountButton) {
    this.rootView = rootView;
    this.footer = footer;
    this.includedToolbarLayout = includedToolbarLayout;
    this.infoMsg = infoMsg;
    this.infoMsgBoxes = infoMsgBoxes;
    this.infoMsgUnits = infoMsgUnits;
    this.startFullCycleCountButton = startFullCycleCountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the result is not attached anywhere.
   */
  @NonNull
  public static ActivityScitexFullCycleCountInfoPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexFullCycleCountInfoPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately and only on
    // request.
    View root = inflater.inflate(R.layout.activity_scitex_full_cycle_count_info_page, parent, false);
    // The parent must be non-null when attaching, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScitexFullCycleCountInfoPageBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after an early break the exception reports that
    // view.
    int id;
    missingId: {
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The toolbar's binding is built right after its root is found, before the remaining texts
      // are checked.
      id = R.id.included_toolbar_layout;
      View includedToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbarLayout == null) {
        break missingId;
      }
      SuppliesToolbarBinding binding_includedToolbarLayout = SuppliesToolbarBinding.bind(includedToolbarLayout);

      id = R.id.info_msg;
      HPTextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      id = R.id.info_msg_boxes;
      HPTextView infoMsgBoxes = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgBoxes == null) {
        break missingId;
      }

      id = R.id.info_msg_units;
      HPTextView infoMsgUnits = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgUnits == null) {
        break missingId;
      }

      id = R.id.start_full_cycle_count_button;
      HPTextView startFullCycleCountButton = ViewBindings.findChildViewById(rootView, id);
      if (startFullCycleCountButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here.
      return new ActivityScitexFullCycleCountInfoPageBinding((ConstraintLayout) rootView, footer,
          binding_includedToolbarLayout, infoMsg, infoMsgBoxes, infoMsgUnits,
          startFullCycleCountButton);
    }
    // Only reached through a break; getResourceName gives the ID's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
