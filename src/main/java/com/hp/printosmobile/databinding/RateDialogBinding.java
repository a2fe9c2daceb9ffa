/*
 * Binds the rate_dialog layout to typed fields: a LinearLayout root with a title and three text
 * views used as later, rate and thanks buttons. The two inflate overloads and bind form one path.
 * inflate creates the view tree, and bind resolves the four children in order and builds the
 * object, throwing if any of them is absent.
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

public final class RateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three button fields are HPTextView, not button widgets; bind casts each to HPTextView, so
   * the layout must use that type or a subclass under these ids.
   */
  @NonNull
  public final HPTextView laterButton;

  @NonNull
  public final HPTextView rateButton;

  @NonNull
  public final HPTextView rateDialogTitle;

  @NonNull
  public final HPTextView thanksButton;

  private RateDialogBinding(@NonNull LinearLayout rootView, @NonNull HPTextView laterButton,
      @NonNull HPTextView rateButton, @NonNull HPTextView rateDialogTitle,
      @NonNull HPTextView thanksButton) {
    this.rootView = rootView;
    this.laterButton = laterButton;
    this.rateButton = rateButton;
    this.rateDialogTitle = rateDialogTitle;
    this.thanksButton = thanksButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.later_button;
      HPTextView laterButton = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      HPTextView rateButton = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_title;
      HPTextView rateDialogTitle = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateDialogTitle == null) {
        break missingId;
      }

      id = R.id.thanks_button;
      // thanks_button is checked last, so when several ids are missing the message names an
      // earlier one.
      HPTextView thanksButton = (HPTextView) ViewBindings.findChildViewById(rootView, id);
      if (thanksButton == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after all four lookups succeed.
      return new RateDialogBinding((LinearLayout) rootView, laterButton, rateButton, rateDialogTitle,
          thanksButton);
    }
    // If rate_button is absent, for example, id was set to R.id.rate_button just before the break,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
