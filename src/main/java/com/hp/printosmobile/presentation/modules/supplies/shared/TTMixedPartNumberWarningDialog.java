/*
 * Shows a full-screen warning dialog whose message embeds a part description passed in the
 * arguments, with that description set in bold. getInstance puts the description in the arguments
 * and the listener on the instance. onCreate reads the description back, and onViewCreated binds
 * the views and fills the title, message and buttons. Each button notifies the DialogListener,
 * sends an analytics event and dismisses the dialog. Both listener methods default to doing
 * nothing, so callers override only those they need.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class TTMixedPartNumberWarningDialog extends DialogFragment {

    public static final String TAG = TTMixedPartNumberWarningDialog.class.getSimpleName();
    /**
     * Built from the simple class name, so the key reads TTMixedPartNumberWarningDialog_PN_DESC.
     */
    private static final String KEY_PN_DESC = TAG + "_PN_DESC";

    @BindView(R.id.title_text_view)
    HPTextView titleView;
    @BindView(R.id.msg_text_view)
    HPTextView warningMsgView;
    @BindString(R.string.tt_mixed_part_warning_dialog_title)
    String dialogTitle;
    @BindString(R.string.tt_mixed_part_warning_desc_template)
    String mixedPartDescTemplate;
    @BindView(R.id.neg_button)
    HPTextView negButton;
    @BindView(R.id.pos_button)
    HPTextView posButton;
    @BindString(R.string.tt_mixed_part_warning_pos_btn_text)
    String posButtonText;
    @BindString(R.string.tt_mixed_part_warning_neg_btn_text)
    String negButtonText;
    
    private DialogListener dialogListener;
    /**
     * Empty until readBundle finds the key; an empty description leaves the message without bold,
     * because toBoldSpan skips an empty target.
     */
    private String mixedPartDesc = "";

    public static TTMixedPartNumberWarningDialog getInstance(String mixedPartDescription,
                                                             DialogListener dialogListener) {
        TTMixedPartNumberWarningDialog dialog = new TTMixedPartNumberWarningDialog();
        Bundle argument = new Bundle();
        argument.putString(KEY_PN_DESC, mixedPartDescription);
        dialog.setArguments(argument);
        // The listener is kept only in a field, not in the arguments.
        dialog.setListener(dialogListener);
        return dialog;
    }

    private void setListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the EditPodItemPopup style resource, with no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        readBundle();
        Analytics.sendEvent("show has blue dot popup");
        // When the system recreates the dialog, its listener is not restored, so it closes rather
        // than drop the user's choice.
        if (savedInstanceState != null && dialogListener == null) {
            dismissAllowingStateLoss();
        }
    }

    private void readBundle() {
        Bundle bundle = getArguments();
        if (null != bundle && bundle.containsKey(KEY_PN_DESC)) {
            mixedPartDesc = bundle.getString(KEY_PN_DESC);
        } else {
            // A missing description is only logged; the dialog still opens with an empty one.
            HPLogger.logD(TAG, "opening mixed part dialog without desc ");
            HPLogger.d(TAG, "opening mixed part dialog without desc ");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.tt_mixed_part_warning_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the window is checked
        // as well before resizing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            // Touches outside the window do not cancel this dialog.
            getDialog().setCanceledOnTouchOutside(false);
        }
        initView();
    }

    private void initView() {
        setupTitle();
        setupWarningMessage();
        setupButtons();
    }

    private void setupTitle() {
        // Passing the title as both source and target bolds the whole title.
        SpannableStringBuilder title = toBoldSpan(dialogTitle, dialogTitle);
        titleView.setText(title);
    }

    private void setupWarningMessage() {
        // The description is put into the template with String.format, then its first occurrence
        // in the result is bolded; e.g. template "Part %s is mixed" with "X1" gives "Part X1 is
        // mixed" with X1 bold.
        SpannableStringBuilder desc = toBoldSpan(String.format(mixedPartDescTemplate, mixedPartDesc),
                mixedPartDesc);
        warningMsgView.setText(desc);
    }

    private void setupButtons() {
        posButton.setText(posButtonText);
        // The listener is notified before the dialog dismisses itself; with no listener the dialog
        // still logs and closes.
        posButton.setOnClickListener(v -> HPUIUtils.debounce(v, () -> {
            if (dialogListener != null)
                dialogListener.onPosButtonClicked();
            Analytics.sendEvent("user clicked found it button,  popup dismissed", "has blue dot popup");
            dismissAllowingStateLoss();
        }));
        negButton.setText(negButtonText);
        negButton.setOnClickListener(v -> HPUIUtils.debounce(v, () -> {
            if (dialogListener != null)
                dialogListener.onNegButtonClicked();
            Analytics.sendEvent("user clicked no blue dot button,  popup dismissed", "has blue dot popup");
            dismissAllowingStateLoss();
        }));
    }

    /**
     * wraps source string with highlighted font span of toBold string
     *
     * @param source string
     * @param toBold target string
     * @return highlighted span source
     */
    private SpannableStringBuilder toBoldSpan(String source, String toBold) {
        SpannableStringBuilder titleStyled = new SpannableStringBuilder(source);
        // Nothing is bolded when toBold is empty or absent, and the text comes back unstyled.
        if (!toBold.isEmpty() && source.contains(toBold)) {
            CustomTypefaceSpan highLightFont = CustomTypefaceSpan.boldSpanInstance(requireContext());
            // Only the first match is styled; e.g. source "abcab" and toBold "ab" give a span from
            // 0 to 2.
            int start = source.indexOf(toBold);
            int end = start + toBold.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the bold
            // range.
            titleStyled.setSpan(highLightFont, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return titleStyled;
    }

    public interface DialogListener {
        default void onPosButtonClicked() {
        }

        default void onNegButtonClicked() {
        }
    }
}
