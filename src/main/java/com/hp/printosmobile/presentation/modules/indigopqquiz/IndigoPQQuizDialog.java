/*
 * Shows a full-screen dialog with a title, a message, a reward side note and one button, each
 * taken from a string resource id passed in through Builder. Builder puts the values into one
 * Bundle that becomes the fragment's arguments. onCreate reads them into fields, using NONE for
 * any resource id that is absent, and onViewCreated binds the views and fills them. A text view
 * whose resource is NONE is hidden. The OK button dismisses after a delay and posts
 * OnIndigoPQQuizDialogDismissEvent; a background tap dismisses only when the dialog is cancelable,
 * which is the default.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.indigopqquiz.events.OnIndigoPQQuizDialogDismissEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

public class IndigoPQQuizDialog extends DialogFragment {
    private static final String ARG_TITLE_RES = "title";
    private static final String ARG_MSG_RES = "msg";
    private static final String ARG_MSG_EXTRA = "msgExtra";
    private static final String ARG_SIDE_NOTE_RES = "sideNote";
    private static final String ARG_BUTTON_RES = "button";
    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_IS_MSG_EXTRA_BOLDED = "msgExtraBolded";

    /**
     * Marks a resource id that was not supplied; any view whose resource equals this is hidden
     * rather than filled.
     */
    private static final int NONE = -1;

    @BindView(R.id.title) TextView title;
    @BindView(R.id.msg) TextView msg;
    @BindView(R.id.beat_coin_side_note) TextView beatCoinSideNote;
    @BindView(R.id.ok_button) TextView okButton;

    private int titleRes;
    private int msgRes;
    private String msgExtra;
    private int beatCoinSideNoteRes;
    private int okButtonRes;
    private boolean cancelable;
    private boolean isMsgExtraBolded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AccountDialogStyle);
        // Arguments are read in onCreate, so the fields are ready for onStart (cancelable) and for
        // onViewCreated (texts).
        readArgs();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is stretched to the full screen, and the cancel-on-touch-outside and
            // back-cancel settings follow the same cancelable flag that OnOutsideClicked checks.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().setCanceledOnTouchOutside(cancelable);
            getDialog().setCancelable(cancelable);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.indigo_pq_quiz_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupUi();
    }

    private void readArgs() {
        titleRes = getIntArg(ARG_TITLE_RES);
        msgRes = getIntArg(ARG_MSG_RES);
        msgExtra = getStringArg(ARG_MSG_EXTRA);
        beatCoinSideNoteRes = getIntArg(ARG_SIDE_NOTE_RES);
        okButtonRes = getIntArg(ARG_BUTTON_RES);
        // When not set, the dialog is cancelable and the message extra is not bold.
        cancelable = getBooleanArg(ARG_CANCELABLE, true);
        isMsgExtraBolded = getBooleanArg(ARG_IS_MSG_EXTRA_BOLDED, false);
    }

    private int getIntArg(String key) {
        Bundle args = getArguments();
        // A missing Bundle or key yields NONE. For example, a dialog built without setSideNoteRes
        // gets -1 here, and its side note is hidden.
        return args != null && args.containsKey(key) ? args.getInt(key) : NONE;
    }

    private String getStringArg(String key) {
        Bundle args = getArguments();
        return args != null && args.containsKey(key) ? args.getString(key) : null;
    }

    private boolean getBooleanArg(String key, boolean defaultValue) {
        Bundle args = getArguments();
        return args != null && args.containsKey(key) ? args.getBoolean(key) : defaultValue;
    }

    private void setupUi() {
        set(title, titleRes, null);
        // The message can carry a bold extra. The side note's format argument is the localized
        // beatcoin reward from preferences, so every side note string receives that value.
        setWithExtra(msg, msgRes, msgExtra);
        set(beatCoinSideNote, beatCoinSideNoteRes, HPLocaleUtils.getLocalizedValue(PrintOSPreferences.getInstance().getIndigoPQTestBeatcoinReward()));
        set(okButton, okButtonRes, null);
    }

    /**
     * The text is formatted with argValue when one is given and left plain otherwise. Visibility
     * depends only on whether a resource was supplied, so NONE hides the view even when argValue
     * is present.
     */
    private void set(TextView view, int stringRes, String argValue) {
        if (stringRes != NONE) {
            if (argValue != null) {
                view.setText(getString(stringRes, argValue));
            } else {
                view.setText(getString(stringRes));
            }
        }
        HPUIUtils.setVisibility(stringRes != NONE, view);
    }

    private void setWithExtra(TextView view, int stringRes, String argValue){
        if (stringRes != NONE) {
            // Worked case: format "Score: %1$s" with extra "42" gives "Score: 42", start 7, end 9,
            // so only "42" is bold.
            String text = argValue != null ? getString(stringRes, argValue) : getString(stringRes);
            Spannable spannable = new SpannableString(text);
            // Bolding happens only for a non-empty extra with the flag on. indexOf takes the first
            // match, so if the same text appears earlier in the message, that earlier copy is the
            // one made bold.
            if (!TextUtils.isEmpty(argValue) && isMsgExtraBolded) {
                int start = text.indexOf(argValue);
                int end = start + argValue.length();
                // With SPAN_INCLUSIVE_INCLUSIVE, text inserted at either edge of the span is bold
                // too.
                spannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(getContext(), TypefaceManager.HPTypeface.HP_BOLD)),
                        start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            view.setText(spannable);
        }
        HPUIUtils.setVisibility(stringRes != NONE, view);
    }

    @OnClick(R.id.dialog_layout) public void OnOutsideClicked() {
        // When the dialog is not cancelable, background taps do nothing, in line with
        // setCancelable in onStart.
        if (cancelable) {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.ok_button) public void onOkButtonClicked() {
        // Dismissal and the event run 150 ms after the tap, through a Handler on the thread that
        // received the click.
        new Handler().postDelayed(this::closeDialog, 150);
    }

    private void closeDialog() {
        // dismissAllowingStateLoss does not throw if the host state has already been saved. Only
        // this path posts the dismiss event; a background dismissal in OnOutsideClicked does not.
        dismissAllowingStateLoss();
        new OnIndigoPQQuizDialogDismissEvent().selfPost();
    }


    public static class Builder {
        /**
         * The bundle is created lazily by getBundle, so calling build with no setters still
         * attaches an empty bundle, all resources read as NONE, and every text view is hidden.
         */
        Bundle bundle;

        private synchronized Bundle getBundle() {
            if (bundle == null) {
                bundle = new Bundle();
            }
            return bundle;
        }

        public Builder setTitle(int titleResId) {
            // The title is stored as a serializable Integer, and getIntArg reads it back through
            // getInt like the other ids.
            getBundle().putSerializable(ARG_TITLE_RES, titleResId);
            return this;
        }

        public Builder setMsg(int msgResId) {
            getBundle().putInt(ARG_MSG_RES, msgResId);
            return this;
        }

        public Builder setMsgExtra(String msgExtra) {
            getBundle().putString(ARG_MSG_EXTRA, msgExtra);
            return this;
        }

        public Builder setMsgExtraBolded(boolean isBolded) {
            getBundle().putBoolean(ARG_IS_MSG_EXTRA_BOLDED, isBolded);
            return this;
        }

        public Builder setSideNoteRes(int sideNoteRes) {
            getBundle().putInt(ARG_SIDE_NOTE_RES, sideNoteRes);
            return this;
        }

        public Builder setButton(int buttonTextResId) {
            getBundle().putInt(ARG_BUTTON_RES, buttonTextResId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            getBundle().putBoolean(ARG_CANCELABLE, cancelable);
            return this;
        }

        public IndigoPQQuizDialog build() {
            IndigoPQQuizDialog dialog = new IndigoPQQuizDialog();
            dialog.setArguments(getBundle());
            return dialog;
        }
    }

}
