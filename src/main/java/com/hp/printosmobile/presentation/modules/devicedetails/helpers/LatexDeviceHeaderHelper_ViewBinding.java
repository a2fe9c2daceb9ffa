/*
 * Connects a LatexDeviceHeaderHelper to the views of a layout and later disconnects it, following
 * ButterKnife's Unbinder contract. The constructor looks up each bound field's view by id under
 * source and writes it into the helper's field; a missing id, or a view of the wrong type, makes
 * ButterKnife throw with the field named in the message. It also resolves the transparent color
 * from the source's context. unbind nulls the helper's view fields and drops the helper reference,
 * and it may run only once.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LatexDeviceHeaderHelper_ViewBinding implements Unbinder {
    private LatexDeviceHeaderHelper target;

    public LatexDeviceHeaderHelper_ViewBinding(LatexDeviceHeaderHelper target, View source) {
        // Kept so that unbind clears the fields of this same helper.
        this.target = target;

        target.spinningStateColor = Utils.findRequiredView(source, R.id.spinning_state_color, "field 'spinningStateColor'");
        target.staticStateColor = Utils.findRequiredView(source, R.id.static_state_color, "field 'staticStateColor'");
        target.pressNameTextView = Utils.findRequiredViewAsType(source, R.id.press_name_text_view, "field 'pressNameTextView'", TextView.class);
        target.pressOperatorImage = Utils.findRequiredViewAsType(source, R.id.image_printer_operator, "field 'pressOperatorImage'", ImageView.class);
        target.operatorInitials = Utils.findRequiredViewAsType(source, R.id.operator_initials, "field 'operatorInitials'", TextView.class);
        target.pressImageView = Utils.findRequiredViewAsType(source, R.id.press_image_view, "field 'pressImageView'", ImageView.class);
        target.pressStateImage = Utils.findRequiredViewAsType(source, R.id.press_state_image, "field 'pressStateImage'", ImageView.class);
        target.printVolumeUnitTextView = Utils.findRequiredViewAsType(source, R.id.print_volume_unit_text_view, "field 'printVolumeUnitTextView'", TextView.class);
        target.nominatorPrintVolumeTextView = Utils.findRequiredViewAsType(source, R.id.impression_nominator_text_view, "field 'nominatorPrintVolumeTextView'", TextView.class);
        target.denominatorPrintVolumeTextView = Utils.findRequiredViewAsType(source, R.id.impression_denominator_text_view, "field 'denominatorPrintVolumeTextView'", TextView.class);
        target.todayTextView = Utils.findRequiredViewAsType(source, R.id.today_text_view, "field 'todayTextView'", TextView.class);
        target.pressStateTextView = Utils.findRequiredViewAsType(source, R.id.press_state_text_view, "field 'pressStateTextView'", TextView.class);
        target.updateTimeTextView = Utils.findRequiredViewAsType(source, R.id.updated_time_text_view, "field 'updateTimeTextView'", TextView.class);

        // Resolved once here, so the helper's transparent field holds a color value rather than a
        // resource id.
        target.transparent = ContextCompat.getColor(source.getContext(), R.color.transparent);
    }

    @Override
    public void unbind() {
        LatexDeviceHeaderHelper target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The helper no longer refers to the layout's views after this; transparent is a plain int
        // and keeps its value.
        target.spinningStateColor = null;
        target.staticStateColor = null;
        target.pressNameTextView = null;
        target.pressOperatorImage = null;
        target.operatorInitials = null;
        target.pressImageView = null;
        target.pressStateImage = null;
        target.printVolumeUnitTextView = null;
        target.nominatorPrintVolumeTextView = null;
        target.denominatorPrintVolumeTextView = null;
        target.todayTextView = null;
        target.pressStateTextView = null;
        target.updateTimeTextView = null;
    }
}
