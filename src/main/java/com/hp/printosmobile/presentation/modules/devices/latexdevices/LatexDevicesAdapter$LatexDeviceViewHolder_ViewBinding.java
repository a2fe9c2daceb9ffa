/*
 * Connects a latex device view holder to the views in its row layout. The constructor looks up
 * each of the nine required views by id in the source view and stores it in the matching holder
 * field, and unbind clears all of those fields again. unbind may run only once, because the stored
 * target is dropped on the first call.
 */
package com.hp.printosmobile.presentation.modules.devices.latexdevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LatexDevicesAdapter$LatexDeviceViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. Null afterwards marks the bindings as released.
     */
    private LatexDevicesAdapter.LatexDeviceViewHolder target;

    public LatexDevicesAdapter$LatexDeviceViewHolder_ViewBinding(LatexDevicesAdapter.LatexDeviceViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent from the layout, so
        // a layout change that drops a view surfaces when the row is created, not on first use.
        target.spinningStateColor = Utils.findRequiredView(source, R.id.spinning_state_color, "field \'spinningStateColor\'");
        target.staticStateColor = Utils.findRequiredView(source, R.id.static_state_color, "field \'staticStateColor\'");
        target.printerImageView = Utils.findRequiredViewAsType(source, R.id.image_printer, "field \'printerImageView\'", ImageView.class);
        target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field \'stateIcon\'", ImageView.class);
        target.printerNameTextView = Utils.findRequiredViewAsType(source, R.id.press_name_text_view, "field \'printerNameTextView\'", TextView.class);
        target.stateTextView = Utils.findRequiredViewAsType(source, R.id.state_text_view, "field \'stateTextView\'", TextView.class);
        target.timezoneWarning = Utils.findRequiredViewAsType(source, R.id.timezone_warning, "field \'timezoneWarning\'", Group.class);
        target.printQualityRiskMsg = Utils.findRequiredViewAsType(source, R.id.print_quality_risk_msg, "field \'printQualityRiskMsg\'", TextView.class);
        target.printQualityRiskWarn = Utils.findRequiredViewAsType(source, R.id.print_quality_risk_warn, "field \'printQualityRiskWarn\'", Group.class);
    }

    @Override
    public void unbind() {
        LatexDevicesAdapter.LatexDeviceViewHolder target = this.target;
        // A second unbind throws instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinningStateColor = null;
        target.staticStateColor = null;
        target.printerImageView = null;
        target.stateIcon = null;
        target.printerNameTextView = null;
        target.stateTextView = null;
        target.timezoneWarning = null;
        target.printQualityRiskMsg = null;
        target.printQualityRiskWarn = null;
    }
}
