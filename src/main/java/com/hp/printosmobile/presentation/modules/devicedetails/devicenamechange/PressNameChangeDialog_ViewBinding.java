/*
 * Fills PressNameChangeDialog's annotated fields. ButterKnife.bind, called from the dialog's
 * onViewCreated, creates this object, which finds each view by id in the inflated layout and
 * writes it into the dialog, then resolves the two colors into ints. unbind reverses the view
 * assignments and can succeed only once per instance.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange;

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

public class PressNameChangeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private PressNameChangeDialog target;

    @UiThread
    public PressNameChangeDialog_ViewBinding(PressNameChangeDialog target, View source) {
        this.target = target;

        // Required lookups fail with an error that names the field when an id is missing, so the
        // layout must contain all twelve ids.
        target.mainContent = Utils.findRequiredView(source, R.id.main_content, "field 'mainContent'");
        target.scrollContainer = Utils.findRequiredView(source, R.id.dialog_scroll_layout, "field 'scrollContainer'");
        target.dialogContainerLayout = Utils.findRequiredView(source, R.id.dialog_container_layout, "field 'dialogContainerLayout'");
        target.dialogCardLayout = Utils.findRequiredView(source, R.id.dialog_layout, "field 'dialogCardLayout'");
        // The typed variant also casts the found view to the field's class, so a view of a
        // different type fails here.
        target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.dialog_body_text_view, "field 'bodyTextView'", TextView.class);
        target.pressNameEditText = Utils.findRequiredViewAsType(source, R.id.press_name_edit_text, "field 'pressNameEditText'", EditText.class);
        target.invalidPrinterNameMsg = Utils.findRequiredViewAsType(source, R.id.invalid_printer_name_msg, "field 'invalidPrinterNameMsg'", TextView.class);
        target.charCounter = Utils.findRequiredViewAsType(source, R.id.char_counter, "field 'charCounter'", TextView.class);
        target.negativeButton = Utils.findRequiredView(source, R.id.negative_button, "field 'negativeButton'");
        target.positiveButtonLayout = Utils.findRequiredViewAsType(source, R.id.positive_button_layout, "field 'positiveButtonLayout'", CardView.class);
        target.positiveButton = Utils.findRequiredView(source, R.id.positive_button, "field 'positiveButton'");
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");

        // Both colors are resolved once from the layout's context and stored as plain ints.
        Context context = source.getContext();
        target.blue = ContextCompat.getColor(context, R.color.c62);
        target.grey = ContextCompat.getColor(context, R.color.dsb_disabled_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        PressNameChangeDialog target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared. The two color ints keep their values.
        target.mainContent = null;
        target.scrollContainer = null;
        target.dialogContainerLayout = null;
        target.dialogCardLayout = null;
        target.bodyTextView = null;
        target.pressNameEditText = null;
        target.invalidPrinterNameMsg = null;
        target.charCounter = null;
        target.negativeButton = null;
        target.positiveButtonLayout = null;
        target.positiveButton = null;
        target.loadingIndicator = null;
    }
}
