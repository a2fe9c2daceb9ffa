/*
 * Fills a HeaderViewHolder's fields from the header card layout and clears them on unbind. Every
 * lookup is required, so a missing ID or a view of the wrong class throws IllegalStateException
 * naming the field. The holder's constructor attaches its share listener right after binding, so
 * it relies on shareButton and sharableContent being set here.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ChannelListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ChannelListAdapter.HeaderViewHolder target;

  public ChannelListAdapter$HeaderViewHolder_ViewBinding(ChannelListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // shareButton and sharableContent stay plain Views, so only their presence is checked; the
    // text fields are also checked against TextView.
    target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    target.sharableContent = Utils.findRequiredView(source, R.id.sharable_content, "field 'sharableContent'");
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.customerTitleTextView = Utils.findRequiredViewAsType(source, R.id.customer_title_text_view, "field 'customerTitleTextView'", TextView.class);
    target.customerNumberContainer = Utils.findRequiredView(source, R.id.customer_number_container, "field 'customerNumberContainer'");
    target.customersSpacer = Utils.findRequiredView(source, R.id.customers_spacer, "field 'customersSpacer'");
    target.customerNumberTextView = Utils.findRequiredViewAsType(source, R.id.customer_number_text_view, "field 'customerNumberTextView'", TextView.class);
    target.sitesNumberTextView = Utils.findRequiredViewAsType(source, R.id.sites_number_text_view, "field 'sitesNumberTextView'", TextView.class);
    target.deviceNumberTextView = Utils.findRequiredViewAsType(source, R.id.device_number_text_view, "field 'deviceNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    this.target = null;

    target.shareButton = null;
    target.sharableContent = null;
    target.headerTitle = null;
    target.customerTitleTextView = null;
    target.customerNumberContainer = null;
    target.customersSpacer = null;
    target.customerNumberTextView = null;
    target.sitesNumberTextView = null;
    target.deviceNumberTextView = null;
  }
}
