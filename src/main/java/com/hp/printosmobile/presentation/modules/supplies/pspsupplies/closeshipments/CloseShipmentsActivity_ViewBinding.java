/*
 * Binds CloseShipmentsActivity's view fields by id within a root view, using ButterKnife's Utils,
 * which requires each view to be present. It attaches a debounced click listener on the start
 * layout that calls onLetsStartClicked. unbind nulls those fields, detaches the listener and may
 * be called only once.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.closeshipments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class CloseShipmentsActivity_ViewBinding implements Unbinder {
  private CloseShipmentsActivity target;

  /**
   * Keeps the start layout view so unbind can remove its click listener.
   */
  private View view7f0a0730;

  @UiThread
  public CloseShipmentsActivity_ViewBinding(CloseShipmentsActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseShipmentsActivity_ViewBinding(final CloseShipmentsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.open_shipments_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.warningLayout = Utils.findRequiredViewAsType(source, R.id.open_shipments_header_layout, "field 'warningLayout'", LinearLayout.class);
    target.warningText = Utils.findRequiredViewAsType(source, R.id.warning_text_view, "field 'warningText'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startButton'", TextView.class);
    // One view serves both as the startLayout field and as the click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.lets_start_layout, "field 'startLayout' and method 'onLetsStartClicked'");
    target.startLayout = Utils.castView(view, R.id.lets_start_layout, "field 'startLayout'", LinearLayout.class);
    view7f0a0730 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which backs up the
    // activity's own disabling of this control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetsStartClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
  }

  @Override
  public void unbind() {
    CloseShipmentsActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.warningLayout = null;
    target.warningText = null;
    target.loadingIndicator = null;
    target.startButton = null;
    target.startLayout = null;
    target.toolbar = null;
    target.toolbarDisplayName = null;

    // Removing the listener drops its reference to the activity.
    view7f0a0730.setOnClickListener(null);
    view7f0a0730 = null;
  }
}
