/*
 * Binds a SwitchProductionServerDialog's four text views from a source view and sends clicks on
 * two of them to the dialog's handlers. The constructor looks up each view by id and fails at once
 * if a view is missing or has the wrong type. The two clickable views are also kept in this
 * object's own fields, so unbind can remove their listeners after the dialog's references are
 * cleared. unbind may run only once per binding.
 */
package com.hp.printosmobile.presentation.modules.chinapopup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SwitchProductionServerDialog_ViewBinding implements Unbinder {
    private SwitchProductionServerDialog target;

    /**
     * Held here rather than read back from the dialog, because unbind nulls the dialog's fields
     * before it detaches the listeners.
     */
    private View useServerView;
    private View keepUsingServerView;


    public SwitchProductionServerDialog_ViewBinding(final SwitchProductionServerDialog target, View source) {
        this.target = target;

        target.currentTextView = Utils.findRequiredViewAsType(source, R.id.current_server_text_view, "field 'currentTextView'", TextView.class);
        target.recommendedTextView = Utils.findRequiredViewAsType(source, R.id.recommended_server_text_view, "field 'recommendedTextView'", TextView.class);
        View useServer = Utils.findRequiredView(source, R.id.button_use_server, "field 'buttonUseServer' and method 'onSwitchServerButtonClicked'");
        target.buttonUseServer = Utils.castView(useServer, R.id.button_use_server, "field 'buttonUseServer'", TextView.class);
        useServerView = useServer;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap calls the handler once.
        useServer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchServerButtonClicked();
            }
        });
        View keepUsingServer = Utils.findRequiredView(source, R.id.keep_using_server_text_view, "field 'keepUsingServerTextView' and method 'onKeepUsingServerButtonClicked'");
        target.keepUsingServerTextView = Utils.castView(keepUsingServer, R.id.keep_using_server_text_view, "field 'keepUsingServerTextView'", TextView.class);
        keepUsingServerView = keepUsingServer;
        keepUsingServer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeepUsingServerButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SwitchProductionServerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call takes the exception path above.
        this.target = null;

        target.currentTextView = null;
        target.recommendedTextView = null;
        target.buttonUseServer = null;
        target.keepUsingServerTextView = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog, so the views no
        // longer keep it reachable.
        useServerView.setOnClickListener(null);
        useServerView = null;
        keepUsingServerView.setOnClickListener(null);
        keepUsingServerView = null;
    }
}
