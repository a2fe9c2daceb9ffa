/*
 * Binds a blocking confirm dialog layout rooted at a FrameLayout with header and body text views,
 * a confirm text view and a Guideline. Both inflate methods end in bind, which looks up four
 * children by ID and throws on the first missing one. The root also fills contentLayout, so that
 * field and getRoot() are the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogCycleCountBlockingConfimZeroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView body;

  @NonNull
  public final HPTextView confirmButton;

  /**
   * Filled with the root by bind rather than found by ID.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final HPTextView header;

  private DialogCycleCountBlockingConfimZeroBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView body, @NonNull HPTextView confirmButton,
      @NonNull FrameLayout contentLayout, @NonNull Guideline guidelineCenter,
      @NonNull HPTextView header) {
    this.rootView = rootView;
    this.body = body;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.guidelineCenter = guidelineCenter;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleCountBlockingConfimZeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleCountBlockingConfimZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root that bind needs; attachToParent
    // true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_cycle_count_blocking_confim_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleCountBlockingConfimZeroBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step writes the ID into id before searching, so a break leaves id on the first absent
      // view, e.g. R.id.guideline_center if only that one is missing.
      id = R.id.body;
      HPTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HPTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // A cast that leaves id alone and checks for no missing view; a root that is not a
      // FrameLayout fails here with ClassCastException, after body and confirm_button have been
      // found.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.header;
      HPTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new DialogCycleCountBlockingConfimZeroBinding((FrameLayout) rootView, body,
          confirmButton, contentLayout, guidelineCenter, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
