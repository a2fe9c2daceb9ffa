/*
 * Connects an IndigoDeviceDetailsActivity to the views in its layout. The constructor looks up
 * each required view by resource id, casts it where the field has a narrower type, and assigns it
 * to the activity's field. For seven views it also attaches a debounced click listener that
 * forwards taps to a handler method on the activity. It keeps those seven views in its own fields
 * so that unbind can later detach the listeners. unbind may run only once after construction: it
 * clears the fields it set, removes the listeners and drops the activity reference, and a second
 * call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.today.TodayGraphView;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class IndigoDeviceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private IndigoDeviceDetailsActivity target;

  /**
   * Holds the view that received a click listener. It is kept apart from the activity's field
   * because unbind nulls the activity fields first and still needs this reference to remove the
   * listener.
   */
  private View aboutShareButtonListenerView;

  private View jobsShareButtonListenerView;

  private View tpiShareButtonListenerView;

  private View productionTodayShareButtonListenerView;

  private View colorBeatShareButtonListenerView;

  private View stateDistributionLayoutListenerView;

  /**
   * This is the only reference to the personal advisor view, because the activity has no field for
   * it and only its click handler is bound.
   */
  private View personalAdvisorContentView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity
   * hierarchy. The content view must already be set when this runs, or the required lookups fail.
   */
  public IndigoDeviceDetailsActivity_ViewBinding(IndigoDeviceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every lookup searches. target is final because the anonymous click
   * listeners capture this parameter directly rather than reading this.target.
   */
  public IndigoDeviceDetailsActivity_ViewBinding(final IndigoDeviceDetailsActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a click listener,
    // so each view is looked up only once.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
    // string names the field in butterknife's exception if the view is missing or has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", TextView.class);
    // editButton is stored as a plain View, so its layout element can be of any type.
    target.editButton = Utils.findRequiredView(source, R.id.edit_button, "field 'editButton'");
    target.panelsContainerView = Utils.findRequiredViewAsType(source, R.id.panels_container, "field 'panelsContainerView'", LinearLayout.class);
    target.pressImageView = Utils.findRequiredViewAsType(source, R.id.image_printer, "field 'pressImageView'", ImageView.class);
    target.deviceStateTextView = Utils.findRequiredViewAsType(source, R.id.text_printing_state, "field 'deviceStateTextView'", TextView.class);
    target.deviceStateLayout = Utils.findRequiredViewAsType(source, R.id.text_printing_state_layout, "field 'deviceStateLayout'", RelativeLayout.class);
    target.nominatorImpressionTextView = Utils.findRequiredViewAsType(source, R.id.impression_nominator_text_view, "field 'nominatorImpressionTextView'", TextView.class);
    target.jobContainerLayout = Utils.findRequiredViewAsType(source, R.id.job_container_layout, "field 'jobContainerLayout'", CardView.class);
    target.currentJobNameTextView = Utils.findRequiredViewAsType(source, R.id.current_job_name_text_view, "field 'currentJobNameTextView'", TextView.class);
    target.estimatedTimeValueTextView = Utils.findRequiredViewAsType(source, R.id.estimated_time_value_text_view, "field 'estimatedTimeValueTextView'", TextView.class);
    target.printerSerialNumberTextView = Utils.findRequiredViewAsType(source, R.id.printer_serial_number_value_text_view, "field 'printerSerialNumberTextView'", TextView.class);
    target.pressOperatorName = Utils.findRequiredViewAsType(source, R.id.press_operator_name_text_view, "field 'pressOperatorName'", TextView.class);
    target.pressOperatorImage = Utils.findRequiredViewAsType(source, R.id.image_printer_operator, "field 'pressOperatorImage'", ImageView.class);
    target.operatorInitials = Utils.findRequiredViewAsType(source, R.id.operator_initials, "field 'operatorInitials'", TextView.class);
    target.operatorLayout = Utils.findRequiredViewAsType(source, R.id.operatorLayout, "field 'operatorLayout'", LinearLayout.class);
    target.pressModelTextView = Utils.findRequiredViewAsType(source, R.id.press_model_value_text_view, "field 'pressModelTextView'", TextView.class);
    target.pressSoftwareVersionTextView = Utils.findRequiredViewAsType(source, R.id.press_software_version_value_text_view, "field 'pressSoftwareVersionTextView'", TextView.class);
    target.copyToClipboardIcon = Utils.findRequiredViewAsType(source, R.id.copy_to_clipboard_icon, "field 'copyToClipboardIcon'", ImageView.class);
    target.printerInfoLayout = Utils.findRequiredViewAsType(source, R.id.printer_info_layout, "field 'printerInfoLayout'", CardView.class);
    // Binding pattern for clickable fields: find the view once as a plain View, cast it for the
    // field, remember it for unbind, then attach the listener. The description names both the
    // field and the method, so an error reports both.
    view = Utils.findRequiredView(source, R.id.about_share_button, "field 'aboutShareButton' and method 'onAboutShareButtonClicked'");
    target.aboutShareButton = Utils.castView(view, R.id.about_share_button, "field 'aboutShareButton'", ImageView.class);
    aboutShareButtonListenerView = view;
    // butterknife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled on the main thread. A quick double tap therefore calls
    // onAboutShareButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutShareButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobs_share_button, "field 'jobsShareButton' and method 'onJobsShareButtonClicked'");
    target.jobsShareButton = Utils.castView(view, R.id.jobs_share_button, "field 'jobsShareButton'", ImageView.class);
    jobsShareButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobsShareButtonClicked();
      }
    });
    target.tvPersonalAdvices = Utils.findRequiredViewAsType(source, R.id.tv_personal_advices, "field 'tvPersonalAdvices'", TextView.class);
    target.tvSubstratesInstalled = Utils.findRequiredViewAsType(source, R.id.tv_installed_substrates, "field 'tvSubstratesInstalled'", TextView.class);
    target.tvMaintenanceIssues = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_issues, "field 'tvMaintenanceIssues'", TextView.class);
    target.tvOpenServiceCases = Utils.findRequiredViewAsType(source, R.id.tv_open_service_cases, "field 'tvOpenServiceCases'", TextView.class);
    target.openServiceCasesLayout = Utils.findRequiredViewAsType(source, R.id.open_service_cases_layout, "field 'openServiceCasesLayout'", CardView.class);
    target.maintenanceIssuesLayout = Utils.findRequiredViewAsType(source, R.id.maintenance_issues_layout, "field 'maintenanceIssuesLayout'", CardView.class);
    target.installedSubstratesLayout = Utils.findRequiredViewAsType(source, R.id.installed_substrates_layout, "field 'installedSubstratesLayout'", CardView.class);
    target.currentJobLayout = Utils.findRequiredViewAsType(source, R.id.current_job_layout, "field 'currentJobLayout'", LinearLayout.class);
    target.estimatedTimeLayout = Utils.findRequiredViewAsType(source, R.id.estimated_time_layout, "field 'estimatedTimeLayout'", LinearLayout.class);
    // currentJobSeparator, queuedCell and completedCell are bound as plain Views and are never
    // cast.
    target.currentJobSeparator = Utils.findRequiredView(source, R.id.current_job_separator, "field 'currentJobSeparator'");
    target.queuedCell = Utils.findRequiredView(source, R.id.queued, "field 'queuedCell'");
    target.completedCell = Utils.findRequiredView(source, R.id.completed, "field 'completedCell'");
    // Bound as a SeekBar, so the layout element with this id must be a SeekBar or a subclass, or
    // the cast throws.
    target.tpiProgressBar = Utils.findRequiredViewAsType(source, R.id.tpi_progress_bar, "field 'tpiProgressBar'", SeekBar.class);
    target.impGoalTv = Utils.findRequiredViewAsType(source, R.id.goal_imp_text_view, "field 'impGoalTv'", TextView.class);
    target.impPrintedTv = Utils.findRequiredViewAsType(source, R.id.printed_imp_text_view, "field 'impPrintedTv'", TextView.class);
    target.seekbarValueTv = Utils.findRequiredViewAsType(source, R.id.seekbar_value_text_view, "field 'seekbarValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tpi_share_button, "field 'tpiShareButton' and method 'onTpiShareButtonClicked'");
    target.tpiShareButton = Utils.castView(view, R.id.tpi_share_button, "field 'tpiShareButton'", ImageView.class);
    tpiShareButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTpiShareButtonClicked();
      }
    });
    target.tpiLayout = Utils.findRequiredViewAsType(source, R.id.tpi_layout, "field 'tpiLayout'", CardView.class);
    target.printedImpLayout = Utils.findRequiredViewAsType(source, R.id.printed_imp_layout, "field 'printedImpLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HPScrollView.class);
    // productionTodayContent is the card found under today_graph. The graph inside it is bound
    // separately under today_graph_view.
    target.productionTodayContent = Utils.findRequiredViewAsType(source, R.id.today_graph, "field 'productionTodayContent'", CardView.class);
    // No castView here: the field is a plain View, so the same found view is stored directly in
    // the field and in the listener reference.
    view = Utils.findRequiredView(source, R.id.production_today_share_button, "field 'productionTodayShareButton' and method 'onProductionTodayShareButtonClick'");
    target.productionTodayShareButton = view;
    productionTodayShareButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductionTodayShareButtonClick();
      }
    });
    target.productionTodayTitleTextView = Utils.findRequiredViewAsType(source, R.id.production_today_title_text_view, "field 'productionTodayTitleTextView'", TextView.class);
    target.productionTodayLoadingIndicator = Utils.findRequiredView(source, R.id.production_today_loading_indicator, "field 'productionTodayLoadingIndicator'");
    target.productionTodayErrorMsg = Utils.findRequiredView(source, R.id.production_today_error_msg, "field 'productionTodayErrorMsg'");
    target.todayGraphView = Utils.findRequiredViewAsType(source, R.id.today_graph_view, "field 'todayGraphView'", TodayGraphView.class);
    target.lastColorBeatScoreLayout = Utils.findRequiredViewAsType(source, R.id.last_color_beat_score_layout, "field 'lastColorBeatScoreLayout'", CardView.class);
    target.colorBeatHeader = Utils.findRequiredViewAsType(source, R.id.color_beat_header, "field 'colorBeatHeader'", LinearLayout.class);
    target.colorbeatHeaderButton = Utils.findRequiredViewAsType(source, R.id.header_button, "field 'colorbeatHeaderButton'", TextView.class);
    target.colorbeatTrialTextView = Utils.findRequiredViewAsType(source, R.id.trial_text_view, "field 'colorbeatTrialTextView'", TextView.class);
    target.colorBeatImage = Utils.findRequiredViewAsType(source, R.id.iv_colorBeat, "field 'colorBeatImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.color_beat_share_button, "field 'colorBeatShareButton' and method 'onColorBeatShareButtonClick'");
    target.colorBeatShareButton = Utils.castView(view, R.id.color_beat_share_button, "field 'colorBeatShareButton'", ImageView.class);
    colorBeatShareButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorBeatShareButtonClick();
      }
    });
    target.colorbeatScoreDate = Utils.findRequiredViewAsType(source, R.id.tv_color_beat_score_date, "field 'colorbeatScoreDate'", TextView.class);
    target.colorbeatTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_color_beat_type, "field 'colorbeatTypeTextView'", TextView.class);
    target.colorBeatBottomLayout = Utils.findRequiredViewAsType(source, R.id.colorBeat_bottom_layout, "field 'colorBeatBottomLayout'", RelativeLayout.class);
    target.colorbeatWarningTextView = Utils.findRequiredViewAsType(source, R.id.tv_colorbeat_warning, "field 'colorbeatWarningTextView'", TextView.class);
    target.colorBeatArrow = Utils.findRequiredViewAsType(source, R.id.iv_colorbeat_arrow, "field 'colorBeatArrow'", ImageView.class);
    target.colorbeatPercentageTextView = Utils.findRequiredViewAsType(source, R.id.colorBeat_percentage_text_view, "field 'colorbeatPercentageTextView'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.colorBeatInfoLayout = Utils.findRequiredViewAsType(source, R.id.color_beat_info_layout, "field 'colorBeatInfoLayout'", LinearLayout.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.containerLayoutHeader = Utils.findRequiredViewAsType(source, R.id.container_layout_header, "field 'containerLayoutHeader'", LinearLayout.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", ImageView.class);
    // The whole state distribution card is clickable: a tap anywhere on it calls
    // onStateDistributionClicked. The same view is also stored as the CardView field.
    view = Utils.findRequiredView(source, R.id.state_distribution_layout, "field 'stateDistributionLayout' and method 'onStateDistributionClicked'");
    target.stateDistributionLayout = Utils.castView(view, R.id.state_distribution_layout, "field 'stateDistributionLayout'", CardView.class);
    stateDistributionLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateDistributionClicked();
      }
    });
    target.kpiLayout = Utils.findRequiredViewAsType(source, R.id.kpi_layout, "field 'kpiLayout'", LinearLayout.class);
    target.colorBeatTitleLayout = Utils.findRequiredViewAsType(source, R.id.color_beat_title_layout, "field 'colorBeatTitleLayout'", LinearLayout.class);
    target.colorBeatSeparator = Utils.findRequiredViewAsType(source, R.id.color_beat_separator, "field 'colorBeatSeparator'", ImageView.class);
    target.tvShowAllCards = Utils.findRequiredViewAsType(source, R.id.tv_show_all_cards, "field 'tvShowAllCards'", TextView.class);
    target.tvColorbeatHide = Utils.findRequiredViewAsType(source, R.id.tv_colorbeat_hide, "field 'tvColorbeatHide'", TextView.class);
    target.tvColorbeatLearnWhy = Utils.findRequiredViewAsType(source, R.id.tv_colorbeat_learn_why, "field 'tvColorbeatLearnWhy'", TextView.class);
    target.tooltipView = Utils.findRequiredView(source, R.id.sheets_tooltip, "field 'tooltipView'");
    target.seeTrendsAndMoreInformationButton = Utils.findRequiredViewAsType(source, R.id.see_trends_and_more_information_button, "field 'seeTrendsAndMoreInformationButton'", HPTextView.class);
    target.lastConnectionTime = Utils.findRequiredViewAsType(source, R.id.last_connection_time, "field 'lastConnectionTime'", TextView.class);
    target.lastConnectionTimeInfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_last_connection_time_icon, "field 'lastConnectionTimeInfoIcon'", ImageView.class);
    target.lastConnectionTimeLoading = Utils.findRequiredView(source, R.id.last_connection_time_loading, "field 'lastConnectionTimeLoading'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
    // Binds a method only, with no activity field. The description mentions just the method, and
    // the view is reachable only through personalAdvisorContentView.
    view = Utils.findRequiredView(source, R.id.personal_advisor_content, "method 'onPersonalAdvisorClicked'");
    personalAdvisorContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalAdvisorClicked();
      }
    });
  }

  /**
   * Reverses the constructor. It nulls this.target first, then clears the activity's view fields,
   * then detaches each click listener and forgets its view.
   */
  @Override
  public void unbind() {
    IndigoDeviceDetailsActivity target = this.target;
    // A second unbind, or an unbind after the reference was cleared, fails here before anything
    // else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the activity from holding its view hierarchy once the
    // bindings are released.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.editButton = null;
    target.panelsContainerView = null;
    target.pressImageView = null;
    target.deviceStateTextView = null;
    target.deviceStateLayout = null;
    target.nominatorImpressionTextView = null;
    target.jobContainerLayout = null;
    target.currentJobNameTextView = null;
    target.estimatedTimeValueTextView = null;
    target.printerSerialNumberTextView = null;
    target.pressOperatorName = null;
    target.pressOperatorImage = null;
    target.operatorInitials = null;
    target.operatorLayout = null;
    target.pressModelTextView = null;
    target.pressSoftwareVersionTextView = null;
    target.copyToClipboardIcon = null;
    target.printerInfoLayout = null;
    target.aboutShareButton = null;
    target.jobsShareButton = null;
    target.tvPersonalAdvices = null;
    target.tvSubstratesInstalled = null;
    target.tvMaintenanceIssues = null;
    target.tvOpenServiceCases = null;
    target.openServiceCasesLayout = null;
    target.maintenanceIssuesLayout = null;
    target.installedSubstratesLayout = null;
    target.currentJobLayout = null;
    target.estimatedTimeLayout = null;
    target.currentJobSeparator = null;
    target.queuedCell = null;
    target.completedCell = null;
    target.tpiProgressBar = null;
    target.impGoalTv = null;
    target.impPrintedTv = null;
    target.seekbarValueTv = null;
    target.tpiShareButton = null;
    target.tpiLayout = null;
    target.printedImpLayout = null;
    target.scrollView = null;
    target.productionTodayContent = null;
    target.productionTodayShareButton = null;
    target.productionTodayTitleTextView = null;
    target.productionTodayLoadingIndicator = null;
    target.productionTodayErrorMsg = null;
    target.todayGraphView = null;
    target.lastColorBeatScoreLayout = null;
    target.colorBeatHeader = null;
    target.colorbeatHeaderButton = null;
    target.colorbeatTrialTextView = null;
    target.colorBeatImage = null;
    target.colorBeatShareButton = null;
    target.colorbeatScoreDate = null;
    target.colorbeatTypeTextView = null;
    target.colorBeatBottomLayout = null;
    target.colorbeatWarningTextView = null;
    target.colorBeatArrow = null;
    target.colorbeatPercentageTextView = null;
    target.tvStandard = null;
    target.colorBeatInfoLayout = null;
    target.youTubePlayerView = null;
    target.containerLayoutHeader = null;
    target.separator = null;
    target.stateDistributionLayout = null;
    target.kpiLayout = null;
    target.colorBeatTitleLayout = null;
    target.colorBeatSeparator = null;
    target.tvShowAllCards = null;
    target.tvColorbeatHide = null;
    target.tvColorbeatLearnWhy = null;
    target.tooltipView = null;
    target.seeTrendsAndMoreInformationButton = null;
    target.lastConnectionTime = null;
    target.lastConnectionTimeInfoIcon = null;
    target.lastConnectionTimeLoading = null;
    target.loadingView = null;

    // Each listener captured the activity, so it must be removed or the view would keep calling
    // into the activity. These fields are never null at this point, because the constructor throws
    // if any lookup fails.
    aboutShareButtonListenerView.setOnClickListener(null);
    aboutShareButtonListenerView = null;
    jobsShareButtonListenerView.setOnClickListener(null);
    jobsShareButtonListenerView = null;
    tpiShareButtonListenerView.setOnClickListener(null);
    tpiShareButtonListenerView = null;
    productionTodayShareButtonListenerView.setOnClickListener(null);
    productionTodayShareButtonListenerView = null;
    colorBeatShareButtonListenerView.setOnClickListener(null);
    colorBeatShareButtonListenerView = null;
    stateDistributionLayoutListenerView.setOnClickListener(null);
    stateDistributionLayoutListenerView = null;
    personalAdvisorContentView.setOnClickListener(null);
    personalAdvisorContentView = null;
  }
}
