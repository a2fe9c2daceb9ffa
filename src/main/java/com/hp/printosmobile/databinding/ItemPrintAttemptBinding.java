/*
 * Holds direct references to the views of one print-attempt row, so callers can set the job name
 * and time without repeated view searches. Both inflate overloads build the row from its layout
 * and hand it to bind. bind looks up the job-name text, separator and time text under the
 * ConstraintLayout root and stores them in final fields. The constructor is private, so instances
 * come only from inflate or bind.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemPrintAttemptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final HPTextView jobNameTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final HPTextView timeTextView;

  private ItemPrintAttemptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull HPTextView jobNameTextView,
      @NonNull View separator, @NonNull HPTextView timeTextView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.jobNameTextView = jobNameTextView;
    this.separator = separator;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the row, so bind below receives the row itself; attachToParent true then
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_print_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintAttemptBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.job_name_text_view;
      HPTextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      HPTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemPrintAttemptBinding((ConstraintLayout) rootView, itemContainer,
          jobNameTextView, separator, timeTextView);
    }
    // id keeps the last id tried: if the job-name text is found but the separator is not, it holds
    // R.id.separator and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
