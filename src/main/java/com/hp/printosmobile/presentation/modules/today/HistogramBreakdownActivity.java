/*
 * Builds the intent for the print-volume breakdown screen and, on first creation, turns it back
 * into the root breakdown fragment. The enum overload of startActivity passes the resolution by
 * its name, so it travels as a plain string extra; onCreate maps that name back to the enum and
 * falls back to daily. The toolbar title is read from the year-to-date extra on every creation.
 * The fragment is added only when there is no saved state, so a recreated screen keeps the
 * fragment that the fragment manager restores.
 */
package com.hp.printosmobile.presentation.modules.today;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ActivityHistogramBreakDownBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;

/**
 * The breakdown of the print volume by day, week or month (one tab each), opened from the
 * histogram panel or the year-to-date panel at the resolution the caller names.
 */
public class HistogramBreakdownActivity extends BaseActivity {

    /**
     * Extra keys shared by startActivity and onCreate. If a key is renamed on one side only,
     * onCreate silently reads its default instead: false, null or daily.
     */
    private static final String ARG_VIEW_MODEL = "histogram_breakdown_view_model";
    private static final String ARG_IS_YEAR_TO_DATE = "histogram_breakdown_is_year_to_date";
    private static final String ARG_FOCUSABLE_PANEL = "histogram_breakdown_focusable_panel";
    private static final String ARG_RESOLUTION = "histogram_breakdown_resolution";
    private static final String ARG_IS_VIEW_ONLY = "histogram_breakdown_is_view_only";
    private static final String ARG_BUSINESS_UNIT = "histogram_breakdown_business_unit";

    private ActivityHistogramBreakDownBinding binding;

    /**
     * A null resolution becomes a null extra, which onCreate treats as daily.
     */
    public static void startActivity(Context context, TodayHistogramViewModel viewModel, Boolean isYearToDate,
                                     String focusablePanel, HistogramBreakDownRootFragment.HistogramResolution resolution,
                                     boolean isViewOnly, BusinessUnitViewModel businessUnitViewModel) {
        startActivity(context, viewModel, isYearToDate, focusablePanel,
                resolution == null ? null : resolution.name(), isViewOnly, businessUnitViewModel);
    }

    /**
     * @param resolution the name of a {@link HistogramBreakDownRootFragment.HistogramResolution};
     *                   daily when null.
     */
    public static void startActivity(Context context, TodayHistogramViewModel viewModel, Boolean isYearToDate,
                                     String focusablePanel, String resolution,
                                     boolean isViewOnly, BusinessUnitViewModel businessUnitViewModel) {
        Intent intent = new Intent(context, HistogramBreakdownActivity.class);
        // The view model and business unit are read back with getSerializableExtra and cast, so
        // both must travel as Serializable.
        intent.putExtra(ARG_VIEW_MODEL, viewModel);
        // A null Boolean is stored as false, so the extra is always present when this path starts
        // the screen.
        intent.putExtra(ARG_IS_YEAR_TO_DATE, isYearToDate != null && isYearToDate);
        intent.putExtra(ARG_FOCUSABLE_PANEL, focusablePanel);
        intent.putExtra(ARG_RESOLUTION, resolution);
        intent.putExtra(ARG_IS_VIEW_ONLY, isViewOnly);
        intent.putExtra(ARG_BUSINESS_UNIT, businessUnitViewModel);
        // The context passed in starts the activity directly; no flags are added to the intent.
        context.startActivity(intent);
    }

    /**
     * The layout named here is the same one that onCreate inflates through its generated binding
     * class.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_histogram_break_down;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * The title is set on every creation, but the fragment only on the first one, since the
     * fragment manager brings it back after a rotation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistogramBreakDownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            // The back arrow uses the app's own drawable, and the built-in title is hidden in
            // favour of the layout's title text.
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The year-to-date flag picks the growth title; otherwise the general breakdown title is
        // shown.
        binding.toolbarLayout.toolbarDisplayTitle.setText(getIntent().getBooleanExtra(ARG_IS_YEAR_TO_DATE, false)
                ? R.string.year_to_date_growth_panel_title : R.string.histogram_breakdown_title);

        // Only on first creation. After a rotation or restore, the fragment manager re-adds the
        // fragment under TAG, and replacing it again would reset its state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            HistogramBreakDownRootFragment.HistogramResolution resolution = HistogramBreakDownRootFragment.HistogramResolution.DAILY;
            String resolutionName = intent.getStringExtra(ARG_RESOLUTION);
            if (resolutionName != null) {
                try {
                    // valueOf matches constant names exactly, case included. For example, "WEEKLY"
                    // opens the weekly tab, while the API tag "Week" throws and leaves the
                    // breakdown daily.
                    resolution = HistogramBreakDownRootFragment.HistogramResolution.valueOf(resolutionName);
                } catch (IllegalArgumentException e) {
                    // an unknown name keeps the daily breakdown
                }
            }
            // The extras are unpacked here with the same defaults the root fragment itself falls
            // back to.
            HistogramBreakDownRootFragment fragment = HistogramBreakDownRootFragment.newInstance(
                    (TodayHistogramViewModel) intent.getSerializableExtra(ARG_VIEW_MODEL),
                    intent.getBooleanExtra(ARG_IS_YEAR_TO_DATE, false),
                    intent.getStringExtra(ARG_FOCUSABLE_PANEL),
                    resolution,
                    intent.getBooleanExtra(ARG_IS_VIEW_ONLY, false),
                    (BusinessUnitViewModel) intent.getSerializableExtra(ARG_BUSINESS_UNIT));
            // Replace, rather than add, leaves only this fragment in the container; the tag lets
            // it be found again later.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, HistogramBreakDownRootFragment.TAG)
                    .commit();
        }
    }
}
