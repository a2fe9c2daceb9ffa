/*
 * Connects the cancel and hide buttons of HideColorBeatCardDialog to its handler methods and
 * removes those links again. The constructor finds both views in the source layout, stores them
 * and sets click listeners. Debouncing listeners keep quick repeated taps from running a handler
 * twice. unbind must run only once: a second call throws because the target is already null.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class HideColorBeatCardDialog_ViewBinding implements Unbinder {
    private HideColorBeatCardDialog target;

    private View view7f0a01ab;

    private View view7f0a051b;

    public HideColorBeatCardDialog_ViewBinding(HideColorBeatCardDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no cancel button; the string names the handler used in that
        // error.
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClicked'");
        view7f0a01ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hide_button, "method 'onHideButtonClicked'");
        view7f0a051b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHideButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners and view references keeps the buttons from holding the dialog
        // after unbinding.
        view7f0a01ab.setOnClickListener(null);
        view7f0a01ab = null;
        view7f0a051b.setOnClickListener(null);
        view7f0a051b = null;
    }
}
