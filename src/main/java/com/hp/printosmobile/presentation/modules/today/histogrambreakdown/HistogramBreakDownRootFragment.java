package com.hp.printosmobile.presentation.modules.today.histogrambreakdown;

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
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The print-volume breakdown screen's root: a tab for each resolution (days, weeks, months), each
 * showing the print volume histogram of that resolution. Its resolution is the period one bar
 * covers.
 */
public class HistogramBreakDownRootFragment extends Fragment {

    public static final String TAG = HistogramBreakDownRootFragment.class.getSimpleName();

    private static final String ARG_RESOLUTION = TAG + "_RESOLUTION";
    private static final String ARG_IS_YEAR_TO_DATE = TAG + "_IS_YEAR_TO_DATE";
    private static final String ARG_IS_VIEW_ONLY = TAG + "_IS_VIEW_ONLY";

    /**
     * The period of one histogram bar, with the name the reports API takes for it.
     */
    public enum HistogramResolution {
        DAILY("Day", 30), WEEKLY("Week", 16), MONTHLY("Month", 12);

        private final String apiTag;
        private final int apiOffset;

        HistogramResolution(String apiTag, int apiOffset) {
            this.apiTag = apiTag;
            this.apiOffset = apiOffset;
        }

        public String getApiTag() {
            return apiTag;
        }

        /**
         * How many periods of this resolution the print volume report goes back.
         */
        public int getApiOffset() {
            return apiOffset;
        }
    }

    private FragmentHistogramBreakDownRootBinding binding;

    /**
     * @param viewModel    the histogram the user came from (daily), or null.
     * @param resolution   the tab to open.
     * @param focusablePanel the day the user picked, or null.
     */
    public static HistogramBreakDownRootFragment newInstance(TodayHistogramViewModel viewModel, boolean isYearToDate,
                                                            String focusablePanel, HistogramResolution resolution,
                                                            boolean isViewOnly, BusinessUnitViewModel businessUnitViewModel) {
        HistogramBreakDownRootFragment fragment = new HistogramBreakDownRootFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_RESOLUTION, resolution);
        args.putBoolean(ARG_IS_YEAR_TO_DATE, isYearToDate);
        args.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHistogramBreakDownRootBinding.inflate(inflater, container, false);
        HistogramResolution resolution = HistogramResolution.DAILY;
        boolean isViewOnly = false;
        if (getArguments() != null && getArguments().getSerializable(ARG_RESOLUTION) != null) {
            resolution = (HistogramResolution) getArguments().getSerializable(ARG_RESOLUTION);
            isViewOnly = getArguments().getBoolean(ARG_IS_VIEW_ONLY);
        }
        final boolean viewOnly = isViewOnly;
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return BreakDownHistogramFragment.newInstance(HistogramResolution.values()[position], viewOnly);
            }

            @Override
            public int getItemCount() {
                return HistogramResolution.values().length;
            }
        });
        new TabLayoutMediator(binding.slidingTabs, binding.viewpager, (tab, position) ->
                tab.setText(getTabTitle(HistogramResolution.values()[position]))).attach();
        binding.viewpager.setCurrentItem(resolution.ordinal(), false);
        return binding.getRoot();
    }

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
     * The print volume histogram of one resolution.
     */
    public static class BreakDownHistogramFragment extends Fragment {

        private FragmentBreakDownHistogramBinding binding;
        private Subscription subscription;

        static BreakDownHistogramFragment newInstance(HistogramResolution resolution, boolean isViewOnly) {
            BreakDownHistogramFragment fragment = new BreakDownHistogramFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_RESOLUTION, resolution);
            args.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentBreakDownHistogramBinding.inflate(inflater, container, false);
            HistogramResolution resolution = (HistogramResolution) requireArguments().getSerializable(ARG_RESOLUTION);
            boolean isViewOnly = requireArguments().getBoolean(ARG_IS_VIEW_ONLY);

            HistogramPanel panel = new HistogramPanel(requireContext());
            panel.setBreakdownType(TodayHistogramViewModel.DetailTypeEnum.MAIN, true, true);
            panel.setBreakdownResolution(resolution);
            panel.setSharable(!isViewOnly);
            binding.panelsContainer.addView(panel, HPUIUtils.getPanelLayoutParams(requireContext()));
            HPUIUtils.setVisibility(false, panel);

            Observable<TodayHistogramViewModel> observable = HomeDataManager.getPrintVolumeDataPerResolution(resolution, null);
            if (observable == null) {
                HPUIUtils.setVisibility(false, binding.loadingView);
                return binding.getRoot();
            }
            HPUIUtils.setVisibility(true, binding.loadingView);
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
                            panel.updateViewModel(viewModel);
                        }
                    });
            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            binding = null;
            super.onDestroyView();
        }
    }
}
