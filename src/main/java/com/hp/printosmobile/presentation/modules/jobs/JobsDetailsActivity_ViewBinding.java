/*
 * Connects JobsDetailsActivity's view fields to the views in its layout and wires the share and
 * detailed-information buttons to the activity's click methods. The constructor looks up every
 * view by resource ID and fails at once if one is missing or has the wrong type. unbind reverses
 * this by nulling each field and detaching both listeners, and it may succeed only once per
 * binding.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class JobsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private JobsDetailsActivity target;

  /**
   * The share button view, kept so unbind can remove its click listener.
   */
  private View view7f0a0b81;

  /**
   * The detailed-information button view, kept so unbind can remove its click listener.
   */
  private View view7f0a0356;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public JobsDetailsActivity_ViewBinding(JobsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException naming the field when an ID is not found
   * under source; findRequiredViewAsType also fails when the view is not of the given class.
   */
  public JobsDetailsActivity_ViewBinding(final JobsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredView(source, R.id.ll_content, "field 'contentLayout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayTitle'", TextView.class);
    // The local view variable is reused for both clickable views; each is stored both on the
    // activity and in a field of this binding.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareClicked'");
    target.shareButton = view;
    view7f0a0b81 = view;
    // The debouncing listener drops a tap that arrives while a previous tap is still being
    // handled, so onShareClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    target.headerCard = Utils.findRequiredView(source, R.id.header_card, "field 'headerCard'");
    target.jobsNameTextView = Utils.findRequiredViewAsType(source, R.id.jobs_name_text_view, "field 'jobsNameTextView'", TextView.class);
    target.deviceNameTextVIew = Utils.findRequiredViewAsType(source, R.id.device_name_text_view, "field 'deviceNameTextVIew'", TextView.class);
    target.timeCard = Utils.findRequiredView(source, R.id.time_card, "field 'timeCard'");
    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.start_time_text_view, "field 'startTimeTextView'", TextView.class);
    target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.end_time_text_view, "field 'endTimeTextView'", TextView.class);
    target.jobDurationTextView = Utils.findRequiredViewAsType(source, R.id.job_duration_text_view, "field 'jobDurationTextView'", TextView.class);
    target.printingTimeTextView = Utils.findRequiredViewAsType(source, R.id.printing_time_text_view, "field 'printingTimeTextView'", TextView.class);
    target.netPrintTimeCard = Utils.findRequiredView(source, R.id.net_print_time_card, "field 'netPrintTimeCard'");
    target.netPrintTimeTextView = Utils.findRequiredViewAsType(source, R.id.net_print_time_text_view, "field 'netPrintTimeTextView'", TextView.class);
    target.failureCard = Utils.findRequiredView(source, R.id.failure_card, "field 'failureCard'");
    target.failureTextView = Utils.findRequiredViewAsType(source, R.id.failure_text_view, "field 'failureTextView'", TextView.class);
    target.failureLabelTextView = Utils.findRequiredViewAsType(source, R.id.failure_label_text_view, "field 'failureLabelTextView'", TextView.class);
    target.attemptsCard = Utils.findRequiredView(source, R.id.attempts_card, "field 'attemptsCard'");
    target.printAttemptsTextView = Utils.findRequiredViewAsType(source, R.id.print_attempts_text_view, "field 'printAttemptsTextView'", TextView.class);
    target.attemptsLabelTextView = Utils.findRequiredViewAsType(source, R.id.attempts_label_text_view, "field 'attemptsLabelTextView'", TextView.class);
    target.copiesCard = Utils.findRequiredView(source, R.id.copies_card, "field 'copiesCard'");
    target.copiesTextView = Utils.findRequiredViewAsType(source, R.id.copies_text_view, "field 'copiesTextView'", TextView.class);
    target.copiesLabelTextView = Utils.findRequiredViewAsType(source, R.id.copies_label_text_view, "field 'copiesLabelTextView'", TextView.class);
    target.inksCard = Utils.findRequiredView(source, R.id.inks_card, "field 'inksCard'");
    target.totalOffTextView = Utils.findRequiredViewAsType(source, R.id.total_off_text_view, "field 'totalOffTextView'", TextView.class);
    target.empView = Utils.findRequiredView(source, R.id.epm_layout, "field 'empView'");
    target.epmMessageTextView = Utils.findRequiredViewAsType(source, R.id.epm_message_text_view, "field 'epmMessageTextView'", TextView.class);
    target.inkList = Utils.findRequiredViewAsType(source, R.id.ink_list, "field 'inkList'", RecyclerView.class);
    target.inkDataNotAvailableView = Utils.findRequiredView(source, R.id.ink_data_na_text_view, "field 'inkDataNotAvailableView'");
    target.substratesCard = Utils.findRequiredView(source, R.id.substrates_card, "field 'substratesCard'");
    target.substrateUsageTextView = Utils.findRequiredViewAsType(source, R.id.substrate_usage_text_view, "field 'substrateUsageTextView'", TextView.class);
    target.substrateDataNotAvailableView = Utils.findRequiredView(source, R.id.substrate_data_na_text_view, "field 'substrateDataNotAvailableView'");
    target.substratesList = Utils.findRequiredViewAsType(source, R.id.substrates_list, "field 'substratesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detailed_information_button, "field 'detailedInformationButton' and method 'onDetailedInformationClicked'");
    // The raw view receives the listener, while castView checks that it is a TextView before it is
    // assigned to the typed activity field.
    target.detailedInformationButton = Utils.castView(view, R.id.detailed_information_button, "field 'detailedInformationButton'", TextView.class);
    view7f0a0356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailedInformationClicked();
      }
    });
  }

  /**
   * Clears every binding made by the constructor; a second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    JobsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the bindings count as released even though the field and
    // listener clearing follows.
    this.target = null;

    // Nulling each field means the activity no longer holds references to these views once they
    // are unbound.
    target.contentLayout = null;
    target.toolbar = null;
    target.toolbarDisplayTitle = null;
    target.shareButton = null;
    target.scrollContainer = null;
    target.headerCard = null;
    target.jobsNameTextView = null;
    target.deviceNameTextVIew = null;
    target.timeCard = null;
    target.startTimeTextView = null;
    target.endTimeTextView = null;
    target.jobDurationTextView = null;
    target.printingTimeTextView = null;
    target.netPrintTimeCard = null;
    target.netPrintTimeTextView = null;
    target.failureCard = null;
    target.failureTextView = null;
    target.failureLabelTextView = null;
    target.attemptsCard = null;
    target.printAttemptsTextView = null;
    target.attemptsLabelTextView = null;
    target.copiesCard = null;
    target.copiesTextView = null;
    target.copiesLabelTextView = null;
    target.inksCard = null;
    target.totalOffTextView = null;
    target.empView = null;
    target.epmMessageTextView = null;
    target.inkList = null;
    target.inkDataNotAvailableView = null;
    target.substratesCard = null;
    target.substrateUsageTextView = null;
    target.substrateDataNotAvailableView = null;
    target.substratesList = null;
    target.detailedInformationButton = null;

    // Both listeners are removed because each one holds a reference to the activity through its
    // captured target.
    view7f0a0b81.setOnClickListener(null);
    view7f0a0b81 = null;
    view7f0a0356.setOnClickListener(null);
    view7f0a0356 = null;
  }
}
