/*
 * Builds the tabbed breakdown. onCreateView chooses the resolutions (all three, or weekly and
 * monthly for year-to-date), gives each ViewPager2 page a BreakDownHistogramFragment built from
 * one resolution and the shared flags, titles the tabs through TabLayoutMediator, and opens the
 * requested tab. Each page then loads its own data. A normal page subscribes to HomeDataManager's
 * print volume for its resolution on an io thread and fills a HistogramPanel on the main thread. A
 * year-to-date page lets a YearToDateChartPanel load and report back, or in landscape asks a
 * YearToDatePresenter and shows YearToDateDetailsFragment. Each page's onDestroyView releases
 * these loaders and clears its binding.
 */
package com.hp.printosmobile.presentation.modules.today.histogrambreakdown;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.FragmentBreakDownHistogramBinding;
import com.hp.printosmobile.databinding.FragmentHistogramBreakDownRootBinding;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.today.HistogramPanel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateChartPanel;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateDetailsFragment;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDatePresenter;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateView;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.YearToDateViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The print-volume breakdown screen's root: a tab for each resolution (days, weeks, months), each
 * showing the print volume histogram of that resolution. Its resolution is the period one bar
 * covers. Opened from the year-to-date panel, its tabs (weeks, months) show the year-to-date
 * growth instead: the chart panel, or in landscape the full-screen details.
 */
public class HistogramBreakDownRootFragment extends Fragment {

    /**
     * TAG prefixes every argument key and is also the tag HistogramBreakdownActivity uses when
     * adding this fragment.
     */
    public static final String TAG = HistogramBreakDownRootFragment.class.getSimpleName();

    /**
     * The root and its pages use the same keys, each in its own Bundle.
     */
    private static final String ARG_RESOLUTION = TAG + "_RESOLUTION";
    private static final String ARG_IS_YEAR_TO_DATE = TAG + "_IS_YEAR_TO_DATE";
    private static final String ARG_IS_VIEW_ONLY = TAG + "_IS_VIEW_ONLY";
    private static final String ARG_BUSINESS_UNIT = TAG + "_BUSINESS_UNIT";

    /**
     * The period of one histogram bar, with the name the reports API takes for it.
     */
    public enum HistogramResolution {
        /**
         * Each constant holds the reports API name, the Calendar field to step back by, and how
         * many of those steps the breakdown covers.
         */
        DAILY("Day", Calendar.DAY_OF_YEAR, 30), WEEKLY("Week", Calendar.WEEK_OF_YEAR, 16), MONTHLY("Month", Calendar.MONTH, 12);

        private final String apiTag;
        private final int calendarField;
        private final int periods;

        HistogramResolution(String apiTag, int calendarField, int periods) {
            this.apiTag = apiTag;
            this.calendarField = calendarField;
            this.periods = periods;
        }

        public String getApiTag() {
            return apiTag;
        }

        /**
         * How far back the print volume report goes, as the reports API takes it: negative days,
         * to the same day as many periods ago as the breakdown shows (30 days, 16 weeks, 12
         * months). The report's first period only serves as the comparison of the next.
         */
        public int getApiOffset() {
            // Going back by the Calendar field, rather than a fixed number of days, lets months
            // keep their real lengths.
            Calendar start = Calendar.getInstance();
            start.add(calendarField, -periods);
            // The float division and rounding keep a daylight-saving hour, or the few milliseconds
            // between the two clock reads, from changing the count. 30 days back gives -30, 16
            // weeks gives -112, and 12 months gives -365, or -366 across a leap day.
            return -Math.round((System.currentTimeMillis() - start.getTimeInMillis()) / (float) TimeUnit.DAYS.toMillis(1));
        }
    }

    private FragmentHistogramBreakDownRootBinding binding;

