/*
 * Gives typed access to the views of the activity_indigo_device_details layout, so callers read
 * fields instead of calling findViewById over and over. Control runs from inflate to bind to the
 * private constructor. inflate turns the layout resource into a view tree, bind looks up each
 * required id under that tree, and the constructor stores the results in public final fields. Two
 * fields, completed and queued, are bindings of their own, built from included subtrees, so their
 * inner views are reached one level down. If any looked-up id is absent, bind throws rather than
 * returning a partly filled object, so every field of a returned binding is non-null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.today.TodayGraphView;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. Inflating again yields a new binding rather than updating this one. The
 * binding links none of its views to each other: which loading indicator, error message or card is
 * visible is left entirely to the code that uses it.
 */
public final class ActivityIndigoDeviceDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value returned by getRoot. It is the view handed to bind, cast
   * to LinearLayout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutShareButton;

  @NonNull
  public final RelativeLayout colorBeatBottomLayout;

  @NonNull
  public final LinearLayout colorBeatHeader;

  @NonNull
  public final LinearLayout colorBeatInfoLayout;

  @NonNull
  public final HPTextView colorBeatPercentageTextView;

  @NonNull
  public final ImageView colorBeatSeparator;

  @NonNull
  public final ImageView colorBeatShareButton;

  @NonNull
  public final LinearLayout colorBeatTitleLayout;

  @NonNull
  public final HPTextView colorBeatTitleTextView;

  /**
   * Nested binding over the subtree with id completed. This field holds that binding, not the
   * subtree's root view, so the inner views are reached as fields of completed.
   */
  @NonNull
  public final ItemPrintAttemptSummaryBinding completed;

  @NonNull
  public final LinearLayout containerLayoutHeader;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView copyToClipboardIcon;

  @NonNull
  public final LinearLayout currentJobLayout;

  @NonNull
  public final HPTextView currentJobNameTextView;

  /**
   * Declared as plain View, the only field here typed that broadly, so code can call only View
   * methods on it without a cast.
   */
  @NonNull
  public final View currentJobSeparator;

  @NonNull
  public final HPTextView currentJobTextView;

  /**
   * A LinearLayout looked up by id beneath the root rather than being the root itself, so it is a
   * separate object from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout deviceDetailsRootFrame;

  @NonNull
  public final LinearLayout estimatedTimeLayout;

  @NonNull
  public final HPTextView estimatedTimeTextView;

  @NonNull
  public final HPTextView estimatedTimeValueTextView;

  @NonNull
  public final LinearLayout goalImpLayout;

  @NonNull
  public final HPTextView goalImpTextView;

  @NonNull
  public final HPTextView headerButton;

  @NonNull
  public final ImageView imagePrinter;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, an ImageView subclass, so ImageView
   * calls work on it directly.
   */
  @NonNull
  public final CircleImageView imagePrinterOperator;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final HPTextView impressionNominatorTextView;

  @NonNull
  public final CardView installedSubstratesLayout;

  @NonNull
  public final ImageView ivColorBeat;

  @NonNull
  public final ImageView ivColorbeatArrow;

  @NonNull
  public final ImageView ivLastConnectionTimeIcon;

  @NonNull
  public final CardView jobContainerLayout;

  @NonNull
  public final ImageView jobsShareButton;

  @NonNull
  public final HPTextView jobsTitleTextView;

  @NonNull
  public final HPTextView keepPrintingTextView;

  @NonNull
  public final LinearLayout kpiLayout;

  @NonNull
  public final CardView lastColorBeatScoreLayout;

  @NonNull
  public final HPTextView lastConnectionTime;

  @NonNull
  public final ProgressBar lastConnectionTimeLoading;

  /**
   * One of three ProgressBar fields, alongside lastConnectionTimeLoading and
   * productionTodayLoadingIndicator. Each has its own id, so showing one has no effect on the
   * others.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final CardView maintenanceIssuesLayout;

  @NonNull
  public final CardView openServiceCasesLayout;

  @NonNull
  public final HPTextView operatorInitials;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final LinearLayout panelsContainer;

  @NonNull
  public final CardView personalAdvisorContent;

  @NonNull
  public final HPTextView pressModelTextView;

  @NonNull
  public final HPTextView pressModelValueTextView;

  @NonNull
  public final HPTextView pressOperatorNameTextView;

  @NonNull
  public final HPTextView pressSoftwareVersionTextView;

  @NonNull
  public final HPTextView pressSoftwareVersionValueTextView;

  @NonNull
  public final LinearLayout printedImpLayout;

  @NonNull
  public final HPTextView printedImpTextView;

  @NonNull
  public final CardView printerInfoLayout;

  @NonNull
  public final HPTextView printerInfoTitleTextView;

  @NonNull
  public final LinearLayout printerLayout;

  @NonNull
  public final HPTextView printerSerialNumberTextView;

  @NonNull
  public final HPTextView printerSerialNumberValueTextView;

  @NonNull
  public final HPTextView productionTodayErrorMsg;

  @NonNull
  public final ProgressBar productionTodayLoadingIndicator;

  @NonNull
  public final ImageView productionTodayShareButton;

  @NonNull
  public final HPTextView productionTodayTitleTextView;

  /**
   * Second nested binding of the same type as completed, built from the subtree with id queued.
   * Because the two share a type, code written against ItemPrintAttemptSummaryBinding can fill
   * either one.
   */
  @NonNull
  public final ItemPrintAttemptSummaryBinding queued;

  /**
   * Typed as HPScrollView, so callers reach that class's own members without a cast.
   */
  @NonNull
  public final HPScrollView scrollView;

  @NonNull
  public final HPTextView seeTrendsAndMoreInformationButton;

  /**
   * Held separately from tpiProgressBar. Nothing in this binding connects the two, so any value
   * shown here must be written by the caller.
   */
  @NonNull
  public final HPTextView seekbarValueTextView;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final ImageView separatorView;

  @NonNull
  public final ImageView sheetsTooltip;

  @NonNull
  public final ImageView stateDistributionImageView;

  @NonNull
  public final CardView stateDistributionLayout;

  @NonNull
  public final HPTextView stateDistributionTextView;

  @NonNull
  public final HPTextView textPrintingState;

  @NonNull
  public final RelativeLayout textPrintingStateLayout;

  @NonNull
  public final CardView todayGraph;

  /**
   * Typed as the app's TodayGraphView, so its own methods are reachable directly. It is a
   * different view from the todayGraph CardView field, which has its own id.
   */
  @NonNull
  public final TodayGraphView todayGraphView;

  @NonNull
  public final CardView tpiLayout;

  /**
   * Typed as SeekBar, the ProgressBar subclass with a draggable thumb, despite the field's name. A
   * view with this id that is only a ProgressBar would not satisfy bind's assignment.
   */
  @NonNull
  public final SeekBar tpiProgressBar;

  @NonNull
  public final ImageView tpiShareButton;

  @NonNull
  public final HPTextView tpiTitleTextView;

  @NonNull
  public final HPTextView trialTextView;

  @NonNull
  public final HPTextView tvColorBeatScoreDate;

  @NonNull
  public final HPTextView tvColorBeatType;

  @NonNull
  public final HPTextView tvColorbeatHide;

  @NonNull
  public final HPTextView tvColorbeatLearnWhy;

  @NonNull
  public final HPTextView tvColorbeatWarning;

  @NonNull
  public final HPTextView tvInstalledSubstrates;

  @NonNull
  public final HPTextView tvMaintenanceIssues;

  @NonNull
  public final HPTextView tvOpenServiceCases;

  @NonNull
  public final HPTextView tvPersonalAdvices;

  @NonNull
  public final HPTextView tvShowAllCards;

  @NonNull
  public final HPTextView tvStandard;

  /**
   * View from the android-youtube-player library. This binding only stores the reference, so any
   * player setup or lifecycle handling must be done by the code that holds the binding.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so bind is the only way to build one. bind passes a non-null value for every
   * parameter because it exits before this call on any missing view. The parameter order must
   * match bind's call exactly. Neighbouring parameters often share a type such as HPTextView or
   * ImageView, so swapping two would still compile and would silently cross two fields.
   */
  private ActivityIndigoDeviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutShareButton, @NonNull RelativeLayout colorBeatBottomLayout,
      @NonNull LinearLayout colorBeatHeader, @NonNull LinearLayout colorBeatInfoLayout,
      @NonNull HPTextView colorBeatPercentageTextView, @NonNull ImageView colorBeatSeparator,
      @NonNull ImageView colorBeatShareButton, @NonNull LinearLayout colorBeatTitleLayout,
      @NonNull HPTextView colorBeatTitleTextView, @NonNull ItemPrintAttemptSummaryBinding completed,
      @NonNull LinearLayout containerLayoutHeader, @NonNull FrameLayout contentLayout,
      @NonNull ImageView copyToClipboardIcon, @NonNull LinearLayout currentJobLayout,
      @NonNull HPTextView currentJobNameTextView, @NonNull View currentJobSeparator,
      @NonNull HPTextView currentJobTextView, @NonNull LinearLayout deviceDetailsRootFrame,
      @NonNull LinearLayout estimatedTimeLayout, @NonNull HPTextView estimatedTimeTextView,
      @NonNull HPTextView estimatedTimeValueTextView, @NonNull LinearLayout goalImpLayout,
      @NonNull HPTextView goalImpTextView, @NonNull HPTextView headerButton,
      @NonNull ImageView imagePrinter, @NonNull CircleImageView imagePrinterOperator,
      @NonNull ImageView imageView2, @NonNull HPTextView impressionNominatorTextView,
      @NonNull CardView installedSubstratesLayout, @NonNull ImageView ivColorBeat,
      @NonNull ImageView ivColorbeatArrow, @NonNull ImageView ivLastConnectionTimeIcon,
      @NonNull CardView jobContainerLayout, @NonNull ImageView jobsShareButton,
      @NonNull HPTextView jobsTitleTextView, @NonNull HPTextView keepPrintingTextView,
      @NonNull LinearLayout kpiLayout, @NonNull CardView lastColorBeatScoreLayout,
      @NonNull HPTextView lastConnectionTime, @NonNull ProgressBar lastConnectionTimeLoading,
      @NonNull ProgressBar loadingView, @NonNull CardView maintenanceIssuesLayout,
      @NonNull CardView openServiceCasesLayout, @NonNull HPTextView operatorInitials,
      @NonNull LinearLayout operatorLayout, @NonNull LinearLayout panelsContainer,
      @NonNull CardView personalAdvisorContent, @NonNull HPTextView pressModelTextView,
      @NonNull HPTextView pressModelValueTextView, @NonNull HPTextView pressOperatorNameTextView,
      @NonNull HPTextView pressSoftwareVersionTextView,
      @NonNull HPTextView pressSoftwareVersionValueTextView, @NonNull LinearLayout printedImpLayout,
      @NonNull HPTextView printedImpTextView, @NonNull CardView printerInfoLayout,
      @NonNull HPTextView printerInfoTitleTextView, @NonNull LinearLayout printerLayout,
      @NonNull HPTextView printerSerialNumberTextView,
      @NonNull HPTextView printerSerialNumberValueTextView,
      @NonNull HPTextView productionTodayErrorMsg,
      @NonNull ProgressBar productionTodayLoadingIndicator,
      @NonNull ImageView productionTodayShareButton,
      @NonNull HPTextView productionTodayTitleTextView, @NonNull ItemPrintAttemptSummaryBinding queued,
      @NonNull HPScrollView scrollView, @NonNull HPTextView seeTrendsAndMoreInformationButton,
      @NonNull HPTextView seekbarValueTextView, @NonNull ImageView separator,
      @NonNull ImageView separatorView, @NonNull ImageView sheetsTooltip,
      @NonNull ImageView stateDistributionImageView, @NonNull CardView stateDistributionLayout,
      @NonNull HPTextView stateDistributionTextView, @NonNull HPTextView textPrintingState,
      @NonNull RelativeLayout textPrintingStateLayout, @NonNull CardView todayGraph,
      @NonNull TodayGraphView todayGraphView, @NonNull CardView tpiLayout,
      @NonNull SeekBar tpiProgressBar, @NonNull ImageView tpiShareButton,
      @NonNull HPTextView tpiTitleTextView, @NonNull HPTextView trialTextView,
      @NonNull HPTextView tvColorBeatScoreDate, @NonNull HPTextView tvColorBeatType,
      @NonNull HPTextView tvColorbeatHide, @NonNull HPTextView tvColorbeatLearnWhy,
      @NonNull HPTextView tvColorbeatWarning, @NonNull HPTextView tvInstalledSubstrates,
      @NonNull HPTextView tvMaintenanceIssues, @NonNull HPTextView tvOpenServiceCases,
      @NonNull HPTextView tvPersonalAdvices, @NonNull HPTextView tvShowAllCards,
      @NonNull HPTextView tvStandard, @NonNull YouTubePlayerView youtubePlayerView) {
    // Every field is final, so each must be assigned exactly once here. Leaving one out would fail
    // compilation rather than produce a binding with an unset view.
    this.rootView = rootView;
    this.aboutShareButton = aboutShareButton;
    this.colorBeatBottomLayout = colorBeatBottomLayout;
    this.colorBeatHeader = colorBeatHeader;
    this.colorBeatInfoLayout = colorBeatInfoLayout;
    this.colorBeatPercentageTextView = colorBeatPercentageTextView;
    this.colorBeatSeparator = colorBeatSeparator;
    this.colorBeatShareButton = colorBeatShareButton;
    this.colorBeatTitleLayout = colorBeatTitleLayout;
    this.colorBeatTitleTextView = colorBeatTitleTextView;
    this.completed = completed;
    this.containerLayoutHeader = containerLayoutHeader;
    this.contentLayout = contentLayout;
    this.copyToClipboardIcon = copyToClipboardIcon;
    this.currentJobLayout = currentJobLayout;
    this.currentJobNameTextView = currentJobNameTextView;
    this.currentJobSeparator = currentJobSeparator;
    this.currentJobTextView = currentJobTextView;
    this.deviceDetailsRootFrame = deviceDetailsRootFrame;
    this.estimatedTimeLayout = estimatedTimeLayout;
    this.estimatedTimeTextView = estimatedTimeTextView;
    this.estimatedTimeValueTextView = estimatedTimeValueTextView;
    this.goalImpLayout = goalImpLayout;
    this.goalImpTextView = goalImpTextView;
    this.headerButton = headerButton;
    this.imagePrinter = imagePrinter;
    this.imagePrinterOperator = imagePrinterOperator;
    this.imageView2 = imageView2;
    this.impressionNominatorTextView = impressionNominatorTextView;
    this.installedSubstratesLayout = installedSubstratesLayout;
    this.ivColorBeat = ivColorBeat;
    this.ivColorbeatArrow = ivColorbeatArrow;
    this.ivLastConnectionTimeIcon = ivLastConnectionTimeIcon;
    this.jobContainerLayout = jobContainerLayout;
    this.jobsShareButton = jobsShareButton;
    this.jobsTitleTextView = jobsTitleTextView;
    this.keepPrintingTextView = keepPrintingTextView;
    this.kpiLayout = kpiLayout;
    this.lastColorBeatScoreLayout = lastColorBeatScoreLayout;
    this.lastConnectionTime = lastConnectionTime;
    this.lastConnectionTimeLoading = lastConnectionTimeLoading;
    this.loadingView = loadingView;
    this.maintenanceIssuesLayout = maintenanceIssuesLayout;
    this.openServiceCasesLayout = openServiceCasesLayout;
    this.operatorInitials = operatorInitials;
    this.operatorLayout = operatorLayout;
    this.panelsContainer = panelsContainer;
    this.personalAdvisorContent = personalAdvisorContent;
    this.pressModelTextView = pressModelTextView;
    this.pressModelValueTextView = pressModelValueTextView;
    this.pressOperatorNameTextView = pressOperatorNameTextView;
    this.pressSoftwareVersionTextView = pressSoftwareVersionTextView;
    this.pressSoftwareVersionValueTextView = pressSoftwareVersionValueTextView;
    this.printedImpLayout = printedImpLayout;
    this.printedImpTextView = printedImpTextView;
    this.printerInfoLayout = printerInfoLayout;
    this.printerInfoTitleTextView = printerInfoTitleTextView;
    this.printerLayout = printerLayout;
    this.printerSerialNumberTextView = printerSerialNumberTextView;
    this.printerSerialNumberValueTextView = printerSerialNumberValueTextView;
    this.productionTodayErrorMsg = productionTodayErrorMsg;
    this.productionTodayLoadingIndicator = productionTodayLoadingIndicator;
    this.productionTodayShareButton = productionTodayShareButton;
    this.productionTodayTitleTextView = productionTodayTitleTextView;
    this.queued = queued;
    this.scrollView = scrollView;
    this.seeTrendsAndMoreInformationButton = seeTrendsAndMoreInformationButton;
    this.seekbarValueTextView = seekbarValueTextView;
    this.separator = separator;
    this.separatorView = separatorView;
    this.sheetsTooltip = sheetsTooltip;
    this.stateDistributionImageView = stateDistributionImageView;
    this.stateDistributionLayout = stateDistributionLayout;
    this.stateDistributionTextView = stateDistributionTextView;
    this.textPrintingState = textPrintingState;
    this.textPrintingStateLayout = textPrintingStateLayout;
    this.todayGraph = todayGraph;
    this.todayGraphView = todayGraphView;
    this.tpiLayout = tpiLayout;
    this.tpiProgressBar = tpiProgressBar;
    this.tpiShareButton = tpiShareButton;
    this.tpiTitleTextView = tpiTitleTextView;
    this.trialTextView = trialTextView;
    this.tvColorBeatScoreDate = tvColorBeatScoreDate;
    this.tvColorBeatType = tvColorBeatType;
    this.tvColorbeatHide = tvColorbeatHide;
    this.tvColorbeatLearnWhy = tvColorbeatLearnWhy;
    this.tvColorbeatWarning = tvColorbeatWarning;
    this.tvInstalledSubstrates = tvInstalledSubstrates;
    this.tvMaintenanceIssues = tvMaintenanceIssues;
    this.tvOpenServiceCases = tvOpenServiceCases;
    this.tvPersonalAdvices = tvPersonalAdvices;
    this.tvShowAllCards = tvShowAllCards;
    this.tvStandard = tvStandard;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. With no parent, the
   * inflater has no ViewGroup from which to build layout params, so the root's layout_ attributes
   * are not turned into LayoutParams at this point.
   */
  @NonNull
  public static ActivityIndigoDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is allowed only because attachToParent is false here. The three-argument
    // form calls addView on the parent only when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false even when the caller asks to attach, then adds the
   * view by hand. Passing the parent still lets the inflater build LayoutParams from it. Inflating
   * with attachToRoot true would return the parent instead of the inflated layout, and bind would
   * then search and cast the wrong view.
   */
  @NonNull
  public static ActivityIndigoDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_indigo_device_details, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly. With a null
    // parent and attachToParent false, the view comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView when attaching. A missing-view failure therefore surfaces with the
    // new tree already added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed sequence, holding results in locals until all are found,
   * then builds the binding in one constructor call. The first null lookup leaves the labeled
   * block, so later ids are never searched. Only one missing view is reported even if several are
   * absent. The root passed in must be a LinearLayout, because the final step casts it.
   */
  @NonNull
  public static ActivityIndigoDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The label and the String declared after the block share the name missingId. Java keeps
    // labels and variables in separate namespaces, so they do not clash. The block can only be
    // left by a break, because its normal end is a return.
    missingId: {
      // Lookups follow the order in which the fields are declared, not the order of the views in
      // the layout. For example, if both about_share_button and youtube_player_view were absent,
      // the error would name about_share_button, because it is checked first.
      id = R.id.about_share_button;
      // findChildViewById has a generic return type, so its result is cast to the declared local
      // at this assignment. A view that carries this id but has an incompatible class fails with
      // ClassCastException here rather than taking the missing-id path.
      ImageView aboutShareButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutShareButton == null) {
        break missingId;
      }

      id = R.id.colorBeat_bottom_layout;
      RelativeLayout colorBeatBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorBeatBottomLayout == null) {
        break missingId;
      }

      id = R.id.color_beat_header;
      LinearLayout colorBeatHeader = ViewBindings.findChildViewById(rootView, id);
      if (colorBeatHeader == null) {
        break missingId;
      }

      id = R.id.color_beat_info_layout;
      LinearLayout colorBeatInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorBeatInfoLayout == null) {
        break missingId;
      }

      id = R.id.colorBeat_percentage_text_view;
      HPTextView colorBeatPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorBeatPercentageTextView == null) {
        break missingId;
      }

      id = R.id.color_beat_separator;
      ImageView colorBeatSeparator = ViewBindings.findChildViewById(rootView, id);
      if (colorBeatSeparator == null) {
        break missingId;
      }

      id = R.id.color_beat_share_button;
      ImageView colorBeatShareButton = ViewBindings.findChildViewById(rootView, id);
      if (colorBeatShareButton == null) {
        break missingId;
      }

      id = R.id.color_beat_title_layout;
      LinearLayout colorBeatTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorBeatTitleLayout == null) {
        break missingId;
      }

      id = R.id.color_beat_title_text_view;
      HPTextView colorBeatTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorBeatTitleTextView == null) {
        break missingId;
      }

      id = R.id.completed;
      // Fetched as plain View because the subtree is handed to another binding rather than stored
      // itself.
      View completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }
      // Binds the included subtree as soon as it is found, before any later id is checked. A
      // failure inside that call propagates out of this method directly and does not go through
      // the missing-id message below.
      ItemPrintAttemptSummaryBinding binding_completed = ItemPrintAttemptSummaryBinding.bind(completed);

      id = R.id.container_layout_header;
      LinearLayout containerLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerLayoutHeader == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy_to_clipboard_icon;
      ImageView copyToClipboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyToClipboardIcon == null) {
        break missingId;
      }

      id = R.id.current_job_layout;
      LinearLayout currentJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentJobLayout == null) {
        break missingId;
      }

      id = R.id.current_job_name_text_view;
      HPTextView currentJobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentJobNameTextView == null) {
        break missingId;
      }

      id = R.id.current_job_separator;
      // Looked up as plain View to match the field's type, so any view class carrying this id
      // passes.
      View currentJobSeparator = ViewBindings.findChildViewById(rootView, id);
      if (currentJobSeparator == null) {
        break missingId;
      }

      id = R.id.current_job_text_view;
      HPTextView currentJobTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentJobTextView == null) {
        break missingId;
      }

      id = R.id.device_details_root_frame;
      LinearLayout deviceDetailsRootFrame = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsRootFrame == null) {
        break missingId;
      }

      id = R.id.estimated_time_layout;
      LinearLayout estimatedTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeLayout == null) {
        break missingId;
      }

      id = R.id.estimated_time_text_view;
      HPTextView estimatedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeTextView == null) {
        break missingId;
      }

      id = R.id.estimated_time_value_text_view;
      HPTextView estimatedTimeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeValueTextView == null) {
        break missingId;
      }

      id = R.id.goal_imp_layout;
      LinearLayout goalImpLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalImpLayout == null) {
        break missingId;
      }

      id = R.id.goal_imp_text_view;
      HPTextView goalImpTextView = ViewBindings.findChildViewById(rootView, id);
      if (goalImpTextView == null) {
        break missingId;
      }

      id = R.id.header_button;
      HPTextView headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.image_printer;
      ImageView imagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinter == null) {
        break missingId;
      }

      id = R.id.image_printer_operator;
      CircleImageView imagePrinterOperator = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinterOperator == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.impression_nominator_text_view;
      HPTextView impressionNominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionNominatorTextView == null) {
        break missingId;
      }

      id = R.id.installed_substrates_layout;
      CardView installedSubstratesLayout = ViewBindings.findChildViewById(rootView, id);
      if (installedSubstratesLayout == null) {
        break missingId;
      }

      id = R.id.iv_colorBeat;
      ImageView ivColorBeat = ViewBindings.findChildViewById(rootView, id);
      if (ivColorBeat == null) {
        break missingId;
      }

      id = R.id.iv_colorbeat_arrow;
      ImageView ivColorbeatArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivColorbeatArrow == null) {
        break missingId;
      }

      id = R.id.iv_last_connection_time_icon;
      ImageView ivLastConnectionTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLastConnectionTimeIcon == null) {
        break missingId;
      }

      id = R.id.job_container_layout;
      CardView jobContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobContainerLayout == null) {
        break missingId;
      }

      id = R.id.jobs_share_button;
      ImageView jobsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (jobsShareButton == null) {
        break missingId;
      }

      id = R.id.jobs_title_text_view;
      HPTextView jobsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobsTitleTextView == null) {
        break missingId;
      }

      id = R.id.keep_printing_text_view;
      HPTextView keepPrintingTextView = ViewBindings.findChildViewById(rootView, id);
      if (keepPrintingTextView == null) {
        break missingId;
      }

      id = R.id.kpi_layout;
      LinearLayout kpiLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpiLayout == null) {
        break missingId;
      }

      id = R.id.last_color_beat_score_layout;
      CardView lastColorBeatScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastColorBeatScoreLayout == null) {
        break missingId;
      }

      id = R.id.last_connection_time;
      HPTextView lastConnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (lastConnectionTime == null) {
        break missingId;
      }

      id = R.id.last_connection_time_loading;
      ProgressBar lastConnectionTimeLoading = ViewBindings.findChildViewById(rootView, id);
      if (lastConnectionTimeLoading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.maintenance_issues_layout;
      CardView maintenanceIssuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceIssuesLayout == null) {
        break missingId;
      }

      id = R.id.open_service_cases_layout;
      CardView openServiceCasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (openServiceCasesLayout == null) {
        break missingId;
      }

      id = R.id.operator_initials;
      HPTextView operatorInitials = ViewBindings.findChildViewById(rootView, id);
      if (operatorInitials == null) {
        break missingId;
      }

      id = R.id.operatorLayout;
      LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.panels_container;
      LinearLayout panelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelsContainer == null) {
        break missingId;
      }

      id = R.id.personal_advisor_content;
      CardView personalAdvisorContent = ViewBindings.findChildViewById(rootView, id);
      if (personalAdvisorContent == null) {
        break missingId;
      }

      id = R.id.press_model_text_view;
      HPTextView pressModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressModelTextView == null) {
        break missingId;
      }

      id = R.id.press_model_value_text_view;
      HPTextView pressModelValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressModelValueTextView == null) {
        break missingId;
      }

      id = R.id.press_operator_name_text_view;
      HPTextView pressOperatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressOperatorNameTextView == null) {
        break missingId;
      }

      id = R.id.press_software_version_text_view;
      HPTextView pressSoftwareVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressSoftwareVersionTextView == null) {
        break missingId;
      }

      id = R.id.press_software_version_value_text_view;
      HPTextView pressSoftwareVersionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressSoftwareVersionValueTextView == null) {
        break missingId;
      }

      id = R.id.printed_imp_layout;
      LinearLayout printedImpLayout = ViewBindings.findChildViewById(rootView, id);
      if (printedImpLayout == null) {
        break missingId;
      }

      id = R.id.printed_imp_text_view;
      HPTextView printedImpTextView = ViewBindings.findChildViewById(rootView, id);
      if (printedImpTextView == null) {
        break missingId;
      }

      id = R.id.printer_info_layout;
      CardView printerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerInfoLayout == null) {
        break missingId;
      }

      id = R.id.printer_info_title_text_view;
      HPTextView printerInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.printer_layout;
      LinearLayout printerLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerLayout == null) {
        break missingId;
      }

      id = R.id.printer_serial_number_text_view;
      HPTextView printerSerialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerSerialNumberTextView == null) {
        break missingId;
      }

      id = R.id.printer_serial_number_value_text_view;
      HPTextView printerSerialNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerSerialNumberValueTextView == null) {
        break missingId;
      }

      id = R.id.production_today_error_msg;
      HPTextView productionTodayErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (productionTodayErrorMsg == null) {
        break missingId;
      }

      id = R.id.production_today_loading_indicator;
      ProgressBar productionTodayLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productionTodayLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.production_today_share_button;
      ImageView productionTodayShareButton = ViewBindings.findChildViewById(rootView, id);
      if (productionTodayShareButton == null) {
        break missingId;
      }

      id = R.id.production_today_title_text_view;
      HPTextView productionTodayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productionTodayTitleTextView == null) {
        break missingId;
      }

      id = R.id.queued;
      // Same pattern as completed: found as a plain View, then wrapped in its own binding before
      // the search moves on.
      View queued = ViewBindings.findChildViewById(rootView, id);
      if (queued == null) {
        break missingId;
      }
      // If this nested bind fails, the views already found above are discarded with the locals,
      // and no binding is returned.
      ItemPrintAttemptSummaryBinding binding_queued = ItemPrintAttemptSummaryBinding.bind(queued);

      id = R.id.scroll_view;
      HPScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.see_trends_and_more_information_button;
      HPTextView seeTrendsAndMoreInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (seeTrendsAndMoreInformationButton == null) {
        break missingId;
      }

      id = R.id.seekbar_value_text_view;
      HPTextView seekbarValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarValueTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_view;
      ImageView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.sheets_tooltip;
      ImageView sheetsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (sheetsTooltip == null) {
        break missingId;
      }

      id = R.id.state_distribution_image_view;
      ImageView stateDistributionImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateDistributionImageView == null) {
        break missingId;
      }

      id = R.id.state_distribution_layout;
      CardView stateDistributionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateDistributionLayout == null) {
        break missingId;
      }

      id = R.id.state_distribution_text_view;
      HPTextView stateDistributionTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateDistributionTextView == null) {
        break missingId;
      }

      id = R.id.text_printing_state;
      HPTextView textPrintingState = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingState == null) {
        break missingId;
      }

      id = R.id.text_printing_state_layout;
      RelativeLayout textPrintingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingStateLayout == null) {
        break missingId;
      }

      id = R.id.today_graph;
      // The CardView and the graph view inside it are separate ids. Finding this one does not
      // satisfy the todayGraphView lookup that follows.
      CardView todayGraph = ViewBindings.findChildViewById(rootView, id);
      if (todayGraph == null) {
        break missingId;
      }

      id = R.id.today_graph_view;
      TodayGraphView todayGraphView = ViewBindings.findChildViewById(rootView, id);
      if (todayGraphView == null) {
        break missingId;
      }

      id = R.id.tpi_layout;
      CardView tpiLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpiLayout == null) {
        break missingId;
      }

      id = R.id.tpi_progress_bar;
      // The local is typed SeekBar, so a ProgressBar that is not a SeekBar would fail the cast
      // described at the first lookup.
      SeekBar tpiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tpiProgressBar == null) {
        break missingId;
      }

      id = R.id.tpi_share_button;
      ImageView tpiShareButton = ViewBindings.findChildViewById(rootView, id);
      if (tpiShareButton == null) {
        break missingId;
      }

      id = R.id.tpi_title_text_view;
      HPTextView tpiTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tpiTitleTextView == null) {
        break missingId;
      }

      id = R.id.trial_text_view;
      HPTextView trialTextView = ViewBindings.findChildViewById(rootView, id);
      if (trialTextView == null) {
        break missingId;
      }

      id = R.id.tv_color_beat_score_date;
      HPTextView tvColorBeatScoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvColorBeatScoreDate == null) {
        break missingId;
      }

      id = R.id.tv_color_beat_type;
      HPTextView tvColorBeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvColorBeatType == null) {
        break missingId;
      }

      id = R.id.tv_colorbeat_hide;
      HPTextView tvColorbeatHide = ViewBindings.findChildViewById(rootView, id);
      if (tvColorbeatHide == null) {
        break missingId;
      }

      id = R.id.tv_colorbeat_learn_why;
      HPTextView tvColorbeatLearnWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvColorbeatLearnWhy == null) {
        break missingId;
      }

      id = R.id.tv_colorbeat_warning;
      HPTextView tvColorbeatWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvColorbeatWarning == null) {
        break missingId;
      }

      id = R.id.tv_installed_substrates;
      HPTextView tvInstalledSubstrates = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalledSubstrates == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_issues;
      HPTextView tvMaintenanceIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceIssues == null) {
        break missingId;
      }

      id = R.id.tv_open_service_cases;
      HPTextView tvOpenServiceCases = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServiceCases == null) {
        break missingId;
      }

      id = R.id.tv_personal_advices;
      HPTextView tvPersonalAdvices = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAdvices == null) {
        break missingId;
      }

      id = R.id.tv_show_all_cards;
      HPTextView tvShowAllCards = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllCards == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      HPTextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view has been found, and control falls through
      // to the constructor call.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here can be null. The cast throws
      // ClassCastException if the root view is some other type. binding_completed and
      // binding_queued fill the completed and queued slots, and the argument order must follow the
      // constructor's parameter list.
      return new ActivityIndigoDeviceDetailsBinding((LinearLayout) rootView, aboutShareButton,
          colorBeatBottomLayout, colorBeatHeader, colorBeatInfoLayout, colorBeatPercentageTextView,
          colorBeatSeparator, colorBeatShareButton, colorBeatTitleLayout, colorBeatTitleTextView,
          binding_completed, containerLayoutHeader, contentLayout, copyToClipboardIcon,
          currentJobLayout, currentJobNameTextView, currentJobSeparator, currentJobTextView,
          deviceDetailsRootFrame, estimatedTimeLayout, estimatedTimeTextView,
          estimatedTimeValueTextView, goalImpLayout, goalImpTextView, headerButton, imagePrinter,
          imagePrinterOperator, imageView2, impressionNominatorTextView, installedSubstratesLayout,
          ivColorBeat, ivColorbeatArrow, ivLastConnectionTimeIcon, jobContainerLayout,
          jobsShareButton, jobsTitleTextView, keepPrintingTextView, kpiLayout,
          lastColorBeatScoreLayout, lastConnectionTime, lastConnectionTimeLoading, loadingView,
          maintenanceIssuesLayout, openServiceCasesLayout, operatorInitials, operatorLayout,
          panelsContainer, personalAdvisorContent, pressModelTextView, pressModelValueTextView,
          pressOperatorNameTextView, pressSoftwareVersionTextView, pressSoftwareVersionValueTextView,
          printedImpLayout, printedImpTextView, printerInfoLayout, printerInfoTitleTextView,
          printerLayout, printerSerialNumberTextView, printerSerialNumberValueTextView,
          productionTodayErrorMsg, productionTodayLoadingIndicator, productionTodayShareButton,
          productionTodayTitleTextView, binding_queued, scrollView, seeTrendsAndMoreInformationButton,
          seekbarValueTextView, separator, separatorView, sheetsTooltip, stateDistributionImageView,
          stateDistributionLayout, stateDistributionTextView, textPrintingState,
          textPrintingStateLayout, todayGraph, todayGraphView, tpiLayout, tpiProgressBar,
          tpiShareButton, tpiTitleTextView, trialTextView, tvColorBeatScoreDate, tvColorBeatType,
          tvColorbeatHide, tvColorbeatLearnWhy, tvColorbeatWarning, tvInstalledSubstrates,
          tvMaintenanceIssues, tvOpenServiceCases, tvPersonalAdvices, tvShowAllCards, tvStandard,
          youtubePlayerView);
    }
    // Reached only through a break, at which point id still holds the id whose lookup returned
    // null. getResourceName turns it into the package:type/entry form, so a missing tv_standard
    // would be reported with a name ending in id/tv_standard.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with unset fields. The
    // message carries the resource name rather than the bare integer id, which makes the missing
    // view identifiable from the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
