/*
 * Binds the seven views of one KPI score row into the row holder's fields, then clears them again
 * on unbind. The constructor looks up each view by resource id under the given source view.
 * ButterKnife's findRequiredViewAsType throws if an id is absent or the view has the wrong type,
 * and the quoted field name goes into that error message.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ChannelScoreListAdapter$ScoreListAdapter_ViewBinding implements Unbinder {
  private ChannelScoreListAdapter.ScoreListAdapter target;

  @UiThread
  public ChannelScoreListAdapter$ScoreListAdapter_ViewBinding(ChannelScoreListAdapter.ScoreListAdapter target,
      View source) {
    this.target = target;

    target.kpiImageView = Utils.findRequiredViewAsType(source, R.id.kpi_image_view, "field 'kpiImageView'", ImageView.class);
    target.kpiNameTextView = Utils.findRequiredViewAsType(source, R.id.kpi_name_text_view, "field 'kpiNameTextView'", TextView.class);
    target.kpiScoreTextView = Utils.findRequiredViewAsType(source, R.id.kpi_score_text_view, "field 'kpiScoreTextView'", TextView.class);
    target.kpiMaxScoreTextView = Utils.findRequiredViewAsType(source, R.id.kpi_max_score_text_view, "field 'kpiMaxScoreTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value_text_view, "field 'valueTextView'", TextView.class);
    target.valueTagTextView = Utils.findRequiredViewAsType(source, R.id.value_tag_text_view, "field 'valueTagTextView'", TextView.class);
    target.changeTextView = Utils.findRequiredViewAsType(source, R.id.change_text_view, "field 'changeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelScoreListAdapter.ScoreListAdapter target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kpiImageView = null;
    target.kpiNameTextView = null;
    target.kpiScoreTextView = null;
    target.kpiMaxScoreTextView = null;
    target.valueTextView = null;
    target.valueTagTextView = null;
    target.changeTextView = null;
  }
}
