/*
 * Attaches and detaches the view fields of LatexSubstrateCardHelper. The constructor finds five
 * views by id under the source view, and casts the card to ViewGroup and the list to RecyclerView.
 * unbind() clears those fields and the stored target, and a second unbind throws.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LatexSubstrateCardHelper_ViewBinding implements Unbinder {
  private LatexSubstrateCardHelper target;

  public LatexSubstrateCardHelper_ViewBinding(LatexSubstrateCardHelper target, View source) {
    this.target = target;

    // The typed lookup fails if the view is missing or is not a ViewGroup.
    target.substratesLayout = Utils.findRequiredViewAsType(source, R.id.substrates_card, "field 'substratesLayout'", ViewGroup.class);
    target.substrateShareButton = Utils.findRequiredView(source, R.id.substrates_share_button, "field 'substrateShareButton'");
    // The list view must be a RecyclerView, because the helper sets its adapter.
    target.substrateRecyclerView = Utils.findRequiredViewAsType(source, R.id.substrate_recycler_view, "field 'substrateRecyclerView'", RecyclerView.class);
    target.substrateDataUnavailable = Utils.findRequiredView(source, R.id.substrate_data_na_text_view, "field 'substrateDataUnavailable'");
    target.cardOverlay = Utils.findRequiredView(source, R.id.substrate_card_overlay, "field 'cardOverlay'");
  }

  @Override
  public void unbind() {
    LatexSubstrateCardHelper target = this.target;
    // Once the target is null, any later unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.substratesLayout = null;
    target.substrateShareButton = null;
    target.substrateRecyclerView = null;
    target.substrateDataUnavailable = null;
    target.cardOverlay = null;
  }
}
