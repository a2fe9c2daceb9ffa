/*
 * Attaches a section header holder's title, note and icon fields to the matching views in the
 * header row, and unbind sets them back to null.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TrackTraceSerialsListViewComponent$SectionHeaderViewHolder_ViewBinding implements Unbinder {
  private TrackTraceSerialsListViewComponent.SectionHeaderViewHolder target;

  @UiThread
  public TrackTraceSerialsListViewComponent$SectionHeaderViewHolder_ViewBinding(TrackTraceSerialsListViewComponent.SectionHeaderViewHolder target,
      View source) {
    this.target = target;

    // The title and note are cast to HPTextView and the icon to ImageView, matching the holder's
    // field types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HPTextView.class);
    target.tvTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'tvTitleNote'", HPTextView.class);
    target.ivHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'ivHeaderIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTraceSerialsListViewComponent.SectionHeaderViewHolder target = this.target;
    // target is cleared first, so calling unbind a second time throws rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleNote = null;
    target.ivHeaderIcon = null;
  }
}
