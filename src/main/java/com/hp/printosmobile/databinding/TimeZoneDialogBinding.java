/*
 * Inflates the time_zone_dialog layout and binds its title, message and two button text views,
 * named yes and no, under a LinearLayout root. Both inflate overloads end in bind, which finds the
 * four views by id and constructs the object only when all exist. Otherwise it throws naming the
 * first missing id.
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

public final class TimeZoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView timeZoneDialogMessage;

  @NonNull
  public final HPTextView timeZoneDialogNoButton;

  @NonNull
  public final HPTextView timeZoneDialogTitle;

  @NonNull
  public final HPTextView timeZoneDialogYesButton;

  private TimeZoneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView timeZoneDialogMessage, @NonNull HPTextView timeZoneDialogNoButton,
      @NonNull HPTextView timeZoneDialogTitle, @NonNull HPTextView timeZoneDialogYesButton) {
    this.rootView = rootView;
    this.timeZoneDialogMessage = timeZoneDialogMessage;
    this.timeZoneDialogNoButton = timeZoneDialogNoButton;
    this.timeZoneDialogTitle = timeZoneDialogTitle;
    this.timeZoneDialogYesButton = timeZoneDialogYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false for the inflater and is applied by hand, so the view handed to
    // bind is always the layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.time_zone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id already holding the id that was
    // searched for.
    missingId: {
      id = R.id.time_zone_dialog_message;
      HPTextView timeZoneDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneDialogMessage == null) {
        break missingId;
      }

      id = R.id.time_zone_dialog_no_button;
      HPTextView timeZoneDialogNoButton = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneDialogNoButton == null) {
        break missingId;
      }

      id = R.id.time_zone_dialog_title;
      HPTextView timeZoneDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneDialogTitle == null) {
        break missingId;
      }

      // The lookup order here, not the layout order, decides which id is reported when several are
      // missing.
      id = R.id.time_zone_dialog_yes_button;
      HPTextView timeZoneDialogYesButton = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneDialogYesButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TimeZoneDialogBinding((LinearLayout) rootView, timeZoneDialogMessage,
          timeZoneDialogNoButton, timeZoneDialogTitle, timeZoneDialogYesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
