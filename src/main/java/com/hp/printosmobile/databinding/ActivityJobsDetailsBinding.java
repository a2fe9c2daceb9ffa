/*
 * Holds typed references to the views of the jobs-details layout, so callers reach them without
 * doing their own id lookups. A caller either calls inflate, which builds
 * R.layout.activity_jobs_details and then passes its root to bind, or calls bind on a root view it
 * already has. bind looks up each required child by id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which stores each view in a final field. The root must be a
 * LinearLayout, and that same object is exposed both by getRoot and by llContent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * set once, so a binding keeps the views it was built with for its whole life.
 */
public final class ActivityJobsDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the passed view to
   * LinearLayout, so a root of any other type throws ClassCastException instead of being bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.attempts_card. Like every public field here it is non-null once construction
   * finishes, because bind throws rather than pass a missing view.
   */
  @NonNull
  public final CardView attemptsCard;

  @NonNull
  public final HPTextView attemptsLabelTextView;

  @NonNull
  public final CardView copiesCard;

  @NonNull
  public final HPTextView copiesLabelTextView;

  @NonNull
  public final HPTextView copiesTextView;

  @NonNull
  public final HPTextView detailedInformationButton;

  @NonNull
  public final HPTextView deviceNameTextView;

  @NonNull
  public final HPTextView endTimeTextView;

  @NonNull
  public final LinearLayout epmLayout;

  @NonNull
  public final HPTextView epmMessageTextView;

  @NonNull
  public final CardView failureCard;

  @NonNull
  public final HPTextView failureLabelTextView;

  @NonNull
  public final HPTextView failureTextView;

  @NonNull
  public final LinearLayout headerCard;

  @NonNull
  public final HPTextView inkDataNaTextView;

  /**
   * Found by R.id.ink_list. Nothing in this class sets an adapter on it, so rows appear only after
   * the caller attaches one.
   */
  @NonNull
  public final RecyclerView inkList;

  @NonNull
  public final CardView inksCard;

  @NonNull
  public final HPTextView jobDurationTextView;

  /**
   * The only ResizeTextView in this binding; every other text field is an HPTextView. Code that
   * needs ResizeTextView methods must go through this field.
   */
  @NonNull
  public final ResizeTextView jobsNameTextView;

  /**
   * Not a separate child but the same object as rootView. bind fills it by casting the root itself
   * rather than by looking up an id, so changes made through this field affect the whole layout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CardView netPrintTimeCard;

  @NonNull
  public final HPTextView netPrintTimeTextView;

  @NonNull
  public final HPTextView printAttemptsTextView;

  @NonNull
  public final HPTextView printingTimeTextView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final FrameLayout sharableContent;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final HPTextView startTimeTextView;

  @NonNull
  public final HPTextView substrateDataNaTextView;

  @NonNull
  public final HPTextView substrateUsageTextView;

  @NonNull
  public final CardView substratesCard;

  @NonNull
  public final RecyclerView substratesList;

  @NonNull
  public final CardView timeCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolbarUnderline;

  @NonNull
  public final HPTextView totalOffTextView;

  /**
   * Stores views that bind has already found and checks none of them. Every argument must be
   * non-null, and rootView must be the root of the layout.
   */
  private ActivityJobsDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView attemptsCard,
      @NonNull HPTextView attemptsLabelTextView, @NonNull CardView copiesCard,
      @NonNull HPTextView copiesLabelTextView, @NonNull HPTextView copiesTextView,
      @NonNull HPTextView detailedInformationButton, @NonNull HPTextView deviceNameTextView,
      @NonNull HPTextView endTimeTextView, @NonNull LinearLayout epmLayout,
      @NonNull HPTextView epmMessageTextView, @NonNull CardView failureCard,
      @NonNull HPTextView failureLabelTextView, @NonNull HPTextView failureTextView,
      @NonNull LinearLayout headerCard, @NonNull HPTextView inkDataNaTextView,
      @NonNull RecyclerView inkList, @NonNull CardView inksCard,
      @NonNull HPTextView jobDurationTextView, @NonNull ResizeTextView jobsNameTextView,
      @NonNull LinearLayout llContent, @NonNull CardView netPrintTimeCard,
      @NonNull HPTextView netPrintTimeTextView, @NonNull HPTextView printAttemptsTextView,
      @NonNull HPTextView printingTimeTextView, @NonNull NestedScrollView scrollContainer,
      @NonNull FrameLayout sharableContent, @NonNull ImageView shareButton,
      @NonNull HPTextView startTimeTextView, @NonNull HPTextView substrateDataNaTextView,
      @NonNull HPTextView substrateUsageTextView, @NonNull CardView substratesCard,
      @NonNull RecyclerView substratesList, @NonNull CardView timeCard, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull View toolbarUnderline,
      @NonNull HPTextView totalOffTextView) {
    this.rootView = rootView;
    this.attemptsCard = attemptsCard;
    this.attemptsLabelTextView = attemptsLabelTextView;
    this.copiesCard = copiesCard;
    this.copiesLabelTextView = copiesLabelTextView;
    this.copiesTextView = copiesTextView;
    this.detailedInformationButton = detailedInformationButton;
    this.deviceNameTextView = deviceNameTextView;
    this.endTimeTextView = endTimeTextView;
    this.epmLayout = epmLayout;
    this.epmMessageTextView = epmMessageTextView;
    this.failureCard = failureCard;
    this.failureLabelTextView = failureLabelTextView;
    this.failureTextView = failureTextView;
    this.headerCard = headerCard;
    this.inkDataNaTextView = inkDataNaTextView;
    this.inkList = inkList;
    this.inksCard = inksCard;
    this.jobDurationTextView = jobDurationTextView;
    this.jobsNameTextView = jobsNameTextView;
    this.llContent = llContent;
    this.netPrintTimeCard = netPrintTimeCard;
    this.netPrintTimeTextView = netPrintTimeTextView;
    this.printAttemptsTextView = printAttemptsTextView;
    this.printingTimeTextView = printingTimeTextView;
    this.scrollContainer = scrollContainer;
    this.sharableContent = sharableContent;
    this.shareButton = shareButton;
    this.startTimeTextView = startTimeTextView;
    this.substrateDataNaTextView = substrateDataNaTextView;
    this.substrateUsageTextView = substrateUsageTextView;
    this.substratesCard = substratesCard;
    this.substratesList = substratesList;
    this.timeCard = timeCard;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
    this.totalOffTextView = totalOffTextView;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. With no parent, the inflater has nothing from
   * which to derive the root's layout params.
   */
  @NonNull
  public static ActivityJobsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it.
    // attachToRoot is false so that attaching happens on the next lines, under the caller's own
    // flag.
    View root = inflater.inflate(R.layout.activity_jobs_details, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a child is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Binds a hierarchy that is already built and inflates nothing itself. Its root must be a
   * LinearLayout that contains every required id below it.
   */
  @NonNull
  public static ActivityJobsDetailsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported after the block.
    int id;
    // id is reassigned before every lookup, which is why the value read after this block names the
    // lookup that failed. The return at the end of the block is the only way to finish without
    // throwing.
    missingId: {
      // Lookups run in alphabetical order of the id names. The reported id is therefore the
      // alphabetically first one that is absent, not the first in layout order.
      id = R.id.attempts_card;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no view has the id. The result is cast to the declared variable type, so a view of
      // another class with this id throws ClassCastException here.
      CardView attemptsCard = ViewBindings.findChildViewById(rootView, id);
      if (attemptsCard == null) {
        break missingId;
      }

      id = R.id.attempts_label_text_view;
      HPTextView attemptsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (attemptsLabelTextView == null) {
        break missingId;
      }

      // Example: attempts_card and its label are found but copies_card is not. The break fires
      // with id equal to R.id.copies_card and no later lookup runs, so the message names
      // copies_card even if later views are also missing.
      id = R.id.copies_card;
      CardView copiesCard = ViewBindings.findChildViewById(rootView, id);
      if (copiesCard == null) {
        break missingId;
      }

      id = R.id.copies_label_text_view;
      HPTextView copiesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (copiesLabelTextView == null) {
        break missingId;
      }

      id = R.id.copies_text_view;
      HPTextView copiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (copiesTextView == null) {
        break missingId;
      }

      id = R.id.detailed_information_button;
      HPTextView detailedInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (detailedInformationButton == null) {
        break missingId;
      }

      id = R.id.device_name_text_view;
      HPTextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.end_time_text_view;
      HPTextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.epm_layout;
      LinearLayout epmLayout = ViewBindings.findChildViewById(rootView, id);
      if (epmLayout == null) {
        break missingId;
      }

      id = R.id.epm_message_text_view;
      HPTextView epmMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (epmMessageTextView == null) {
        break missingId;
      }

      id = R.id.failure_card;
      CardView failureCard = ViewBindings.findChildViewById(rootView, id);
      if (failureCard == null) {
        break missingId;
      }

      id = R.id.failure_label_text_view;
      HPTextView failureLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (failureLabelTextView == null) {
        break missingId;
      }

      id = R.id.failure_text_view;
      HPTextView failureTextView = ViewBindings.findChildViewById(rootView, id);
      if (failureTextView == null) {
        break missingId;
      }

      id = R.id.header_card;
      LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.ink_data_na_text_view;
      HPTextView inkDataNaTextView = ViewBindings.findChildViewById(rootView, id);
      if (inkDataNaTextView == null) {
        break missingId;
      }

      id = R.id.ink_list;
      RecyclerView inkList = ViewBindings.findChildViewById(rootView, id);
      if (inkList == null) {
        break missingId;
      }

      id = R.id.inks_card;
      CardView inksCard = ViewBindings.findChildViewById(rootView, id);
      if (inksCard == null) {
        break missingId;
      }

      id = R.id.job_duration_text_view;
      HPTextView jobDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDurationTextView == null) {
        break missingId;
      }

      id = R.id.jobs_name_text_view;
      ResizeTextView jobsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobsNameTextView == null) {
        break missingId;
      }

      // This is the first point that needs rootView to be a LinearLayout. A root of another type
      // whose earlier ids are all present throws ClassCastException here instead of the missing-id
      // error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.net_print_time_card;
      CardView netPrintTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (netPrintTimeCard == null) {
        break missingId;
      }

      id = R.id.net_print_time_text_view;
      HPTextView netPrintTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (netPrintTimeTextView == null) {
        break missingId;
      }

      id = R.id.print_attempts_text_view;
      HPTextView printAttemptsTextView = ViewBindings.findChildViewById(rootView, id);
      if (printAttemptsTextView == null) {
        break missingId;
      }

      id = R.id.printing_time_text_view;
      HPTextView printingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (printingTimeTextView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sharable_content;
      FrameLayout sharableContent = ViewBindings.findChildViewById(rootView, id);
      if (sharableContent == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      HPTextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.substrate_data_na_text_view;
      HPTextView substrateDataNaTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateDataNaTextView == null) {
        break missingId;
      }

      id = R.id.substrate_usage_text_view;
      HPTextView substrateUsageTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateUsageTextView == null) {
        break missingId;
      }

      id = R.id.substrates_card;
      CardView substratesCard = ViewBindings.findChildViewById(rootView, id);
      if (substratesCard == null) {
        break missingId;
      }

      id = R.id.substrates_list;
      RecyclerView substratesList = ViewBindings.findChildViewById(rootView, id);
      if (substratesList == null) {
        break missingId;
      }

      id = R.id.time_card;
      CardView timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.total_off_text_view;
      HPTextView totalOffTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalOffTextView == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and again as llContent, which is
      // the same object.
      return new ActivityJobsDetailsBinding((LinearLayout) rootView, attemptsCard,
          attemptsLabelTextView, copiesCard, copiesLabelTextView, copiesTextView,
          detailedInformationButton, deviceNameTextView, endTimeTextView, epmLayout,
          epmMessageTextView, failureCard, failureLabelTextView, failureTextView, headerCard,
          inkDataNaTextView, inkList, inksCard, jobDurationTextView, jobsNameTextView, llContent,
          netPrintTimeCard, netPrintTimeTextView, printAttemptsTextView, printingTimeTextView,
          scrollContainer, sharableContent, shareButton, startTimeTextView, substrateDataNaTextView,
          substrateUsageTextView, substratesCard, substratesList, timeCard, toolbar,
          toolbarDisplayTitle, toolbarUnderline, totalOffTextView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, ending in
    // something like id/copies_card, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
