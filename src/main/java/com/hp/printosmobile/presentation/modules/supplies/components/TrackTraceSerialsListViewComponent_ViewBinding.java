/*
 * Fills the component's serialsList field from its inflated content and clears it again on unbind.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class TrackTraceSerialsListViewComponent_ViewBinding implements Unbinder {
  private TrackTraceSerialsListViewComponent target;

  @UiThread
  public TrackTraceSerialsListViewComponent_ViewBinding(TrackTraceSerialsListViewComponent target) {
    // With one argument the component is both the target and the view searched, as in
    // ButterKnife.bind(this, this) in the component.
    this(target, target);
  }

  @UiThread
  public TrackTraceSerialsListViewComponent_ViewBinding(TrackTraceSerialsListViewComponent target,
      View source) {
    this.target = target;

    target.serialsList = Utils.findRequiredViewAsType(source, R.id.serials_list, "field 'serialsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackTraceSerialsListViewComponent target = this.target;
    // A second unbind finds the reference already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serialsList = null;
  }
}
