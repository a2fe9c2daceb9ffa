/*
 * Binds one job row of LFProJobsPagingListAdapter. It looks up the row's five image and text views
 * by id into the ItemViewHolder and attaches a debounced click listener on the item container that
 * calls onItemClicked. unbind reverses this once, nulling the holder's fields and removing the
 * listener.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LFProJobsPagingListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LFProJobsPagingListAdapter.ItemViewHolder target;

  /**
   * Held only so unbind can remove the click listener; the holder has no field for the container.
   */
  private View itemContainerView;

  @UiThread
  public LFProJobsPagingListAdapter$ItemViewHolder_ViewBinding(
      final LFProJobsPagingListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the row layout lacks the id or the view has
    // a different class.
    target.printerRoutineIcon = Utils.findRequiredViewAsType(source, R.id.iv_printer_routine, "field 'printerRoutineIcon'", ImageView.class);
    target.ivJobThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_job_thumbnail, "field 'ivJobThumbnail'", ImageView.class);
    target.jobNameTexTView = Utils.findRequiredViewAsType(source, R.id.job_name_text_view, "field 'jobNameTexTView'", TextView.class);
    target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.end_time_text_view, "field 'endTimeTextView'", TextView.class);
    target.statusImageVIew = Utils.findRequiredViewAsType(source, R.id.status_image_view, "field 'statusImageVIew'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onItemClicked'");
    itemContainerView = view;
    // Rapid repeated taps are dropped, so onItemClicked is not called twice in a row for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LFProJobsPagingListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printerRoutineIcon = null;
    target.ivJobThumbnail = null;
    target.jobNameTexTView = null;
    target.endTimeTextView = null;
    target.statusImageVIew = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
