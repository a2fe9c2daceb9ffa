/*
 * Fills the eight view fields of a substrate card's holder by looking each one up by id in the
 * card's root view, and empties them again on unbind. The constructor must run before the holder's
 * fields are read. unbind may run only once: it drops its reference to the holder, so a second
 * call finds null and throws.
 */
package com.hp.printosmobile.presentation.modules.installedsubstrates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InstalledSubstratesActivity$SubstratesAdapter$SubstrateViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private InstalledSubstratesActivity.SubstratesAdapter.SubstrateViewHolder target;

  public InstalledSubstratesActivity$SubstratesAdapter$SubstrateViewHolder_ViewBinding(InstalledSubstratesActivity.SubstratesAdapter.SubstrateViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type fails here, and the quoted
    // text names the field in that error.
    target.substrateTitle = Utils.findRequiredViewAsType(source, R.id.substrate_title_text_view, "field 'substrateTitle'", TextView.class);
    target.substrateType = Utils.findRequiredViewAsType(source, R.id.substrate_type_value_text_view, "field 'substrateType'", TextView.class);
    target.substrateWeight = Utils.findRequiredViewAsType(source, R.id.substrate_weight_value_text_view, "field 'substrateWeight'", TextView.class);
    target.substrateThickness = Utils.findRequiredViewAsType(source, R.id.substrate_thickness_value_text_view, "field 'substrateThickness'", TextView.class);
    target.substrateWidth = Utils.findRequiredViewAsType(source, R.id.substrate_width_value_text_view, "field 'substrateWidth'", TextView.class);
    target.substrateLength = Utils.findRequiredViewAsType(source, R.id.substrate_length_value_text_view, "field 'substrateLength'", TextView.class);
    target.substrateImage = Utils.findRequiredViewAsType(source, R.id.substrate_image, "field 'substrateImage'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstalledSubstratesActivity.SubstratesAdapter.SubstrateViewHolder target = this.target;
    // Only a repeated unbind reaches this throw, because the first call already nulled the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the card's views while the holder
    // object itself lives on.
    target.substrateTitle = null;
    target.substrateType = null;
    target.substrateWeight = null;
    target.substrateThickness = null;
    target.substrateWidth = null;
    target.substrateLength = null;
    target.substrateImage = null;
    target.shareButton = null;
  }
}
