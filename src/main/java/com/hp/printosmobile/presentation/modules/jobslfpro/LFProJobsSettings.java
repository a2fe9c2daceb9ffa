/*
 * Shows a full-screen dialog where the user picks a jobs time period and whether printer routines
 * are included, then broadcasts the choice. newInstance stores the starting period's enum name in
 * the arguments, onCreate turns it back into timePeriod, and onViewCreated binds the views before
 * setupUi builds one radio button per TimePeriod and checks the current one. On OK, the checked
 * button's id is mapped back to a period, the routines flag is written to PrintOSPreferences, and
 * an LFProJobsSettingsEvent carrying both values is posted before the dialog closes. Cancel and
 * the outside area only close it.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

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
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.jobsshared.JobsSharedUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

public class LFProJobsSettings extends DialogFragment {

    /**
     * Offset added to each TimePeriod ordinal to form radio button ids; onApplyButtonClicked
     * subtracts it again, so both directions depend on this one value.
     */
    private static final int TIME_IDENTIFIER = 100;

    private static final String ARG_TIME = "time";

    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.parent_container)
    View parentContainer;
    @BindView(R.id.scroll_container)
    ScrollView scrollingView;

    @BindView(R.id.time_period_group)
    RadioGroup timePeriodGroup;
    @BindView(R.id.printer_routines_checkbox)
    CheckBox printerRoutinesCheckbox;

    /**
     * Loaded from the application context when the instance is constructed, so it is ready before
     * any view exists; the radio buttons and the checkbox both use it.
     */
    Typeface hpRegular = TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR);

    @BindColor(R.color.hp_black)
    int hpBlack;

    private LFProJobsFragment.TimePeriod timePeriod;

    public LFProJobsSettings() {

    }

    /**
     * A null period leaves ARG_TIME out of the arguments, which readArgs turns into TODAY.
     */
    public static LFProJobsSettings newInstance(LFProJobsFragment.TimePeriod timePeriod) {
        Bundle args = new Bundle();
        if (timePeriod != null) {
            args.putString(ARG_TIME, timePeriod.name());
        }
        LFProJobsSettings fragment = new LFProJobsSettings();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_lfpro_jobs_settings, container, false);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Requested here, before the dialog is given its content view, because a window
            // accepts feature requests only up to that point.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Stretches the window to the full screen with no background of its own, so the
            // inflated layout decides what is drawn and its touch_outside view can take taps
            // around the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void readArgs() {
        Bundle args = getArguments();
        // Starts at TODAY and is replaced only when ARG_TIME is present; the stored value is an
        // enum name, so valueOf maps it back to the same constant.
        timePeriod = LFProJobsFragment.TimePeriod.TODAY;
        if (args != null && args.containsKey(ARG_TIME)) {
            timePeriod = LFProJobsFragment.TimePeriod.valueOf(args.getString(ARG_TIME));
        }
    }

    private void setupUi() {
        // Skips building when the fragment is detached, since getString and the new radio buttons
        // need a context.
        if (!isAdded() || getContext() == null) {
            return;
        }

        // One button per TimePeriod in ordinal order, with id TIME_IDENTIFIER + index; the
        // constant at index 2 gets id 102. TODAY shows its plain label, and every other period
        // shows a label formatted with the date its range starts from.
        for (int i = 0; i < LFProJobsFragment.TimePeriod.values().length; i++) {
            LFProJobsFragment.TimePeriod tp = LFProJobsFragment.TimePeriod.values()[i];
            String text;
            if (tp == LFProJobsFragment.TimePeriod.TODAY) {
                text = getString(tp.getLabelId());
            } else {
                String sinceDateString = JobsSharedUtils.getSinceDateString(getContext(), LFProJobsUtils.getStartOfDate(tp));
                text = getString(tp.getLabelIdWithTime(), sinceDateString);
            }
            RadioButton radioButton = getRadioButtonFor(TIME_IDENTIFIER + i, text);
            timePeriodGroup.addView(radioButton);
        }
        // Selects the button whose id matches the current period's ordinal, using the same offset
        // as the loop.
        timePeriodGroup.check(TIME_IDENTIFIER + timePeriod.ordinal());

        printerRoutinesCheckbox.setTypeface(hpRegular);
        // The checkbox starts from the stored preference, not from an argument.
        printerRoutinesCheckbox.setChecked(PrintOSPreferences.getInstance().lfproJobsIncludePrinterRoutines());
    }

    private RadioButton getRadioButtonFor(int id, CharSequence title) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(title);
        button.setTypeface(hpRegular);
        button.setTextColor(hpBlack);
        // Size 16 is given in scaled pixels, so it follows the user's font size setting.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    @OnClick(R.id.ok_button)
    public void onApplyButtonClicked() {

        // Reverses the id scheme: id 102 gives index 2. With nothing checked, RadioGroup returns
        // -1, which gives -101; that fails the range check and leaves TODAY.
        int id = timePeriodGroup.getCheckedRadioButtonId();
        int selectedIndex = id - TIME_IDENTIFIER;
        LFProJobsFragment.TimePeriod selectedPeriod = LFProJobsFragment.TimePeriod.TODAY;
        if (selectedIndex >= 0 && selectedIndex < LFProJobsFragment.TimePeriod.values().length) {
            selectedPeriod = LFProJobsFragment.TimePeriod.values()[selectedIndex];
        }

        // The routines choice is saved for later dialogs, while the period travels only in the
        // event.
        PrintOSPreferences.getInstance().setLFProJobsIncludePrinterRoutines(printerRoutinesCheckbox.isChecked());

        boolean includePrinterRoutines = printerRoutinesCheckbox.isChecked();
        LFProJobsSettingsEvent event = new LFProJobsSettingsEvent(selectedPeriod, includePrinterRoutines);
        event.selfPost();
        // dismissAllowingStateLoss closes the dialog without throwing even if the host's state has
        // already been saved.
        dismissAllowingStateLoss();
    }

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
