/*
 * Puts the search field and the organization RecyclerView of an OrganizationListFragment into its
 * fields from the layout. Both ids are required, so a missing one fails when binding and the
 * message names the field. unbind sets both fields to null and throws on a second call, because
 * the first call clears the stored target.
 */
package com.hp.printosmobile.presentation.modules.organization;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class OrganizationListFragment_ViewBinding implements Unbinder {
    private OrganizationListFragment target;

    public OrganizationListFragment_ViewBinding(OrganizationListFragment target, View source) {
        this.target = target;

        target.organizationEditText = Utils.findRequiredViewAsType(source, R.id.organization_input_field, "field 'organizationEditText'", HPEditText.class);
        target.organizationList = Utils.findRequiredViewAsType(source, R.id.organization_list, "field 'organizationList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrganizationListFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.organizationEditText = null;
            target.organizationList = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
