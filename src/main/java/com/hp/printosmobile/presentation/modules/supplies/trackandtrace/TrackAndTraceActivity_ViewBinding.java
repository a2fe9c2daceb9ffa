/*
 * Connects TrackAndTraceActivity's view fields to views found under a source view, and wires the
 * inbound, outbound, supplies and retry clicks to the activity's handlers. unbind reverses all of
 * this and may be called only once.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class TrackAndTraceActivity_ViewBinding implements Unbinder {
  private TrackAndTraceActivity target;

  /**
   * Each of these four holds a view whose click listener unbind must clear. The retry button has
   * no field in the activity, so it is held only here.
   */
  private View view2131364492;

  private View view2131363231;

  private View view2131364099;

  private View view2131364960;

  public TrackAndTraceActivity_ViewBinding(TrackAndTraceActivity target) {
    // Views are looked up from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TrackAndTraceActivity_ViewBinding(final TrackAndTraceActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when the id is missing or has the wrong type. The quoted text
    // names the field or method in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootLayout'", ViewGroup.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.headerDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.header_description_text_view, "field 'headerDescriptionTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    view = Utils.findRequiredView(source, R.id.inbound_button, "field 'inboundButton' and method 'onInboundButtonClicked'");
    target.inboundButton = view;
    view2131363231 = view;
    // A debouncing listener filters rapid repeated clicks before the activity's own 300 ms disable
    // applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInboundButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.outbound_button, "field 'outboundButton' and method 'onOutBoundButtonClicked'");
    target.outboundButton = view;
    view2131364099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutBoundButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.supplies_button, "field 'suppliesButton' and method 'onSuppliesButtonClicked'");
    target.suppliesButton = view;
    view2131364960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuppliesButtonClicked();
      }
    });
    // Only a click handler is bound here, with no field.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
    view2131364492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrackAndTraceActivity target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.rootLayout = null;
    target.contentLayout = null;
    target.headerDescriptionTextView = null;
    target.errorLayout = null;
    target.loadingIndicator = null;
    target.inboundButton = null;
    target.outboundButton = null;
    target.suppliesButton = null;

    // Clearing the listeners drops the anonymous classes that capture the activity.
    view2131363231.setOnClickListener(null);
    view2131363231 = null;
    view2131364099.setOnClickListener(null);
    view2131364099 = null;
    view2131364960.setOnClickListener(null);
    view2131364960 = null;
    view2131364492.setOnClickListener(null);
    view2131364492 = null;
  }
}