    /**
     * @param viewModel    the histogram the user came from (daily), or null.
     * @param isYearToDate whether the tabs show the year-to-date growth of the business unit.
     * @param resolution   the tab to open.
     * @param focusablePanel the day the user picked, or null.
     */
    public static HistogramBreakDownRootFragment newInstance(TodayHistogramViewModel viewModel, boolean isYearToDate,
                                                            String focusablePanel, HistogramResolution resolution,
                                                            boolean isViewOnly, BusinessUnitViewModel businessUnitViewModel) {
        // The arguments are Serializable or boolean, so the fragment manager can restore them
        // after recreation; onCreateView reads them back by the same keys.
        HistogramBreakDownRootFragment fragment = new HistogramBreakDownRootFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_RESOLUTION, resolution);
        args.putBoolean(ARG_IS_YEAR_TO_DATE, isYearToDate);
        args.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
        args.putSerializable(ARG_BUSINESS_UNIT, businessUnitViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The year-to-date growth comes per week or per month.
     */
    private static HistogramResolution[] getResolutions(boolean isYearToDate) {
        // With year-to-date there are two tabs, position 0 weekly and 1 monthly. Otherwise
        // positions follow the enum order: daily, weekly, monthly.
        return isYearToDate ? new HistogramResolution[]{HistogramResolution.WEEKLY, HistogramResolution.MONTHLY}
                : HistogramResolution.values();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHistogramBreakDownRootBinding.inflate(inflater, container, false);
        // Without arguments the screen is daily, sharable, not year-to-date and has no business
        // unit. The view-only flag is read only when a resolution was stored, and stays false
        // otherwise.
        HistogramResolution resolution = HistogramResolution.DAILY;
        boolean isViewOnly = false;
        if (getArguments() != null && getArguments().getSerializable(ARG_RESOLUTION) != null) {
            resolution = (HistogramResolution) getArguments().getSerializable(ARG_RESOLUTION);
            isViewOnly = getArguments().getBoolean(ARG_IS_VIEW_ONLY);
        }
        // These are copied into finals because the anonymous adapter captures them and creates
        // pages later, on demand.
        final boolean viewOnly = isViewOnly;
        final boolean isYearToDate = getArguments() != null && getArguments().getBoolean(ARG_IS_YEAR_TO_DATE);
        final BusinessUnitViewModel businessUnit = getArguments() == null ? null
                : (BusinessUnitViewModel) getArguments().getSerializable(ARG_BUSINESS_UNIT);
        final HistogramResolution[] resolutions = getResolutions(isYearToDate);
        // FragmentStateAdapter creates pages lazily by position and restores them itself, so the
        // array must have the same length and order on every creation for positions to keep
        // meaning the same resolution.
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return BreakDownHistogramFragment.newInstance(resolutions[position], viewOnly, isYearToDate, businessUnit);
            }

            @Override
            public int getItemCount() {
                return resolutions.length;
            }
        });
        // Tab titles come from the same array as the pages; attach is what makes the tabs appear
        // and follow the pager.
        new TabLayoutMediator(binding.slidingTabs, binding.viewpager, (tab, position) ->
                tab.setText(getTabTitle(resolutions[position]))).attach();
        // indexOf returns -1 when the requested resolution is not a tab, such as DAILY on the
        // year-to-date screen, and max turns that into the first tab. Passing false skips the
        // scroll animation.
        binding.viewpager.setCurrentItem(Math.max(0, Arrays.asList(resolutions).indexOf(resolution)), false);
        return binding.getRoot();
    }

    /**
     * Any resolution other than weekly or monthly gets the daily title.
     */
    private int getTabTitle(HistogramResolution resolution) {
        switch (resolution) {
            case WEEKLY:
                return R.string.histogram_breakdown_tab_weekly;
            case MONTHLY:
                return R.string.histogram_breakdown_tab_monthly;
            default:
                return R.string.histogram_breakdown_tab_daily;
        }
    }

    /**
     * The print volume histogram of one resolution, or the year-to-date growth at that resolution.
     */
    public static class BreakDownHistogramFragment extends Fragment implements YearToDateChartPanel.YTDPanelCallbacks, YearToDateView {

        /**
         * The subscription serves the normal case, and the panel or presenter serves year-to-date;
         * onDestroyView releases whichever was set.
         */
        private FragmentBreakDownHistogramBinding binding;
        private Subscription subscription;
        private YearToDateChartPanel yearToDateChartPanel;
        private YearToDatePresenter yearToDatePresenter;

        /**
         * Each page stores its own copy of the flags under the root's keys.
         */
        static BreakDownHistogramFragment newInstance(HistogramResolution resolution, boolean isViewOnly,
                                                      boolean isYearToDate, BusinessUnitViewModel businessUnitViewModel) {
            BreakDownHistogramFragment fragment = new BreakDownHistogramFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_RESOLUTION, resolution);
            args.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
            args.putBoolean(ARG_IS_YEAR_TO_DATE, isYearToDate);
            args.putSerializable(ARG_BUSINESS_UNIT, businessUnitViewModel);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentBreakDownHistogramBinding.inflate(inflater, container, false);
            // requireArguments throws if the page was created without newInstance.
            HistogramResolution resolution = (HistogramResolution) requireArguments().getSerializable(ARG_RESOLUTION);
            boolean isViewOnly = requireArguments().getBoolean(ARG_IS_VIEW_ONLY);
            if (requireArguments().getBoolean(ARG_IS_YEAR_TO_DATE)) {
                showYearToDate(resolution, isViewOnly);
                return binding.getRoot();
            }

            // The panel is added hidden, while the loading view shows, and becomes visible with
            // the first result or error.
            HistogramPanel panel = new HistogramPanel(requireContext());
            panel.setBreakdownType(TodayHistogramViewModel.DetailTypeEnum.MAIN, true, true);
            panel.setBreakdownResolution(resolution);
            panel.setSharable(!isViewOnly);
            binding.panelsContainer.addView(panel, HPUIUtils.getPanelLayoutParams(requireContext()));
            HPUIUtils.setVisibility(false, panel);

            // A null observable means there is nothing to load; the page then shows neither the
            // loading view nor the panel.
            Observable<TodayHistogramViewModel> observable = HomeDataManager.getPrintVolumeDataPerResolution(resolution, null);
            if (observable == null) {
                HPUIUtils.setVisibility(false, binding.loadingView);
                return binding.getRoot();
            }
            HPUIUtils.setVisibility(true, binding.loadingView);
            // Loading runs on an io thread and results come back on the main thread, where views
            // may be touched. The binding checks skip view work if a result arrives after
            // onDestroyView cleared the binding.
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TodayHistogramViewModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            HPLogger.e(TAG, "print volume breakdown failed", e);
                            if (binding != null) {
                                HPUIUtils.setVisibility(false, binding.loadingView);
                                HPUIUtils.setVisibility(true, panel);
                                // On failure the panel is shown with an empty card instead of
                                // staying hidden.
                                panel.showEmptyCard(true);
                            }
                        }

                        @Override
                        public void onNext(TodayHistogramViewModel viewModel) {
                            if (binding == null) {
                                return;
                            }
                            HPUIUtils.setVisibility(false, binding.loadingView);
                            HPUIUtils.setVisibility(true, panel);
                            // Each onNext replaces the panel's model; the loading view hides on
                            // the first one.
                            panel.updateViewModel(viewModel);
                        }
                    });
            return binding.getRoot();
        }

        /**
         * The chart panel loads the growth itself and reports here; in landscape this page loads
         * it for the details, which draw it full screen.
         */
        private void showYearToDate(HistogramResolution resolution, boolean isViewOnly) {
            HPUIUtils.setVisibility(true, binding.loadingView);
            // In landscape this page requests the growth itself, and updateYearToDateDataReceived
            // later replaces the container with the details.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                yearToDatePresenter = new YearToDatePresenter();
                yearToDatePresenter.attachView(this);
                yearToDatePresenter.getYearToDateGrowth(resolution.getApiTag(),
                        (BusinessUnitViewModel) requireArguments().getSerializable(ARG_BUSINESS_UNIT));
                return;
            }
            // Details restored by the child fragment manager would otherwise sit in
            // panels_container alongside the new chart panel.
            Fragment details = getChildFragmentManager().findFragmentByTag(YearToDateDetailsFragment.TAG);
            if (details != null) {
                // restored from before the screen turned to portrait
                getChildFragmentManager().beginTransaction().remove(details).commit();
            }
            yearToDateChartPanel = new YearToDateChartPanel(requireContext());
            // The callback is registered before the resolution is set, so any report the panel
            // makes for that resolution reaches this page.
            yearToDateChartPanel.addHistogramBreakdownFragmentCallback(this);
            yearToDateChartPanel.setSharable(!isViewOnly);
            binding.panelsContainer.addView(yearToDateChartPanel, HPUIUtils.getPanelLayoutParams(requireContext()));
            yearToDateChartPanel.setResolution(resolution);
        }

        @Override
        public void onGettingYTDData() {
            // This callback only hides the loading view; the chart panel draws the data itself.
            HPUIUtils.setVisibility(false, binding.loadingView);
        }

        /**
         * Both the chart panel and, through onYTDRequestError, the presenter end up here. In
         * landscape there is no panel, so only the loading view is hidden.
         */
        @Override
        public void onErrorGettingYTDData(APIException exception) {
            HPLogger.e(TAG, "year to date breakdown failed", exception);
            HPUIUtils.setVisibility(false, binding.loadingView);
            if (yearToDateChartPanel != null) {
                yearToDateChartPanel.showEmptyCard(true);
            }
        }

        @Override
        public void updateYearToDateDataReceived(YearToDateViewModel yearToDateViewModel) {
            // Replace swaps whatever is in panels_container for the details.
            // commitAllowingStateLoss lets a result that arrives after the state was saved still
            // commit instead of throwing, but that change is not kept in the saved state.
            HPUIUtils.setVisibility(false, binding.loadingView);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.panels_container, YearToDateDetailsFragment.newInstance(yearToDateViewModel,
                            (BusinessUnitViewModel) requireArguments().getSerializable(ARG_BUSINESS_UNIT),
                            (HistogramResolution) requireArguments().getSerializable(ARG_RESOLUTION)), YearToDateDetailsFragment.TAG)
                    .commitAllowingStateLoss();
        }

        @Override
        public void onYTDRequestError(APIException e) {
            onErrorGettingYTDData(e);
        }

        @Override
        public void onDestroyView() {
            // The loaders are released before the binding is cleared. A null binding afterwards
            // tells a late print-volume callback to skip its view work.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            if (yearToDateChartPanel != null) {
                yearToDateChartPanel.onDestroy();
            }
            if (yearToDatePresenter != null) {
                yearToDatePresenter.detachView();
            }
            binding = null;
            super.onDestroyView();
        }
    }
}
