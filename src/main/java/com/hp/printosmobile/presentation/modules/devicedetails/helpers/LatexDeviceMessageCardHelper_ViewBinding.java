/*
 * Looks up the warning card's bar, icon, title and message views by id under source and stores
 * them in a LatexDeviceMessageCardHelper, with ButterKnife throwing if an id is absent or its view
 * has the wrong type. unbind nulls those four fields and the stored helper reference; calling it a
 * second time throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LatexDeviceMessageCardHelper_ViewBinding implements Unbinder {
    private LatexDeviceMessageCardHelper target;

    public LatexDeviceMessageCardHelper_ViewBinding(LatexDeviceMessageCardHelper target, View source) {
        this.target = target;

        target.warnBar = Utils.findRequiredView(source, R.id.warn_bar, "field 'warnBar'");
        target.warnIcon = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'warnIcon'", ImageView.class);
        target.warnTitle = Utils.findRequiredViewAsType(source, R.id.warning_title, "field 'warnTitle'", TextView.class);
        target.warnMsg = Utils.findRequiredViewAsType(source, R.id.warn_msg, "field 'warnMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        LatexDeviceMessageCardHelper target = this.target;
        // A null target marks bindings already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.warnBar = null;
        target.warnIcon = null;
        target.warnTitle = null;
        target.warnMsg = null;
    }
}
