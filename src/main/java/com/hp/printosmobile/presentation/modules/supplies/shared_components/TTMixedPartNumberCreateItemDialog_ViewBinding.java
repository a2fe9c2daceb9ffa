/*
 * Binds the popup's five views and two strings from the inflated layout and clears the views again
 * on unbind. The views are looked up by id in the source view. The strings come from the source
 * context's resources.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TTMixedPartNumberCreateItemDialog_ViewBinding implements Unbinder {
    private TTMixedPartNumberCreateItemDialog target;

    public TTMixedPartNumberCreateItemDialog_ViewBinding(TTMixedPartNumberCreateItemDialog target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw if the id is absent, and the quoted
        // field name appears in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleView'", HPTextView.class);
        target.warningMsgView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'warningMsgView'", HPTextView.class);
        target.addBoxButton = Utils.findRequiredView(source, R.id.tv_add_no_serial_box, "field 'addBoxButton'");
        target.addUnitButton = Utils.findRequiredView(source, R.id.tv_add_no_serial_unit, "field 'addUnitButton'");
        target.cancelButton = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
        Context context = source.getContext();
        Resources res = context.getResources();
        target.dialogTitle = res.getString(R.string.tt_mixed_part_create_item_title);
        target.warningMsg = res.getString(R.string.tt_mixed_part_create_item_msg);
    }

    @Override
    public void unbind() {
        TTMixedPartNumberCreateItemDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared. The two string fields keep their values.
        target.titleView = null;
        target.warningMsgView = null;
        target.addBoxButton = null;
        target.addUnitButton = null;
        target.cancelButton = null;
    }
}
