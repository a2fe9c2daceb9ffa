/*
 * Shows a full-screen, untitled dialog with a message and either a single acknowledge button or an
 * action button group, depending on whether an action name was supplied. getInstance packs the
 * message and optional action name into the fragment arguments and attaches the callback directly.
 * onCreate reads the arguments back, and onViewCreated binds the views and applies them in
 * setupUi. Tapping the action button invokes the callback, if any, before dismissing, while the
 * other buttons and the surrounding layout only dismiss.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;

public class HPContactAlertDialog extends DialogFragment {

    public static final String TAG = HPContactAlertDialog.class.getName();

    private static final String MSG_ARG = "msg_arg";
    private static final String ACTION_NAME_ARG = "action_arg";
    @BindView(R.id.msg_text_view)
    TextView msgTextView;
    @BindView(R.id.got_it_button)
    View gotItButton;
    @BindView(R.id.action_button_group)
    View actionButtonGroup;
    @BindView(R.id.action_button)
    TextView actionButton;
    private String msg;
    private String actionDisplayName;
    private HPContactAlertDialogCallback callback;

    public HPContactAlertDialog() {
    }

    /**
     * Message-only variant: with no action name the dialog shows just the acknowledge button.
     */
    public static HPContactAlertDialog getInstance(String msg) {
        return getInstance(msg, null, null);
    }

    public static HPContactAlertDialog getInstance(String msg, String actionName, HPContactAlertDialogCallback callback) {
        Bundle args = new Bundle();
        args.putString(MSG_ARG, msg);
        // An empty or null action name is left out of the arguments, so readArgs leaves
        // actionDisplayName null and no action button shows.
        if (!TextUtils.isEmpty(actionName)) {
            args.putSerializable(ACTION_NAME_ARG, actionName);
        }
        HPContactAlertDialog dialog = new HPContactAlertDialog();
        dialog.setArguments(args);
        // The callback is held in a plain field, not in the arguments bundle.
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AccountDialogStyle);
        // readArgs runs here, before onCreateView, so msg and actionDisplayName are set by the
        // time setupUi reads them.
        readArgs();
    }

    private void readArgs() {

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(MSG_ARG)) {
                this.msg = args.getString(MSG_ARG);
            }
            if (args.containsKey(ACTION_NAME_ARG)) {
                this.actionDisplayName = args.getString(ACTION_NAME_ARG);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.contact_hp_alert_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupUi();
    }

    private void setupUi() {
        msgTextView.setText(msg);
        actionButton.setText(actionDisplayName);
        // Exactly one of the two button areas is visible: for example, actionName "Retry" shows
        // the action group and hides got-it, while null shows got-it only.
        boolean hasAction = !TextUtils.isEmpty(actionDisplayName);
        HPUIUtils.setVisibility(hasAction, actionButtonGroup);
        HPUIUtils.setVisibility(!hasAction, gotItButton);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window fills the screen on both axes. Touches outside the content land on the
            // dialog_layout click handler, because setCanceledOnTouchOutside is off while
            // back-press cancel stays on.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(true);
        }
    }

    @OnClick(R.id.dialog_layout)
    public void onClickOutside() {
        // dismissAllowingStateLoss lets the dialog close even after the host state was saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.got_it_button)
    public void onGotItClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCanceledClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.action_button)
    public void onActionClicked() {
        if (this.callback != null) {
            this.callback.onActionClicked();
        }
        dismissAllowingStateLoss();
    }

    public interface HPContactAlertDialogCallback {
        void onActionClicked();
    }
}
