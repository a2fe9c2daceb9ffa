/*
 * Binds the channel_organization_card layout to typed references for its LinearLayout root and
 * twenty-six named views. Both inflate overloads inflate the layout and pass its root to bind.
 * bind makes twenty-five id lookups in a fixed order and takes the twenty-sixth view,
 * channelItemContainer, from the root itself. When every lookup succeeds, the private constructor
 * stores all references. The first missing id ends binding with an exception naming that resource.
 * The binding only holds references and sets no text, listeners or adapters on the views.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ChannelOrganizationCardBinding implements ViewBinding {
  /**
   * Same object as channelItemContainer, since bind casts the root once for each; getRoot exposes
   * it under the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself rather than a child, so it is never looked up by id and cannot be
   * missing.
   */
  @NonNull
  public final LinearLayout channelItemContainer;

  @NonNull
  public final LinearLayout collapsibleContentView;

  @NonNull
  public final RelativeLayout collapsibleView;

  @NonNull
  public final LinearLayout devSiteLinearLayout;

  @NonNull
  public final HPTextView deviceNumberTextView;

  @NonNull
  public final ImageView drillToSiteButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final HPTextView impressionsUnitTextView;

  @NonNull
  public final HPTextView impressionsValueTextView;

  @NonNull
  public final HPTextView maxProgressTextView;

  @NonNull
  public final HPTextView nameTextView;

  @NonNull
  public final LinearLayout printBeatScoreDescriptionView;

  @NonNull
  public final HPTextView printVolumeKpiScore;

  @NonNull
  public final HPTextView printVolumeMaxKpiScore;

  @NonNull
  public final LinearLayout printVolumeScoreLayout;

  @NonNull
  public final HPTextView printVolumeTextView;

  @NonNull
  public final HPTextView progressTextView;

  /**
   * A RecyclerView found by id only; this binding gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView scoreList;

  @NonNull
  public final ProgressBar scoreProgressBar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout showLessView;

  @NonNull
  public final HPTextView showMoreTextView;

  @NonNull
  public final LinearLayout showMoreView;

  @NonNull
  public final LinearLayout siteNumberContainer;

  @NonNull
  public final HPTextView siteNumberTextView;

  /**
   * A plain TextView rather than HPTextView, so the lookup for spacer expects that exact type.
   */
  @NonNull
  public final TextView spacer;

  /**
   * Private so that only bind can build one; with twenty-seven parameters, many of the same type,
   * the call in bind must follow this order or views land in the wrong fields without any compile
   * error.
   */
  private ChannelOrganizationCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelItemContainer,
      @NonNull LinearLayout collapsibleContentView, @NonNull RelativeLayout collapsibleView,
      @NonNull LinearLayout devSiteLinearLayout, @NonNull HPTextView deviceNumberTextView,
      @NonNull ImageView drillToSiteButton, @NonNull RelativeLayout headerLayout,
      @NonNull HPTextView impressionsUnitTextView, @NonNull HPTextView impressionsValueTextView,
      @NonNull HPTextView maxProgressTextView, @NonNull HPTextView nameTextView,
      @NonNull LinearLayout printBeatScoreDescriptionView, @NonNull HPTextView printVolumeKpiScore,
      @NonNull HPTextView printVolumeMaxKpiScore, @NonNull LinearLayout printVolumeScoreLayout,
      @NonNull HPTextView printVolumeTextView, @NonNull HPTextView progressTextView,
      @NonNull RecyclerView scoreList, @NonNull ProgressBar scoreProgressBar,
      @NonNull ImageView shareButton, @NonNull LinearLayout showLessView,
      @NonNull HPTextView showMoreTextView, @NonNull LinearLayout showMoreView,
      @NonNull LinearLayout siteNumberContainer, @NonNull HPTextView siteNumberTextView,
      @NonNull TextView spacer) {
    this.rootView = rootView;
    this.channelItemContainer = channelItemContainer;
    this.collapsibleContentView = collapsibleContentView;
    this.collapsibleView = collapsibleView;
    this.devSiteLinearLayout = devSiteLinearLayout;
    this.deviceNumberTextView = deviceNumberTextView;
    this.drillToSiteButton = drillToSiteButton;
    this.headerLayout = headerLayout;
    this.impressionsUnitTextView = impressionsUnitTextView;
    this.impressionsValueTextView = impressionsValueTextView;
    this.maxProgressTextView = maxProgressTextView;
    this.nameTextView = nameTextView;
    this.printBeatScoreDescriptionView = printBeatScoreDescriptionView;
    this.printVolumeKpiScore = printVolumeKpiScore;
    this.printVolumeMaxKpiScore = printVolumeMaxKpiScore;
    this.printVolumeScoreLayout = printVolumeScoreLayout;
    this.printVolumeTextView = printVolumeTextView;
    this.progressTextView = progressTextView;
    this.scoreList = scoreList;
    this.scoreProgressBar = scoreProgressBar;
    this.shareButton = shareButton;
    this.showLessView = showLessView;
    this.showMoreTextView = showMoreTextView;
    this.showMoreView = showMoreView;
    this.siteNumberContainer = siteNumberContainer;
    this.siteNumberTextView = siteNumberTextView;
    this.spacer = spacer;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller gets a detached root with no parent-derived layout params and must
   * add it to a container itself.
   */
  @NonNull
  public static ChannelOrganizationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false yields layout params from parent while
   * keeping root as the card view; inflate would return parent instead if it attached, so
   * attaching is done here with addView, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ChannelOrganizationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_organization_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing id aborts binding with NullPointerException rather than returning a partial
   * binding, so changes to the layout's ids surface the first time a card is bound.
   */
  @NonNull
  public static ChannelOrganizationCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each lookup records its id before searching, so breaking out leaves id naming the missing
    // view; lookups stop at the first miss, so only one id is reported even when several are
    // absent.
    missingId: {
      // The lookups below search only beneath the root, so the root's own view is taken by cast; a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout channelItemContainer = (LinearLayout) rootView;

      id = R.id.collapsible_content_view;
      // The generic lookup takes its type from this variable, so a view with this id but another
      // class throws ClassCastException instead of giving null.
      LinearLayout collapsibleContentView = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleContentView == null) {
        break missingId;
      }

      id = R.id.collapsible_view;
      RelativeLayout collapsibleView = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleView == null) {
        break missingId;
      }

      id = R.id.dev_site_linear_layout;
      LinearLayout devSiteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (devSiteLinearLayout == null) {
        break missingId;
      }

      // The id name also appears in the header card layout; lookups are scoped to this rootView,
      // so only this card's view is found.
      id = R.id.device_number_text_view;
      HPTextView deviceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumberTextView == null) {
        break missingId;
      }

      id = R.id.drill_to_site_button;
      ImageView drillToSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (drillToSiteButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.impressions_unit_text_view;
      HPTextView impressionsUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionsUnitTextView == null) {
        break missingId;
      }

      id = R.id.impressions_value_text_view;
      HPTextView impressionsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionsValueTextView == null) {
        break missingId;
      }

      id = R.id.max_progress_text_view;
      HPTextView maxProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxProgressTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      HPTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.print_beat_score_description_view;
      LinearLayout printBeatScoreDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (printBeatScoreDescriptionView == null) {
        break missingId;
      }

      id = R.id.print_volume_kpi_score;
      HPTextView printVolumeKpiScore = ViewBindings.findChildViewById(rootView, id);
      if (printVolumeKpiScore == null) {
        break missingId;
      }

      id = R.id.print_volume_max_kpi_score;
      HPTextView printVolumeMaxKpiScore = ViewBindings.findChildViewById(rootView, id);
      if (printVolumeMaxKpiScore == null) {
        break missingId;
      }

      id = R.id.print_volume_score_layout;
      LinearLayout printVolumeScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (printVolumeScoreLayout == null) {
        break missingId;
      }

      id = R.id.print_volume_text_view;
      HPTextView printVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (printVolumeTextView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      HPTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.score_list;
      RecyclerView scoreList = ViewBindings.findChildViewById(rootView, id);
      if (scoreList == null) {
        break missingId;
      }

      id = R.id.score_progress_bar;
      ProgressBar scoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressBar == null) {
        break missingId;
      }

      // Like device_number_text_view, this id name is shared with the header card, and the scoped
      // lookup keeps the two apart.
      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.show_less_view;
      LinearLayout showLessView = ViewBindings.findChildViewById(rootView, id);
      if (showLessView == null) {
        break missingId;
      }

      id = R.id.show_more_text_view;
      HPTextView showMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTextView == null) {
        break missingId;
      }

      id = R.id.show_more_view;
      LinearLayout showMoreView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreView == null) {
        break missingId;
      }

      id = R.id.site_number_container;
      LinearLayout siteNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteNumberContainer == null) {
        break missingId;
      }

      id = R.id.site_number_text_view;
      HPTextView siteNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (siteNumberTextView == null) {
        break missingId;
      }

      // Final lookup: a miss here means all twenty-four earlier views were found and the exception
      // names only spacer.
      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root is passed both as rootView and as channelItemContainer, so those two fields refer
      // to one view; the remaining arguments follow the constructor order.
      return new ChannelOrganizationCardBinding((LinearLayout) rootView, channelItemContainer,
          collapsibleContentView, collapsibleView, devSiteLinearLayout, deviceNumberTextView,
          drillToSiteButton, headerLayout, impressionsUnitTextView, impressionsValueTextView,
          maxProgressTextView, nameTextView, printBeatScoreDescriptionView, printVolumeKpiScore,
          printVolumeMaxKpiScore, printVolumeScoreLayout, printVolumeTextView, progressTextView,
          scoreList, scoreProgressBar, shareButton, showLessView, showMoreTextView, showMoreView,
          siteNumberContainer, siteNumberTextView, spacer);
    }
    // Turns the numeric id into its package:id/name form, e.g. a missing score_list gives a
    // message ending in package:id/score_list; the local missingId may share the label's name
    // because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
