/*
 * Puts the name label, icon image and icon label of one organization list row into its view
 * holder, and unbind sets those three fields back to null. No click wiring happens here, because
 * taps are handled by the holder's own listener. A second unbind throws, because the first call
 * clears the stored target.
 */
package com.hp.printosmobile.presentation.modules.organization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class OrganizationListAdapter$OrganizationViewHolder_ViewBinding implements Unbinder {
    private OrganizationListAdapter.OrganizationViewHolder target;

    public OrganizationListAdapter$OrganizationViewHolder_ViewBinding(OrganizationListAdapter.OrganizationViewHolder target, View source) {
        this.target = target;

        // Each id must exist in the row layout, or binding fails with the quoted field name.
        target.organizationName = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'organizationName'", TextView.class);
        target.orgIconImageView = Utils.findRequiredViewAsType(source, R.id.org_icon_image_view, "field 'orgIconImageView'", ImageView.class);
        target.orgIconTextView = Utils.findRequiredViewAsType(source, R.id.org_icon_text_view, "field 'orgIconTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OrganizationListAdapter.OrganizationViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.organizationName = null;
            target.orgIconImageView = null;
            target.orgIconTextView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
