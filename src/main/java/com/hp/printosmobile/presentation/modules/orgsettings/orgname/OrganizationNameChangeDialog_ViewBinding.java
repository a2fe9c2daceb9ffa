/*
 * Fills the dialog's view fields from the inflated layout and resolves its two button colors;
 * ButterKnife.bind(this, view) in onViewCreated creates it. unbind clears the view references, and
 * a second call fails.
 */
package com.hp.printosmobile.presentation.modules.orgsettings.orgname;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class OrganizationNameChangeDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields this instance fills; it is set to null by unbind.
     */
    private OrganizationNameChangeDialog target;

    @UiThread
    public OrganizationNameChangeDialog_ViewBinding(OrganizationNameChangeDialog target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from the layout, so a missing id fails at bind time and not later as a null view.
        target.mainContent = Utils.findRequiredView(source, R.id.main_content, "field 'mainContent'");
        target.scrollContainer = Utils.findRequiredView(source, R.id.dialog_scroll_layout, "field 'scrollContainer'");
        target.dialogContainerLayout = Utils.findRequiredView(source, R.id.dialog_container_layout, "field 'dialogContainerLayout'");
        target.dialogCardLayout = Utils.findRequiredView(source, R.id.dialog_layout, "field 'dialogCardLayout'");
        target.organizationNameEditText = Utils.findRequiredViewAsType(source, R.id.organization_name_edit_text, "field 'organizationNameEditText'", EditText.class);
        target.invalidOrganizationNameMsg = Utils.findRequiredViewAsType(source, R.id.invalid_organization_name_msg, "field 'invalidOrganizationNameMsg'", TextView.class);
        target.charCounter = Utils.findRequiredViewAsType(source, R.id.char_counter, "field 'charCounter'", TextView.class);
        target.negativeButton = Utils.findRequiredView(source, R.id.negative_button, "field 'negativeButton'");
        target.positiveButtonLayout = Utils.findRequiredViewAsType(source, R.id.positive_button_layout, "field 'positiveButtonLayout'", CardView.class);
        target.positiveButton = Utils.findRequiredView(source, R.id.positive_button, "field 'positiveButton'");
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");

        Context context = source.getContext();
        // Both colors are resolved once, from the source view's context, at bind time.
        target.blue = ContextCompat.getColor(context, R.color.c62);
        target.grey = ContextCompat.getColor(context, R.color.dsb_disabled_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizationNameChangeDialog target = this.target;
        // Guards against unbinding twice: the first call clears target, so any later call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the views so the fragment holds none after its view is gone; the blue and grey
        // ints are left as they are.
        target.mainContent = null;
        target.scrollContainer = null;
        target.dialogContainerLayout = null;
        target.dialogCardLayout = null;
        target.organizationNameEditText = null;
        target.invalidOrganizationNameMsg = null;
        target.charCounter = null;
        target.negativeButton = null;
        target.positiveButtonLayout = null;
        target.positiveButton = null;
        target.loadingIndicator = null;
    }
}
