/*
 * Connects an AddNonTTSerialsDialog to its views. The constructor finds each required view under
 * the source root and assigns it to a dialog field, attaches debounced click listeners that call
 * onOkClicked and onCancelClicked, and copies two resource strings into the dialog. unbind
 * reverses this by nulling the fields and detaching both listeners. It can be called only once; a
 * second call throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Contains view binding for {@link AddNonTTSerialsDialog}
 */
public final class AddNonTTSerialsDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value here means the bindings are already cleared.
     */
    private AddNonTTSerialsDialog target;
    private View okButtonView;
    private View cancelButtonView;
    
    public AddNonTTSerialsDialog_ViewBinding(final AddNonTTSerialsDialog target, View source) {
        this.target = target;
        
        View view;
        // findRequiredView throws if the id is not found under source, and the quoted description
        // is used in that error message.
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout,
                "field 'contentLayout'");
        target.dialogQuestionLabel = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'dialogQuestionLabel'", HPTextView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.item_number_text_view,
                "field 'titleLabel'", TextView.class);
        target.subTitleLabel = Utils.findRequiredViewAsType(source, R.id.item_name_text_view,
                "field 'subTitleLabel'", TextView.class);
        target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout,
                "field 'boxesAndUnitsLayout'", BoxesAndUnitsLayout.class);
        // The ok button is looked up once as a plain View, so the same reference is both cast into
        // the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.ok_button,
                "field 'okButton' and method 'onOkClicked'");
        target.okButton = Utils.castView(view, R.id.ok_button,
                "field 'okButton'", HPTextView.class);
        okButtonView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
        // onOkClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOkClicked();
            }
        });
        // The cancel button has no field on the dialog, so cancelButtonView is the only reference
        // through which unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.cancel_button,
                "method 'onCancelClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
        
        // Strings are resolved from the source view's context, so they follow that context's
        // configuration.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.dialogQuestion = resources.getString(R.string.tt_outbound_how_many_will_you_send);
        target.okButtonTextMsg = resources.getString(R.string.tt_outbound_add_to_shipment);
    }
    
    @Override
    public void unbind() {
        AddNonTTSerialsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.contentLayout = null;
        target.dialogQuestionLabel = null;
        target.titleLabel = null;
        target.subTitleLabel = null;
        target.boxesAndUnitsLayout = null;
        target.okButton = null;
        
        // Listeners are removed before the view references are dropped, because the anonymous
        // listeners capture the dialog target.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
