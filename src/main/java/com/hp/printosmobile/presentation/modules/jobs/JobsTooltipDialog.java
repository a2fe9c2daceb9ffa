/*
 * Shows a full-screen tooltip dialog that explains a jobs figure as bulleted text, with a tappable
 * link to the jobs page on the configured server. newInstance stores the jobs kind and the
 * comparison sign as enum ordinals, plus an integer value, in the arguments. onViewCreated binds
 * the views, restores these values with defaults and calls init to build the text. init joins a
 * comparison sentence and four resource strings, gives each a bullet span, then colours,
 * underlines and makes clickable the link words inside the last part. Both the OK button and the
 * touch_outside view dismiss the dialog.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPUIUtils;

public class JobsTooltipDialog extends DialogFragment {
    /**
     * Argument keys. The enums travel as ordinals and are turned back into constants through
     * values() on restore.
     */
    private static final String SIGN_ENUM_ARG = "SIGN_ENUM_ARG";
    private static final String JOBS_ENUM_ARG = "JOBS_ENUM_ARG";
    private static final String VALUE_ARG = "VALUE_ARG";
    /**
     * Bullet radius and gap in dp, converted to pixels when the spans are built.
     */
    private static final int BULLET_RADIUS = 5;
    private static final int GAP_WIDTH = 15;

    private JobsDataManager.SignEnum signEnum;
    private JobsDataManager.JobsEnum jobsEnum;
    private int value = 0;
    @BindView(R.id.tooltip_text)
    TextView tooltipTextView;

    public static JobsTooltipDialog newInstance(JobsDataManager.JobsEnum jobsEnum, JobsDataManager.SignEnum signEnum, int value) {
        JobsTooltipDialog jobsTooltipDialog = new JobsTooltipDialog();
        Bundle bundle = new Bundle();
        // A null enum is left out of the bundle, so onViewCreated uses its default instead.
        if (jobsEnum != null)
            bundle.putInt(JOBS_ENUM_ARG, jobsEnum.ordinal());
        if (signEnum != null)
            bundle.putInt(SIGN_ENUM_ARG, signEnum.ordinal());
        bundle.putInt(VALUE_ARG, value);
        jobsTooltipDialog.setArguments(bundle);
        return jobsTooltipDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_jobs_tooltip, container, false);

        // Window features must be requested before the dialog's content is set, so the title bar
        // is removed here, before the inflated view is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // Defaults used when the arguments or a key are missing: all jobs, less-than and zero.
        jobsEnum = JobsDataManager.JobsEnum.ALL_JOBS;
        signEnum = JobsDataManager.SignEnum.LESS_THAN;
        value = 0;
        if (arguments != null) {
            if (arguments.containsKey(JOBS_ENUM_ARG)) {
                // An ordinal outside values() throws ArrayIndexOutOfBoundsException, so it is
                // valid only if it came from newInstance with the same enum order.
                jobsEnum = JobsDataManager.JobsEnum.values()[arguments.getInt(JOBS_ENUM_ARG)];
            }
            if (arguments.containsKey(SIGN_ENUM_ARG)) {
                signEnum = JobsDataManager.SignEnum.values()[arguments.getInt(SIGN_ENUM_ARG)];
            }
            if (arguments.containsKey(VALUE_ARG)) {
                value = arguments.getInt(VALUE_ARG);
            }
        }
        init();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-screen, transparent window: only the layout's own views are drawn, and the
            // touch_outside view can catch taps around the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    private void init() {
        String higherString;
        // Only GREATER_THAN selects the more-than wording; any other sign, including the default,
        // gets the less-than wording.
        if (signEnum == JobsDataManager.SignEnum.GREATER_THAN) {
            higherString = jobsEnum.getMoreThanString(getContext(), value);
        } else {
            higherString = jobsEnum.getLessThanString(getContext(), value);
        }
        String part1 = getString(R.string.jobs_tooltip_text_part1);
        String part2 = getString(R.string.jobs_tooltip_text_part2);
        String part3 = getString(R.string.jobs_tooltip_text_part3);
        String print_beat_web = getString(R.string.jobs_tooltip_text_print_beat_web);
        // The link words are formatted into part4, so they also appear in finalString and can be
        // found there below.
        String part4 = getString(R.string.jobs_tooltip_text_part4, print_beat_web);
        // The parts are joined with no separator, and getBulletSpan later finds each one by its
        // first occurrence in this string.
        String finalString = higherString + part1 + part2 + part3 + part4;
        SpannableString spannableString = getBulletSpan(finalString, higherString, part1, part2, part3, part4);

        // Style the PrintBeat web link text
        int index = finalString.indexOf(print_beat_web);
        // index is the first occurrence of the link words, and the colour, underline and click
        // spans all cover index to index + spanSize.
        int spanSize = print_beat_web.length();
        spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.c62, null)), index, index + spanSize, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), index, index + spanSize, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Apply an Action on the text
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The address is built at tap time from the stored server URL, so a changed server
                // setting takes effect without reopening the dialog.
                String printBeatWebLink = PrintOSPreferences.getInstance().getServerUrl() + "/pb/#/jobs";
                AppUtils.startApplication(getActivity(), Uri.parse(printBeatWebLink), true);
            }
        }, index, index + spanSize, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tooltipTextView.setText(spannableString);
        tooltipTextView.setClickable(true);
        // LinkMovementMethod passes taps on the text to the ClickableSpan; without it the link
        // would not respond.
        tooltipTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts one bullet on each part. For example, with parts "A" and "B" in "AB", the spans cover
     * 0–1 and 1–2.
     */
    private SpannableString getBulletSpan(String originalString, String... bulletDescArr) {
        SpannableString spannableString = new SpannableString(originalString);

        // add a bullet span to each non-empty part
        for (String bulletDesc : bulletDescArr) {
            // An empty part is skipped because indexOf of an empty string returns 0, which would
            // place a zero-length bullet at the start.
            if(TextUtils.isEmpty(bulletDesc))
                continue;
            int startIndex = originalString.indexOf(bulletDesc);
            int endIndex = startIndex + bulletDesc.length();
            BulletSpan bulletSpan;
            // The constructor that takes a colour and a radius exists only from API 28 (P). Older
            // versions get a default bullet with just the gap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bulletSpan = new BulletSpan( HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), GAP_WIDTH) , ResourcesCompat.getColor(getResources(), R.color.hp_default, null), HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), BULLET_RADIUS));
            } else {
                bulletSpan = new BulletSpan( HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), GAP_WIDTH) );
            }
            spannableString.setSpan(bulletSpan
                    , startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    @OnClick(R.id.ok_button)
    public void onOkButton() {
        // Dismisses even after the host's state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.touch_outside)
    public void onTouchOutside() {
        dismissAllowingStateLoss();
    }

}
