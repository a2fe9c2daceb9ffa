/*
 * Sends clicks on the save, discard and cancel buttons of a SerialScannerConfirmPopup layout to
 * onSaveChangesClicked, onDiscardChangesClicked and onCancelClicked, each through a debouncing
 * listener. No views are stored on the popup, so the binding keeps its own references to the three
 * buttons only to remove their listeners in unbind. The constructor throws if any of the three ids
 * is missing under the source view.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SerialScannerConfirmPopup_ViewBinding implements Unbinder {
    private SerialScannerConfirmPopup target;

    /**
     * Save, discard and cancel buttons, in that order, held for unbind.
     */
    private View view7f0a0092;
    private View view7f0a0095;
    private View view7f0a0085;

    public SerialScannerConfirmPopup_ViewBinding(final SerialScannerConfirmPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_save_changes, "method 'onSaveChangesClicked'");
        view7f0a0092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveChangesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_discard_changes, "method 'onDiscardChangesClicked'");
        view7f0a0095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDiscardChangesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
        view7f0a0085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws here, and by then the button references below are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Each listener captures the popup, so removing it stops the buttons from keeping the
        // popup reachable.
        view7f0a0092.setOnClickListener(null);
        view7f0a0092 = null;
        view7f0a0095.setOnClickListener(null);
        view7f0a0095 = null;
        view7f0a0085.setOnClickListener(null);
        view7f0a0085 = null;
    }
}
