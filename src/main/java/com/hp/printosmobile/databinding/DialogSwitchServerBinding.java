/*
 * Binds the dialog_switch_server layout, whose root is a FrameLayout, to typed fields. Six
 * children are found by id, and the root itself is exposed twice, as getRoot and as dialogLayout.
 * inflate creates the view tree and hands its root to bind. bind checks the children in a fixed
 * order and throws on the first one that is absent, so a constructed instance never holds a null
 * field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogSwitchServerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it with the same object that it stores in dialogLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HPTextView buttonUseServer;

    @NonNull
    public final HPTextView canSwitchServerTextView;

    @NonNull
    public final ImageView chinaLogin;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final HPTextView currentServerTextView;

    /**
     * dialogLayout is not a separate child but the root view itself. Setting padding, visibility
     * or listeners through dialogLayout or through getRoot acts on the same view.
     */
    @NonNull
    public final FrameLayout dialogLayout;

    @NonNull
    public final HPTextView keepUsingServerTextView;

    @NonNull
    public final HPTextView recommendedServerTextView;

    private DialogSwitchServerBinding(@NonNull FrameLayout rootView,
                                      @NonNull HPTextView buttonUseServer, @NonNull HPTextView canSwitchServerTextView,
                                      @NonNull ImageView chinaLogin, @NonNull LinearLayout contentView,
                                      @NonNull HPTextView currentServerTextView, @NonNull FrameLayout dialogLayout,
                                      @NonNull HPTextView keepUsingServerTextView, @NonNull HPTextView recommendedServerTextView) {
        this.rootView = rootView;
        this.buttonUseServer = buttonUseServer;
        this.canSwitchServerTextView = canSwitchServerTextView;
        this.chinaLogin = chinaLogin;
        this.contentView = contentView;
        this.currentServerTextView = currentServerTextView;
        this.dialogLayout = dialogLayout;
        this.keepUsingServerTextView = keepUsingServerTextView;
        this.recommendedServerTextView = recommendedServerTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchServerBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives no parent, so the root is created without parent layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchServerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so that bind always gets the layout's own root and
        // not the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.dialog_switch_server, parent, false);
        // A true flag with a null parent throws a NullPointerException here. Callers that attach
        // must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchServerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. When a lookup fails, id names the view that is
        // missing.
        int id;
        // A null result breaks out of this labeled block. The constructor is then skipped and
        // control reaches the exception below.
        missingId: {
            id = R.id.button_use_server;
            HPTextView buttonUseServer = ViewBindings.findChildViewById(rootView, id);
            if (buttonUseServer == null) {
                break missingId;
            }

            id = R.id.can_switch_server_text_view;
            HPTextView canSwitchServerTextView = ViewBindings.findChildViewById(rootView, id);
            if (canSwitchServerTextView == null) {
                break missingId;
            }

            id = R.id.china_login;
            ImageView chinaLogin = ViewBindings.findChildViewById(rootView, id);
            if (chinaLogin == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.current_server_text_view;
            HPTextView currentServerTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentServerTextView == null) {
                break missingId;
            }

            // The root is not looked up by id but cast in place. This cast runs in the middle of
            // the sequence, so a root that is not a FrameLayout throws ClassCastException here,
            // before keep_using_server_text_view and recommended_server_text_view are checked.
            FrameLayout dialogLayout = (FrameLayout) rootView;

            id = R.id.keep_using_server_text_view;
            HPTextView keepUsingServerTextView = ViewBindings.findChildViewById(rootView, id);
            if (keepUsingServerTextView == null) {
                break missingId;
            }

            id = R.id.recommended_server_text_view;
            HPTextView recommendedServerTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedServerTextView == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and dialogLayout end up
            // holding the same reference.
            return new DialogSwitchServerBinding((FrameLayout) rootView, buttonUseServer,
                    canSwitchServerTextView, chinaLogin, contentView, currentServerTextView, dialogLayout,
                    keepUsingServerTextView, recommendedServerTextView);
        }
        // For example, if current_server_text_view is missing, the message reads "Missing required
        // view with ID: " followed by that view's resource name. The lookups after it are never
        // reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
