/*
 * Shows a full-screen chooser of time periods as a radio list built at runtime, with one button
 * for each JobsActivity.TimePeriod value. onCreate reads the starting period by name from the
 * arguments. onViewCreated binds the views, then builds the list and checks the current period.
 * Apply maps the checked button back to a period, posts a JobsTimeSelectionEvent and dismisses,
 * while Cancel and a tap on the outside area only dismiss.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobs.events.JobsTimeSelectionEvent;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

public class JobsTimeSelectionDialog extends DialogFragment {

    /**
     * Loaded from the application context when the dialog object is constructed, before any view
     * exists.
     */
    Typeface hpRegular = TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR);

    @BindView(R.id.scroll_container) ScrollView scrollingView;
    @BindView(R.id.time_period_group) RadioGroup timePeriodGroup;
    @BindView(R.id.content_layout) View contentLayout;
    @BindView(R.id.parent_container) View parentContainer;
    @BindColor(R.color.hp_black) int hpBlack;

    private static final String ARG_TIME = "time";
    /**
     * Added to a period's ordinal to form its radio button id. For example, the period with
     * ordinal 2 gets id 102.
     */
    private static final int TIME_IDENTIFIER = 100;
    private JobsActivity.TimePeriod timePeriod;

    public JobsTimeSelectionDialog() {
    }

    /**
     * The period is stored by name, not ordinal. A null period stores no argument, so readArgs
     * falls back to TWO_WEEKS.
     */
    public static JobsTimeSelectionDialog newInstance(JobsActivity.TimePeriod timePeriod) {
        Bundle args = new Bundle();
        if(timePeriod != null) {
            args.putString(ARG_TIME, timePeriod.name());
        }

        JobsTimeSelectionDialog fragment = new JobsTimeSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArgs();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_jobs_time_selection, container, false);
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // bind must run first, because setupUi uses timePeriodGroup and hpBlack, and the binding
        // sets both.
        setupUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void readArgs() {
        Bundle args = getArguments();
        timePeriod = JobsActivity.TimePeriod.TWO_WEEKS;
        // valueOf throws IllegalArgumentException if the stored name matches no TimePeriod
        // constant.
        if(args != null && args.containsKey(ARG_TIME)) {
            timePeriod = JobsActivity.TimePeriod.valueOf(args.getString(ARG_TIME));
        }
    }

    private void setupUi() {
        // Building the buttons needs a context for getString and new RadioButton; without one, the
        // group is left empty.
        if(!isAdded() || getContext() == null) return;

        for(int i = 0; i < JobsActivity.TimePeriod.values().length; i++) {
            String title = getString(JobsActivity.TimePeriod.values()[i].getTitleResourceId());
            timePeriodGroup.addView(getRadioButtonFor(i + TIME_IDENTIFIER, title));
        }
        // Selects the current period's button using the same ordinal plus offset id given to it in
        // the loop above.
        timePeriodGroup.check(timePeriod.ordinal() + TIME_IDENTIFIER);
    }

    /**
     * Builds one option with the given id and label, in the hpRegular typeface, hpBlack color and
     * 16sp text.
     */
    private RadioButton getRadioButtonFor(int i, CharSequence content) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setId(i);
        radioButton.setText(content);
        radioButton.setTypeface(hpRegular);
        radioButton.setTextColor(hpBlack);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return radioButton;
    }

    @OnClick(R.id.ok_button)
    public void onApplyButtonClicked() {
        Analytics.sendEvent("Scitex jobs apply filter");

        // Removes the id offset again. If nothing is checked, getCheckedRadioButtonId returns -1,
        // which gives index -101, so the range check falls back to TWO_WEEKS.
        int index = timePeriodGroup.getCheckedRadioButtonId() - TIME_IDENTIFIER;
        JobsActivity.TimePeriod timePeriod = JobsActivity.TimePeriod.TWO_WEEKS;
        if(index >= 0 && index < JobsActivity.TimePeriod.values().length) {
             timePeriod = JobsActivity.TimePeriod.values()[index];
        }
        // Posts before dismissing. The analytics event above is sent on every apply, even when the
        // period is unchanged.
        new JobsTimeSelectionEvent(timePeriod).selfPost();
        dismissAllowingStateLoss();
    }

    /**
     * Closes the same way as Cancel: no event is posted, so the current period stays in effect.
     */
    @OnClick(R.id.touch_outside)
    public void onTouchOutside() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }
}
