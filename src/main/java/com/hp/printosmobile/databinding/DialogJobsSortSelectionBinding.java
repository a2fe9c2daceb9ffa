/*
 * Binds a sort-selection dialog whose FrameLayout root holds a header, OK and cancel texts, and
 * five sort options. Each option is a TableRow paired with an image and a text: attempts, copies,
 * end date, failure and net printing. The inflate overloads build the view tree and pass its root
 * to bind. bind performs eighteen lookups by id in a fixed order, throws on the first child
 * missing, and otherwise builds the holder through the private constructor. The root also fills
 * the touchOutside field, so the holder ends up with nineteen public views plus the private root
 * returned by getRoot.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogJobsSortSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The TableRow, its image and its text make up the attempts option. The copies, failure and net
   * printing options use the same three-field pattern.
   */
  @NonNull
  public final TableRow attemptsSortButton;

  @NonNull
  public final ImageView attemptsSortImage;

  @NonNull
  public final HPTextView attemptsSortText;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final TableRow copiesSortButton;

  @NonNull
  public final ImageView copiesSortImage;

  @NonNull
  public final HPTextView copiesSortText;

  /**
   * The end date option differs only in naming: its image and text lack the sort word, while its
   * row keeps it.
   */
  @NonNull
  public final ImageView endDateImage;

  @NonNull
  public final TableRow endDateSortButton;

  @NonNull
  public final HPTextView endDateText;

  @NonNull
  public final TableRow failureSortButton;

  @NonNull
  public final ImageView failureSortImage;

  @NonNull
  public final HPTextView failureSortText;

  /**
   * A header text, found by id like the other children and required by bind.
   */
  @NonNull
  public final HPTextView headerJobName;

  @NonNull
  public final TableRow netPrintingSortButton;

  @NonNull
  public final ImageView netPrintingSortImage;

  @NonNull
  public final HPTextView netPrintingSortText;

  @NonNull
  public final HPTextView okButton;

  /**
   * Not a child: bind stores the root here, so this field and getRoot return one object.
   */
  @NonNull
  public final FrameLayout touchOutside;

  /**
   * Twenty positional parameters, many of the same type. Swapping two of the same type, such as
   * copiesSortImage and failureSortImage, compiles but wires each field to the other option's
   * view.
   */
  private DialogJobsSortSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull TableRow attemptsSortButton, @NonNull ImageView attemptsSortImage,
      @NonNull HPTextView attemptsSortText, @NonNull HPTextView cancelButton,
      @NonNull TableRow copiesSortButton, @NonNull ImageView copiesSortImage,
      @NonNull HPTextView copiesSortText, @NonNull ImageView endDateImage,
      @NonNull TableRow endDateSortButton, @NonNull HPTextView endDateText,
      @NonNull TableRow failureSortButton, @NonNull ImageView failureSortImage,
      @NonNull HPTextView failureSortText, @NonNull HPTextView headerJobName,
      @NonNull TableRow netPrintingSortButton, @NonNull ImageView netPrintingSortImage,
      @NonNull HPTextView netPrintingSortText, @NonNull HPTextView okButton,
      @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.attemptsSortButton = attemptsSortButton;
    this.attemptsSortImage = attemptsSortImage;
    this.attemptsSortText = attemptsSortText;
    this.cancelButton = cancelButton;
    this.copiesSortButton = copiesSortButton;
    this.copiesSortImage = copiesSortImage;
    this.copiesSortText = copiesSortText;
    this.endDateImage = endDateImage;
    this.endDateSortButton = endDateSortButton;
    this.endDateText = endDateText;
    this.failureSortButton = failureSortButton;
    this.failureSortImage = failureSortImage;
    this.failureSortText = failureSortText;
    this.headerJobName = headerJobName;
    this.netPrintingSortButton = netPrintingSortButton;
    this.netPrintingSortImage = netPrintingSortImage;
    this.netPrintingSortText = netPrintingSortText;
    this.okButton = okButton;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobsSortSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobsSortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, because an attaching inflate returns the parent and bind would then
    // search from the wrong root. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_jobs_sort_selection, parent, false);
    // When attachToParent is true a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobsSortSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eighteen lookups run in the order written, and the first null ends the search. If both
    // copies_sort_text and ok_button are absent, the message names only copies_sort_text, because
    // ok_button is never looked up.
    missingId: {
      id = R.id.attempts_sort_button;
      TableRow attemptsSortButton = ViewBindings.findChildViewById(rootView, id);
      if (attemptsSortButton == null) {
        break missingId;
      }

      id = R.id.attempts_sort_image;
      ImageView attemptsSortImage = ViewBindings.findChildViewById(rootView, id);
      if (attemptsSortImage == null) {
        break missingId;
      }

      id = R.id.attempts_sort_text;
      HPTextView attemptsSortText = ViewBindings.findChildViewById(rootView, id);
      if (attemptsSortText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.copies_sort_button;
      TableRow copiesSortButton = ViewBindings.findChildViewById(rootView, id);
      if (copiesSortButton == null) {
        break missingId;
      }

      id = R.id.copies_sort_image;
      ImageView copiesSortImage = ViewBindings.findChildViewById(rootView, id);
      if (copiesSortImage == null) {
        break missingId;
      }

      id = R.id.copies_sort_text;
      HPTextView copiesSortText = ViewBindings.findChildViewById(rootView, id);
      if (copiesSortText == null) {
        break missingId;
      }

      id = R.id.end_date_image;
      ImageView endDateImage = ViewBindings.findChildViewById(rootView, id);
      if (endDateImage == null) {
        break missingId;
      }

      id = R.id.end_date_sort_button;
      TableRow endDateSortButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateSortButton == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      HPTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.failure_sort_button;
      TableRow failureSortButton = ViewBindings.findChildViewById(rootView, id);
      if (failureSortButton == null) {
        break missingId;
      }

      id = R.id.failure_sort_image;
      ImageView failureSortImage = ViewBindings.findChildViewById(rootView, id);
      if (failureSortImage == null) {
        break missingId;
      }

      id = R.id.failure_sort_text;
      HPTextView failureSortText = ViewBindings.findChildViewById(rootView, id);
      if (failureSortText == null) {
        break missingId;
      }

      id = R.id.header_job_name;
      HPTextView headerJobName = ViewBindings.findChildViewById(rootView, id);
      if (headerJobName == null) {
        break missingId;
      }

      id = R.id.net_printing_sort_button;
      TableRow netPrintingSortButton = ViewBindings.findChildViewById(rootView, id);
      if (netPrintingSortButton == null) {
        break missingId;
      }

      id = R.id.net_printing_sort_image;
      ImageView netPrintingSortImage = ViewBindings.findChildViewById(rootView, id);
      if (netPrintingSortImage == null) {
        break missingId;
      }

      id = R.id.net_printing_sort_text;
      HPTextView netPrintingSortText = ViewBindings.findChildViewById(rootView, id);
      if (netPrintingSortText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed. A root of another class therefore
      // passes every check and then throws ClassCastException instead of the missing-view message.
      FrameLayout touchOutside = (FrameLayout) rootView;

      // The root object is passed twice, first as rootView and last as touchOutside, so the two
      // fields always refer to one view.
      return new DialogJobsSortSelectionBinding((FrameLayout) rootView, attemptsSortButton,
          attemptsSortImage, attemptsSortText, cancelButton, copiesSortButton, copiesSortImage,
          copiesSortText, endDateImage, endDateSortButton, endDateText, failureSortButton,
          failureSortImage, failureSortText, headerJobName, netPrintingSortButton,
          netPrintingSortImage, netPrintingSortText, okButton, touchOutside);
    }
    // For example, with every view present except net_printing_sort_image, id holds
    // R.id.net_printing_sort_image when the break occurs. The message then ends with that entry's
    // full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
