/*
 * Connects an OEEPopup to its inflated layout. The constructor puts the card text view into the
 * popup's field and sends clicks on the dismiss button and on the card itself to dismissClicked
 * and onBannerClicked. unbind undoes all of this. Each lookup uses a required-view helper, so a
 * layout that lacks one of these ids fails when binding, and the quoted field or method name
 * appears in the message.
 */
package com.hp.printosmobile.presentation.modules.oee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class OEEPopup_ViewBinding implements Unbinder {
    private OEEPopup target;

    private View dismissButtonView;
    private View oeeCardView;

    public OEEPopup_ViewBinding(final OEEPopup target, View source) {
        this.target = target;

        target.ooeCardTextView = Utils.findRequiredViewAsType(source, R.id.oee_card_text, "field 'ooeCardTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'dismissClicked'");
        this.dismissButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.dismissClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.oee_card, "method 'onBannerClicked'");
        this.oeeCardView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBannerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OEEPopup target = this.target;
        if (target != null) {
            this.target = null;
            target.ooeCardTextView = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // hold the popup through the anonymous handlers that capture it.
            this.dismissButtonView.setOnClickListener(null);
            this.dismissButtonView = null;
            this.oeeCardView.setOnClickListener(null);
            this.oeeCardView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
