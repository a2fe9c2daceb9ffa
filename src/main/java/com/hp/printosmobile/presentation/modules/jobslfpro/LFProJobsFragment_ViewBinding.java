/*
 * Binds the fragment's view fields by resource id, wires clicks to its handler methods, and undoes
 * both in unbind. The constructor looks up each required view in source and casts the card views
 * to LFProJobsCardView. It keeps every clickable view in its own field and attaches a
 * DebouncingOnClickListener that forwards to the matching fragment method. unbind clears target
 * first, so it works once and a second call throws IllegalStateException. It then nulls the
 * fragment's bound fields and removes every listener it attached.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LFProJobsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private LFProJobsFragment target;

  /**
   * Kept only so unbind can remove click listeners; the time action sheet button has no matching
   * field on the fragment.
   */
  private View printingCardView;
  private View allJobsCardView;
  private View completedCardView;
  private View failedCardView;
  private View canceledCardView;
  private View timeActionSheetButtonView;

  public LFProJobsFragment_ViewBinding(final LFProJobsFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an IllegalStateException naming the field when the id
    // is absent from source.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.currentlyPrintingValueTextView = Utils.findRequiredViewAsType(source, R.id.currently_printing_value_text_view, "field 'currentlyPrintingValueTextView'", TextView.class);
    // One lookup serves two roles: the view is stored as the fragment's printingCard field and
    // also gets the click listener.
    view = Utils.findRequiredView(source, R.id.printing_card, "field 'printingCard' and method 'onCurrentlyPrintingCardClicked'");
    target.printingCard = view;
    printingCardView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while a previous click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentlyPrintingCardClicked();
      }
    });
    target.printingWarnigIndicator = Utils.findRequiredView(source, R.id.printing_warning_indicator, "field 'printingWarnigIndicator'");
    target.timeActionSheetLabel = Utils.findRequiredViewAsType(source, R.id.time_action_sheet_label, "field 'timeActionSheetLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_jobs_card, "field 'allJobsCard' and method 'onAllJobsCardClicked'");
    // The cast fails if the layout puts a different view type at this id.
    target.allJobsCard = Utils.castView(view, R.id.all_jobs_card, "field 'allJobsCard'", LFProJobsCardView.class);
    allJobsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllJobsCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_card, "field 'completedCard' and method 'onCompletedCardClicked'");
    target.completedCard = Utils.castView(view, R.id.completed_card, "field 'completedCard'", LFProJobsCardView.class);
    completedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletedCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.failed_card, "field 'failedCard' and method 'onFailedCardClicked'");
    target.failedCard = Utils.castView(view, R.id.failed_card, "field 'failedCard'", LFProJobsCardView.class);
    failedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFailedCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.canceled_card, "field 'canceledCard' and method 'onCanceledCardClicked'");
    target.canceledCard = Utils.castView(view, R.id.canceled_card, "field 'canceledCard'", LFProJobsCardView.class);
    canceledCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanceledCardClicked();
      }
    });
    target.printerRoutineDisclaimerText = Utils.findRequiredViewAsType(source, R.id.printer_routines_disclaimer_text, "field 'printerRoutineDisclaimerText'", TextView.class);
    // Bound only for its click handler, so the view is kept here and not on the fragment.
    view = Utils.findRequiredView(source, R.id.time_action_sheet_button, "method 'onTimeActionSheetButtonClicked'");
    timeActionSheetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeActionSheetButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LFProJobsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's own null checks, in loadData, enableSwipeToRefresh and the
    // card click handlers, see these views as null and skip their work.
    target.swipeRefreshLayout = null;
    target.currentlyPrintingValueTextView = null;
    target.printingCard = null;
    target.printingWarnigIndicator = null;
    target.timeActionSheetLabel = null;
    target.allJobsCard = null;
    target.completedCard = null;
    target.failedCard = null;
    target.canceledCard = null;
    target.printerRoutineDisclaimerText = null;

    printingCardView.setOnClickListener(null);
    printingCardView = null;
    allJobsCardView.setOnClickListener(null);
    allJobsCardView = null;
    completedCardView.setOnClickListener(null);
    completedCardView = null;
    failedCardView.setOnClickListener(null);
    failedCardView = null;
    canceledCardView.setOnClickListener(null);
    canceledCardView = null;
    timeActionSheetButtonView.setOnClickListener(null);
    timeActionSheetButtonView = null;
  }
}
