/*
 * Keeps typed references to the image view and two text views of one alert_list_item row, whose
 * root is a TableRow. inflate builds the layout and hands its root to bind. bind can also wrap a
 * root inflated elsewhere, and it finds every child before the private constructor runs, so a
 * returned binding never holds a null view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class AlertListItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView alertImageView;

  @NonNull
  public final HPTextView msgTextView;

  @NonNull
  public final HPTextView timeStampTextView;

  private AlertListItemBinding(@NonNull TableRow rootView, @NonNull ImageView alertImageView,
      @NonNull HPTextView msgTextView, @NonNull HPTextView timeStampTextView) {
    this.rootView = rootView;
    this.alertImageView = alertImageView;
    this.msgTextView = msgTextView;
    this.timeStampTextView = timeStampTextView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the row itself for bind to cast. The parent only lends
    // layout params, and a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.alert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought. For
    // example, if only the timestamp view is absent, the message ends with time_stamp_text_view.
    missingId: {
      id = R.id.alert_image_view;
      ImageView alertImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.time_stamp_text_view;
      HPTextView timeStampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTextView == null) {
        break missingId;
      }

      return new AlertListItemBinding((TableRow) rootView, alertImageView, msgTextView,
          timeStampTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
