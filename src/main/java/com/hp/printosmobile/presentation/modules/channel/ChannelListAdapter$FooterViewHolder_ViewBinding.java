/*
 * Fills a FooterViewHolder's loading, error and no-results layouts and its retry button from the
 * footer layout, and nulls them on unbind. All four lookups are required, so a footer layout
 * missing any of them throws at bind time.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ChannelListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ChannelListAdapter.FooterViewHolder target;

  public ChannelListAdapter$FooterViewHolder_ViewBinding(ChannelListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the view's class, and a mismatch throws IllegalStateException naming
    // the field.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.noResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'noResultsLayout'", RelativeLayout.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.retry_btn, "field 'reloadButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChannelListAdapter.FooterViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.errorLayout = null;
    target.noResultsLayout = null;
    target.reloadButton = null;
  }
}
