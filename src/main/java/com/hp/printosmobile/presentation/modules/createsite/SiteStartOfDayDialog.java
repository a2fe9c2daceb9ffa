/*
 * Picks an hour from 0 to 23 and a minute from 0 to 59 on two number pickers. The pickers are
 * preset from the current-hour argument only when isParsable accepts it; otherwise they keep their
 * default values. The positive button formats the two values and posts them with selfPost before
 * dismissing, and the negative button only dismisses.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.databinding.DialogHourPickerBinding;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks a site's start of day (hour and minute). The choice is posted as a
 * {@link SiteOpeningHourSelectedEvent} with the text "HH:mm".
 */
public class SiteStartOfDayDialog extends DialogFragment {

    private static final String CURRENT_HOUR_ARG = "current_hour";
    /**
     * Anchored pattern with a one- or two-digit hour and exactly two minute digits: "7:05" and
     * "07:05" match, while "7:5" and "07:05:00" do not.
     */
    private static final Pattern HOUR_PATTERN = Pattern.compile("^(\\d{1,2}):(\\d{2})$");

    private DialogHourPickerBinding binding;

    public static SiteStartOfDayDialog getInstance(String currentHour) {
        Bundle args = new Bundle();
        args.putString(CURRENT_HOUR_ARG, currentHour);
        SiteStartOfDayDialog dialog = new SiteStartOfDayDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * True for "H:mm" or "HH:mm" with an hour below 24 and a minute below 60; out then receives the
     * two-digit hour and minute.
     */
    public static boolean isParsable(String hour, String[] out) {
        // out needs at least two slots and is left untouched whenever false is returned.
        if (hour == null) {
            return false;
        }
        Matcher matcher = HOUR_PATTERN.matcher(hour.trim());
        if (!matcher.matches()) {
            return false;
        }
        int hours = Integer.parseInt(matcher.group(1));
        int minutes = Integer.parseInt(matcher.group(2));
        // The pattern alone accepts values up to 99, so "24:00" and "9:60" are rejected here.
        if (hours > 23 || minutes > 59) {
            return false;
        }
        // For example, "7:05" yields "07" and "05". Locale.US keeps the digits ASCII whatever the
        // device locale is.
        out[0] = String.format(Locale.US, "%02d", hours);
        out[1] = String.format(Locale.US, "%02d", minutes);
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogHourPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.msbNumberPicker.setMinValue(0);
        binding.msbNumberPicker.setMaxValue(23);
        binding.lsbNumberPicker.setMinValue(0);
        binding.lsbNumberPicker.setMaxValue(59);
        String[] parts = new String[2];
        if (getArguments() != null && isParsable(getArguments().getString(CURRENT_HOUR_ARG), parts)) {
            // The parts are two-digit strings, so "07" parses back to 7 for the picker.
            binding.msbNumberPicker.setValue(Integer.parseInt(parts[0]));
            binding.lsbNumberPicker.setValue(Integer.parseInt(parts[1]));
        }
        binding.negativeButton.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.positiveButton.setOnClickListener(v -> {
            // For example, picker values 7 and 5 are posted as "07:05", a form isParsable accepts,
            // so passing it back in presets the pickers.
            new SiteOpeningHourSelectedEvent(String.format(Locale.US, "%02d:%02d",
                    binding.msbNumberPicker.getValue(), binding.lsbNumberPicker.getValue())).selfPost();
            dismissAllowingStateLoss();
        });
    }

    public static class SiteOpeningHourSelectedEvent extends HPEvent {

        private final String displayString;

        public SiteOpeningHourSelectedEvent(String displayString) {
            this.displayString = displayString;
        }

        public String getDisplayString() {
            return displayString;
        }
    }
}
