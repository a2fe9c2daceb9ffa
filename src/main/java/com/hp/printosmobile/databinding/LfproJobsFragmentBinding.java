/*
 * Binds the views of the lfpro_jobs_fragment layout to typed final fields, so callers reach them
 * without repeated ID lookups. Callers get an instance either from inflate, which inflates the
 * layout and then passes its root to bind, or from bind directly on a view tree that is already
 * inflated. bind resolves each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Once built, the instance only holds
 * references, and getRoot returns the top FrameLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsCardView;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Holds one final reference per required view. Every field is set once in the private constructor,
 * so an instance exists only after bind has found all twelve children.
 */
public final class LfproJobsFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to FrameLayout, so a layout whose root is
   * another type fails with ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LFProJobsCardView allJobsCard;

  @NonNull
  public final LFProJobsCardView canceledCard;

  @NonNull
  public final LFProJobsCardView completedCard;

  @NonNull
  public final HPTextView currentlyPrintingValueTextView;

  @NonNull
  public final LFProJobsCardView failedCard;

  @NonNull
  public final HPTextView printerRoutinesDisclaimerText;

  @NonNull
  public final FrameLayout printingCard;

  @NonNull
  public final ImageView printingWarningIndicator;

  @NonNull
  public final HPScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout timeActionSheetButton;

  @NonNull
  public final HPTextView timeActionSheetLabel;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private LfproJobsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LFProJobsCardView allJobsCard, @NonNull LFProJobsCardView canceledCard,
      @NonNull LFProJobsCardView completedCard,
      @NonNull HPTextView currentlyPrintingValueTextView, @NonNull LFProJobsCardView failedCard,
      @NonNull HPTextView printerRoutinesDisclaimerText, @NonNull FrameLayout printingCard,
      @NonNull ImageView printingWarningIndicator, @NonNull HPScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout timeActionSheetButton,
      @NonNull HPTextView timeActionSheetLabel) {
    this.rootView = rootView;
    this.allJobsCard = allJobsCard;
    this.canceledCard = canceledCard;
    this.completedCard = completedCard;
    this.currentlyPrintingValueTextView = currentlyPrintingValueTextView;
    this.failedCard = failedCard;
    this.printerRoutinesDisclaimerText = printerRoutinesDisclaimerText;
    this.printingCard = printingCard;
    this.printingWarningIndicator = printingWarningIndicator;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeActionSheetButton = timeActionSheetButton;
    this.timeActionSheetLabel = timeActionSheetLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproJobsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproJobsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is still used to build layout
    // params for the root. Attaching is done separately below, so that bind receives the inflated
    // root; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.lfpro_jobs_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproJobsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after the block,
    // with id still holding the ID that was not found. When every lookup succeeds, control leaves
    // through the return inside the block instead.
    missingId: {
      // Lookups run in field-name order. If both all_jobs_card and failed_card are missing, the
      // error names all_jobs_card.
      id = R.id.all_jobs_card;
      LFProJobsCardView allJobsCard = ViewBindings.findChildViewById(rootView, id);
      if (allJobsCard == null) {
        break missingId;
      }

      id = R.id.canceled_card;
      LFProJobsCardView canceledCard = ViewBindings.findChildViewById(rootView, id);
      if (canceledCard == null) {
        break missingId;
      }

      id = R.id.completed_card;
      LFProJobsCardView completedCard = ViewBindings.findChildViewById(rootView, id);
      if (completedCard == null) {
        break missingId;
      }

      id = R.id.currently_printing_value_text_view;
      HPTextView currentlyPrintingValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentlyPrintingValueTextView == null) {
        break missingId;
      }

      id = R.id.failed_card;
      LFProJobsCardView failedCard = ViewBindings.findChildViewById(rootView, id);
      if (failedCard == null) {
        break missingId;
      }

      id = R.id.printer_routines_disclaimer_text;
      HPTextView printerRoutinesDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (printerRoutinesDisclaimerText == null) {
        break missingId;
      }

      id = R.id.printing_card;
      FrameLayout printingCard = ViewBindings.findChildViewById(rootView, id);
      if (printingCard == null) {
        break missingId;
      }

      id = R.id.printing_warning_indicator;
      ImageView printingWarningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (printingWarningIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time_action_sheet_button;
      LinearLayout timeActionSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (timeActionSheetButton == null) {
        break missingId;
      }

      id = R.id.time_action_sheet_label;
      HPTextView timeActionSheetLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeActionSheetLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new LfproJobsFragmentBinding((FrameLayout) rootView, allJobsCard, canceledCard,
          completedCard, currentlyPrintingValueTextView, failedCard, printerRoutinesDisclaimerText,
          printingCard, printingWarningIndicator, scrollView, swipeRefreshLayout,
          timeActionSheetButton, timeActionSheetLabel);
    }
    // getResourceName returns a package:type/entry string. A missing canceled_card therefore gives
    // a message ending in "id/canceled_card", which points straight at the view absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
