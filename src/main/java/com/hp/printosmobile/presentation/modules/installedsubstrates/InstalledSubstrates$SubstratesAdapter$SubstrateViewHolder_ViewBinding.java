/*
 * Copies the eight views of one installed-substrate list row into a SubstrateViewHolder's fields
 * and clears them again in unbind. The holder's constructor triggers this through
 * ButterKnife.bind, so the row layout must contain every listed id. A missing id, or a view of
 * another type, makes the lookup fail.
 */
package com.hp.printosmobile.presentation.modules.installedsubstrates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InstalledSubstrates$SubstratesAdapter$SubstrateViewHolder_ViewBinding implements Unbinder {
    private InstalledSubstrates.SubstratesAdapter.SubstrateViewHolder target;

    public InstalledSubstrates$SubstratesAdapter$SubstrateViewHolder_ViewBinding(InstalledSubstrates.SubstratesAdapter.SubstrateViewHolder target, View source) {
        this.target = target;

        // Each lookup is checked against its expected type, so the title and the five value fields
        // must be TextViews, and the icon and the share button must be ImageViews.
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
        InstalledSubstrates.SubstratesAdapter.SubstrateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target first makes a repeated unbind fail at the guard above; clearing the
        // fields afterwards means the holder no longer references the row views.
        this.target = null;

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
