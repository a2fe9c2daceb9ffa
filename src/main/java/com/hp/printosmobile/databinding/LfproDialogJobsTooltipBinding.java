/*
 * Binds the lfpro_dialog_jobs_tooltip layout, whose FrameLayout root also serves as touchOutside,
 * to typed fields for its containers, texts and OK button. Callers either inflate through one of
 * the two inflate overloads or call bind on an existing root; both paths end in bind. bind checks
 * seven child ids in a fixed sequence and aborts with a NullPointerException naming the first one
 * it cannot find, so a returned binding has every field set.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LfproDialogJobsTooltipBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to touchOutside.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout consumptionContainer;

  @NonNull
  public final HPTextView disclaimerText;

  @NonNull
  public final LinearLayout llPrinterRoutineContainer;

  @NonNull
  public final LinearLayout moreInfoContainer;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final HPTextView tooltipText;

  /**
   * Refers to the root FrameLayout, not a child, so it has no lookup in bind and cannot be the
   * reported missing id.
   */
  @NonNull
  public final FrameLayout touchOutside;

  @NonNull
  public final HPTextView unsupportedPrintersText;

  private LfproDialogJobsTooltipBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout consumptionContainer, @NonNull HPTextView disclaimerText,
      @NonNull LinearLayout llPrinterRoutineContainer, @NonNull LinearLayout moreInfoContainer,
      @NonNull HPTextView okButton, @NonNull HPTextView tooltipText,
      @NonNull FrameLayout touchOutside, @NonNull HPTextView unsupportedPrintersText) {
    this.rootView = rootView;
    this.consumptionContainer = consumptionContainer;
    this.disclaimerText = disclaimerText;
    this.llPrinterRoutineContainer = llPrinterRoutineContainer;
    this.moreInfoContainer = moreInfoContainer;
    this.okButton = okButton;
    this.tooltipText = tooltipText;
    this.touchOutside = touchOutside;
    this.unsupportedPrintersText = unsupportedPrintersText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproDialogJobsTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproDialogJobsTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned root, not parent, reaches bind;
    // attachment then happens through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lfpro_dialog_jobs_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproDialogJobsTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves its id in id and breaks here, skipping the constructor. Order
    // matters for the message: with ok_button and unsupported_printers_text both missing,
    // ok_button is reported.
    missingId: {
      id = R.id.consumption_container;
      LinearLayout consumptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionContainer == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      HPTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.ll_printer_routine_container;
      LinearLayout llPrinterRoutineContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterRoutineContainer == null) {
        break missingId;
      }

      id = R.id.more_info_container;
      LinearLayout moreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoContainer == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      HPTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout this cast fails with ClassCastException rather
      // than the missing-view exception.
      FrameLayout touchOutside = (FrameLayout) rootView;

      id = R.id.unsupported_printers_text;
      HPTextView unsupportedPrintersText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedPrintersText == null) {
        break missingId;
      }

      return new LfproDialogJobsTooltipBinding((FrameLayout) rootView, consumptionContainer,
          disclaimerText, llPrinterRoutineContainer, moreInfoContainer, okButton, tooltipText,
          touchOutside, unsupportedPrintersText);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
