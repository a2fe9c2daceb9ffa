/*
 * Binds one print-attempt summary row: an image, a label, two message texts inside a description
 * container and an arrow, all under a ConstraintLayout root. inflate builds the row from its
 * layout and passes it to bind. bind finds each child by id in a fixed order and either builds the
 * binding with every reference or throws naming the first id it could not find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemPrintAttemptSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout descriptionContent;

  @NonNull
  public final ImageView image;

  /**
   * Not a child: bind casts the root itself into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final HPTextView label;

  @NonNull
  public final HPTextView msg1;

  @NonNull
  public final HPTextView msg2;

  private ItemPrintAttemptSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout descriptionContent,
      @NonNull ImageView image, @NonNull ConstraintLayout itemContainer,
      @NonNull HPTextView label, @NonNull HPTextView msg1, @NonNull HPTextView msg2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.descriptionContent = descriptionContent;
    this.image = image;
    this.itemContainer = itemContainer;
    this.label = label;
    this.msg1 = msg1;
    this.msg2 = msg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintAttemptSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent-specific layout params and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintAttemptSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the separate addView step keeps root as the inflated row,
    // which bind needs, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_print_attempt_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintAttemptSummaryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run arrow, description_content, image, label, msg_1, msg_2; when several are
      // missing, only the earliest in this order is reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description_content;
      LinearLayout descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits after the first three lookups, so a root of the wrong type with a missing
      // arrow reports the missing id rather than a ClassCastException.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.label;
      HPTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.msg_1;
      HPTextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg_2;
      HPTextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      return new ItemPrintAttemptSummaryBinding((ConstraintLayout) rootView, arrow,
          descriptionContent, image, itemContainer, label, msg1, msg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
