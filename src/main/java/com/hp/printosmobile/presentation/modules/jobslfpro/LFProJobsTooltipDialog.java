/*
 * Shows a full-screen informational dialog about LFPro jobs whose sections depend on its
 * arguments. newInstance packs the unsupported printer names, omitted when null or empty, together
 * with the display flags. onCreate reads them back and sorts the names. init runs after view
 * binding: it toggles the disclaimer, consumption and printer-routine sections, turns part of the
 * main message into a link, and lists the unsupported printers. OK or a tap on the outside area
 * closes it.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LFProJobsTooltipDialog extends DialogFragment {

    private static final String UNSUPPORTED_LIST_ARG = "unsupported_list_arg";
    private static final String SHOW_DISCALIMER_ARG = "show_discalimer_arg";
    private static final String IS_PRINTER_ROUTINE_ARG = "is_printer_routine_arg";
    private static final String IS_DETAIL_ARG = "is_detail_arg";

    @BindView(R.id.tooltip_text)
    TextView tooltipTextView;
    @BindView(R.id.disclaimer_text)
    View discalimerText;
    @BindView(R.id.unsupported_printers_text)
    TextView unsupportedPrintersText;
    @BindView(R.id.ll_printer_routine_container)
    ViewGroup printerRoutineInfoContainer;
    @BindView(R.id.consumption_container)
    View consumptionContainer;

    private List<String> unsupportedPresses;
    private boolean showDisclaimer;
    private boolean isPrinterRoutineJob;
    private boolean isDetails;

    /**
     * Short form: IS_PRINTER_ROUTINE_ARG and IS_DETAIL_ARG are not written, so onCreate reads both
     * as false.
     */
    public static LFProJobsTooltipDialog newInstance(ArrayList<String> unsupportedPresses, boolean showDisclaimer) {
        LFProJobsTooltipDialog dialog = new LFProJobsTooltipDialog();
        Bundle args = new Bundle();
        if (unsupportedPresses != null && !unsupportedPresses.isEmpty()) {
            args.putSerializable(UNSUPPORTED_LIST_ARG, unsupportedPresses);
        }
        args.putBoolean(SHOW_DISCALIMER_ARG, showDisclaimer);
        dialog.setArguments(args);
        return dialog;
    }

    public static LFProJobsTooltipDialog newInstance(ArrayList<String> unsupportedPresses, boolean showDisclaimer, boolean isPrinterRoutineJob, boolean isDetails) {
        LFProJobsTooltipDialog dialog = new LFProJobsTooltipDialog();
        Bundle args = new Bundle();
        if (unsupportedPresses != null && !unsupportedPresses.isEmpty()) {
            args.putSerializable(UNSUPPORTED_LIST_ARG, unsupportedPresses);
        }
        args.putBoolean(SHOW_DISCALIMER_ARG, showDisclaimer);
        args.putBoolean(IS_PRINTER_ROUTINE_ARG, isPrinterRoutineJob);
        args.putBoolean(IS_DETAIL_ARG, isDetails);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so that a missing list argument leaves it null, which init treats the same as an
        // empty list.
        unsupportedPresses = null;
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args.containsKey(UNSUPPORTED_LIST_ARG)) {
                unsupportedPresses = (ArrayList<String>) args.getSerializable(UNSUPPORTED_LIST_ARG);
                // Sorted in natural String order, so names passed as "B", "A" are shown as "A, B".
                Collections.sort(unsupportedPresses);
            }
            showDisclaimer = args.getBoolean(SHOW_DISCALIMER_ARG, false);
            isPrinterRoutineJob = args.getBoolean(IS_PRINTER_ROUTINE_ARG, false);
            isDetails = args.getBoolean(IS_DETAIL_ARG, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lfpro_dialog_jobs_tooltip, container, false);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Requested before the dialog is given its content view, the only point at which the
            // window accepts feature requests.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Full-screen, transparent window, as in the settings dialog, so the layout draws the card
        // and its touch_outside view takes taps around it.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void init() {

        HPUIUtils.setVisibility(showDisclaimer, discalimerText);
        HPUIUtils.setVisibility(isDetails, consumptionContainer);
        // The link text is inserted into the message and then found again with indexOf to get the
        // span range from index to index + length; a 6-character link starting at index 10 covers
        // 10 to 16. That range receives a color, an underline, and a click handler that opens the
        // LFPro web URL.
        String printbeatText = getString(R.string.jobs_tooltip_text_print_beat_web);
        String message = getString(R.string.dialog_lfpro_jobs_msg, printbeatText);
        SpannableString spannableString = new SpannableString(message);
        int index = message.indexOf(printbeatText);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)), index,
                                message.indexOf(printbeatText) + printbeatText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), index,
                                message.indexOf(printbeatText) + printbeatText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String webLink = LFProJobsUtils.getLFProWebRedirectUrl(null);
                AppUtils.startApplication(getActivity(), Uri.parse(webLink), true);
            }
        }, index, message.indexOf(printbeatText) + printbeatText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tooltipTextView.setText(spannableString);
        tooltipTextView.setClickable(true);
        // LinkMovementMethod passes taps to the ClickableSpan; without it the link text would be
        // styled but would not respond.
        tooltipTextView.setMovementMethod(LinkMovementMethod.getInstance());
        HPUIUtils.setVisibility(isPrinterRoutineJob, printerRoutineInfoContainer);

        // Names are joined with ", " and no separator after the last one, so [A, B, C] gives "A,
        // B, C".
        String unsupportedText = "";
        if (unsupportedPresses != null && !unsupportedPresses.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < unsupportedPresses.size(); i++) {
                stringBuilder.append(unsupportedPresses.get(i))
                        .append(i == unsupportedPresses.size() - 1 ? "" : ", ");
            }
            unsupportedText = stringBuilder.toString();
        }

        if (!TextUtils.isEmpty(unsupportedText)) {
            unsupportedPrintersText.setText(getString(R.string.lfpro_jobs_unsupported_presses_msg, unsupportedText));
        }
        // The printers line is shown only when at least one name was passed; otherwise it is
        // hidden and its text is not set.
        unsupportedPrintersText.setVisibility(TextUtils.isEmpty(unsupportedText) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.ok_button)
    public void onOkButton() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.touch_outside)
    public void onTouchOutside() {
        dismissAllowingStateLoss();
    }

}
