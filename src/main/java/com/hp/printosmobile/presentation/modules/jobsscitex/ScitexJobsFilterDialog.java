/*
 * Shows a full-screen dialog where the user picks a time period and, when enabled, a job segment.
 * newInstance stores the two choices as enum names in the fragment arguments. readArgs restores
 * them with defaults in onCreate. After the views are bound, setupUi builds one radio button per
 * enum constant, with ids offset so that a checked id maps back to an ordinal. Apply turns the
 * checked ids back into enums and posts a ScitexJobsFilterChangeEvent before dismissing; cancel
 * and touching outside dismiss without posting anything.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobsscitex.events.ScitexJobsFilterChangeEvent;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobSegment;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

public class ScitexJobsFilterDialog extends DialogFragment {
    private static final String ARG_HAS_SEGMENT_FILTER = "hasSegmentFilter";

    private static final String ARG_SEGMENT = "segment";
    private static final String ARG_TIME = "timer";
    /**
     * Radio button id = ordinal + offset. For example, the time period with ordinal 2 gets id 202,
     * and onApplyButtonClicked subtracts 200 to get 2 back. The two ranges stay apart only while
     * the segment enum has fewer than 100 constants.
     */
    private static final int SEGMENT_IDENTIFIER = 100;
    private static final int TIME_IDENTIFIER = 200;

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindColor(R.color.hp_black)
    int hpBlack;

    @BindView(R.id.jobs_group)
    RadioGroup jobsGroup;

    @BindView(R.id.jobs_group_label)
    View jobsGroupLabel;

    @BindView(R.id.parent_container)
    View parentContainer;

    @BindView(R.id.scroll_container)
    ScrollView scrollingView;

    @BindView(R.id.time_period_group)
    RadioGroup timePeriodGroup;

    Typeface hpRegular;
    private ScitexJobSegment segment;
    private boolean hasSegmentFilter;
    private ScitexJobsTimePeriod timePeriod;

    /**
     * The typeface is loaded from the application context at construction, so it is ready before
     * the fragment is attached.
     */
    public ScitexJobsFilterDialog() {
        this.hpRegular = TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR);
    }

    /**
     * Enums travel as their name() strings; a null segment or period is simply left out, and
     * readArgs then falls back to its defaults.
     */
    public static ScitexJobsFilterDialog newInstance(boolean hasSegmentFilter, ScitexJobSegment segment, ScitexJobsTimePeriod timePeriod) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_HAS_SEGMENT_FILTER, hasSegmentFilter);
        if (segment != null) {
            bundle.putString(ARG_SEGMENT, segment.name());
        }
        if (timePeriod != null) {
            bundle.putString(ARG_TIME, timePeriod.name());
        }
        ScitexJobsFilterDialog instance = new ScitexJobsFilterDialog();
        instance.setArguments(bundle);
        return instance;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so segment, timePeriod and hasSegmentFilter are set before
        // onViewCreated calls setupUi.
        readArgs();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_scitex_jobs_filter, container, false);
        Dialog dialog = getDialog();
        if (!(dialog == null || dialog.getWindow() == null)) {
            // Window features must be requested before content is added, so this runs while the
            // view is created, before the dialog shows it.
            dialog.getWindow().requestFeature(1);
        }
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede setupUi, which uses the bound radio groups, label and hpBlack color.
        ButterKnife.bind(this, view);
        setupUi();
        Analytics.sendEvent("Scitex jobs open filter");
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog == null || dialog.getWindow() == null)) {
            // Both sizes of -1 are MATCH_PARENT, so the window fills the screen. A ColorDrawable
            // of color 0 is fully transparent, so only the layout's own views are visible.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    private void readArgs() {
        Bundle arguments = getArguments();
        // Defaults are TOTAL and WEEK_2 when a key is absent, and hasSegmentFilter stays false.
        // valueOf throws if a stored name no longer matches an enum constant.
        this.segment = ScitexJobSegment.TOTAL;
        this.timePeriod = ScitexJobsTimePeriod.WEEK_2;
        if (arguments != null) {
            if (arguments.containsKey(ARG_HAS_SEGMENT_FILTER)) {
                this.hasSegmentFilter = arguments.getBoolean(ARG_HAS_SEGMENT_FILTER);
            }
            if (arguments.containsKey(ARG_SEGMENT)) {
                this.segment = ScitexJobSegment.valueOf(arguments.getString(ARG_SEGMENT));
            }
            if (arguments.containsKey(ARG_TIME)) {
                this.timePeriod = ScitexJobsTimePeriod.valueOf(arguments.getString(ARG_TIME));
            }
        }
    }

    private void setupUi() {
        // Buttons are added in enum order, so the id offset plus ordinal used by check() below
        // selects the matching one.
        for (int i = 0; i < ScitexJobsTimePeriod.values().length; i++) {
            ScitexJobsTimePeriod scitexJobsTimePeriod = ScitexJobsTimePeriod.values()[i];
            this.timePeriodGroup.addView(getRadioButtonFor(i + TIME_IDENTIFIER, ScitexJobsUtils.getTimePeriodFilterString(getContext(), scitexJobsTimePeriod)));
        }
        this.timePeriodGroup.check(this.timePeriod.ordinal() + TIME_IDENTIFIER);
        // Without the segment filter, jobsGroup gets no buttons and is hidden together with its
        // label.
        if (this.hasSegmentFilter) {
            for (int i = 0; i < ScitexJobSegment.values().length; i++) {
                ScitexJobSegment scitexJobSegment = ScitexJobSegment.values()[i];
                this.jobsGroup.addView(getRadioButtonFor(i + SEGMENT_IDENTIFIER, scitexJobSegment.getListTitle(requireContext())));
            }
            this.jobsGroup.check(this.segment.ordinal() + SEGMENT_IDENTIFIER);
            return;
        }
        this.jobsGroupLabel.setVisibility(View.GONE);
        this.jobsGroup.setVisibility(View.GONE);
    }

    /**
     * The given id must be unique within the group, because RadioGroup.check and
     * getCheckedRadioButtonId identify buttons by it.
     */
    private RadioButton getRadioButtonFor(int i, CharSequence charSequence) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setId(i);
        radioButton.setText(charSequence);
        radioButton.setTypeface(this.hpRegular);
        radioButton.setTextColor(this.hpBlack);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        return radioButton;
    }

    @OnClick({R.id.ok_button})
    public void onApplyButtonClicked() {
        Analytics.sendEvent("Scitex jobs apply filter");
        // getCheckedRadioButtonId returns -1 when nothing is checked, and -1 - 200 = -201 falls
        // outside the range check, so WEEK_2 is used.
        int timePeriodCheckedId = this.timePeriodGroup.getCheckedRadioButtonId() - TIME_IDENTIFIER;
        ScitexJobsTimePeriod timePeriod = ScitexJobsTimePeriod.WEEK_2;
        if (timePeriodCheckedId >= 0 && timePeriodCheckedId < ScitexJobsTimePeriod.values().length) {
            timePeriod = ScitexJobsTimePeriod.values()[timePeriodCheckedId];
        }
        // When the segment group was hidden it has no buttons, so this is -1 - 100 = -101 and the
        // segment always resolves to TOTAL.
        int checkedRadioButtonId = this.jobsGroup.getCheckedRadioButtonId() - SEGMENT_IDENTIFIER;
        ScitexJobSegment segment = ScitexJobSegment.TOTAL;
        if (checkedRadioButtonId >= 0 && checkedRadioButtonId < ScitexJobSegment.values().length) {
            segment = ScitexJobSegment.values()[checkedRadioButtonId];
        }
        // The event is posted before dismissing; the two dismiss handlers below post nothing, so
        // the current filter stays unchanged.
        new ScitexJobsFilterChangeEvent(segment, timePeriod).selfPost();
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.touch_outside})
    public void onTouchOutside() {
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.cancel_button})
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }
}
