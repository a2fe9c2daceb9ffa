/*
 * Wires a ChannelViewHolder's fields to the views inside one channel card and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor creates this binding, and the binding
 * assigns every field straight into the holder. The holder's fields are therefore filled before
 * that constructor attaches its click listeners. unbind nulls the same set of fields and can run
 * only once.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ChannelListAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null on the first unbind, and that null marks the binding
   * as spent.
   */
  private ChannelListAdapter.ChannelViewHolder target;

  /**
   * Each required lookup searches under source by resource ID and throws IllegalStateException
   * naming the quoted field if the ID is absent or the view is not of the requested class. A
   * layout missing any of these views therefore fails here at bind time rather than with a null
   * later in the adapter.
   */
  public ChannelListAdapter$ChannelViewHolder_ViewBinding(ChannelListAdapter.ChannelViewHolder target,
      View source) {
    this.target = target;

    target.channelItemContainer = Utils.findRequiredViewAsType(source, R.id.channel_item_container, "field 'channelItemContainer'", ViewGroup.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    // Fields bound with findRequiredView keep the plain View type, so no class check is made for
    // them, only presence.
    target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", ViewGroup.class);
    target.devSiteLinearLayout = Utils.findRequiredViewAsType(source, R.id.dev_site_linear_layout, "field 'devSiteLinearLayout'", LinearLayout.class);
    target.deviceNumberTextView = Utils.findRequiredViewAsType(source, R.id.device_number_text_view, "field 'deviceNumberTextView'", TextView.class);
    target.siteNumberContainer = Utils.findRequiredView(source, R.id.site_number_container, "field 'siteNumberContainer'");
    target.siteNumberTextView = Utils.findRequiredViewAsType(source, R.id.site_number_text_view, "field 'siteNumberTextView'", TextView.class);
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.printBeatScoreDescriptionView = Utils.findRequiredView(source, R.id.print_beat_score_description_view, "field 'printBeatScoreDescriptionView'");
    target.scoreProgressBar = Utils.findRequiredViewAsType(source, R.id.score_progress_bar, "field 'scoreProgressBar'", ProgressBar.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progress_text_view, "field 'progressTextView'", TextView.class);
    target.maxProgressTextView = Utils.findRequiredViewAsType(source, R.id.max_progress_text_view, "field 'maxProgressTextView'", TextView.class);
    target.printVolumeLayout = Utils.findRequiredView(source, R.id.print_volume_score_layout, "field 'printVolumeLayout'");
    target.printVolumeNameTextView = Utils.findRequiredViewAsType(source, R.id.print_volume_text_view, "field 'printVolumeNameTextView'", TextView.class);
    target.printVolumeSoreTextView = Utils.findRequiredViewAsType(source, R.id.print_volume_kpi_score, "field 'printVolumeSoreTextView'", TextView.class);
    target.printVolumeMaxScoreTextView = Utils.findRequiredViewAsType(source, R.id.print_volume_max_kpi_score, "field 'printVolumeMaxScoreTextView'", TextView.class);
    target.impressionsValueTextView = Utils.findRequiredViewAsType(source, R.id.impressions_value_text_view, "field 'impressionsValueTextView'", TextView.class);
    target.impressionsUnitTextView = Utils.findRequiredViewAsType(source, R.id.impressions_unit_text_view, "field 'impressionsUnitTextView'", TextView.class);
    target.showMoreView = Utils.findRequiredView(source, R.id.show_more_view, "field 'showMoreView'");
    target.collapsibleView = Utils.findRequiredView(source, R.id.collapsible_view, "field 'collapsibleView'");
    target.collapsibleContentView = Utils.findRequiredView(source, R.id.collapsible_content_view, "field 'collapsibleContentView'");
    target.scoreList = Utils.findRequiredViewAsType(source, R.id.score_list, "field 'scoreList'", RecyclerView.class);
    target.showLessView = Utils.findRequiredView(source, R.id.show_less_view, "field 'showLessView'");
  }

  @Override
  public void unbind() {
    // The target is read into a local so the instance field can be cleared before the holder's
    // fields are touched.
    ChannelListAdapter.ChannelViewHolder target = this.target;
    // A second unbind call lands here because this.target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the holder no longer refers to any
    // view of the card.
    target.channelItemContainer = null;
    target.nameTextView = null;
    target.shareButton = null;
    target.headerLayout = null;
    target.devSiteLinearLayout = null;
    target.deviceNumberTextView = null;
    target.siteNumberContainer = null;
    target.siteNumberTextView = null;
    target.spacer = null;
    target.printBeatScoreDescriptionView = null;
    target.scoreProgressBar = null;
    target.progressTextView = null;
    target.maxProgressTextView = null;
    target.printVolumeLayout = null;
    target.printVolumeNameTextView = null;
    target.printVolumeSoreTextView = null;
    target.printVolumeMaxScoreTextView = null;
    target.impressionsValueTextView = null;
    target.impressionsUnitTextView = null;
    target.showMoreView = null;
    target.collapsibleView = null;
    target.collapsibleContentView = null;
    target.scoreList = null;
    target.showLessView = null;
  }
}
