/*
 * Shows the service calls handed in by the caller in two tabs, open and closed, each a
 * ServiceCasesListFragment. StartServiceCasesActivity packs the serialized model, the starting
 * state and the view-only flag into the intent. onCreate reads them back and puts the model into
 * the activity-scoped ServiceCasesMVVMViewModel. It then attaches the pager and tabs and selects
 * the starting tab. A ServiceCaseShareEvent stores the view and call to share and asks for
 * permission. Once that is granted, performSharing turns the view into an image and shares it.
 */
package com.hp.printosmobile.presentation.modules.servicecases;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ActivityServiceCasesBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * The service calls of a press or of the organization, in an open and a closed tab.
 */
public class ServiceCasesActivity extends BaseActivity implements SharableObject {

    /**
     * Intent keys written by StartServiceCasesActivity and read back in onCreate; both must use
     * the same constants.
     */
    private static final String MODEL_ARG = "model_arg";
    private static final String STATE_ARG = "state_arg";
    private static final String VIEW_ONLY_ARG = "view_only_arg";
    private static final String SCREENSHOT_NAME = "service_call";

    /**
     * Fixes the tab positions for the adapter, the tab titles and the start index: 0 is open, 1
     * closed.
     */
    private static final List<ServiceCasesViewModel.ServiceCaseStateEnum> TABS = Arrays.asList(
            ServiceCasesViewModel.ServiceCaseStateEnum.OPEN, ServiceCasesViewModel.ServiceCaseStateEnum.CLOSED);

    private ActivityServiceCasesBinding binding;
    /**
     * Set by the share event and read later by performSharing, so they survive the wait for
     * permission.
     */
    private View viewToShare;
    private ServiceCasesViewModel.CaseViewModel caseToShare;

    public static void StartServiceCasesActivity(Activity activity, ServiceCasesViewModel viewModel,
                                                 ServiceCasesViewModel.ServiceCaseStateEnum state, boolean isViewOnly) {
        Intent intent = new Intent(activity, ServiceCasesActivity.class);
        // The model goes in as a Serializable extra, so it and everything it holds must be
        // serializable.
        intent.putExtra(MODEL_ARG, viewModel);
        intent.putExtra(STATE_ARG, state);
        intent.putExtra(VIEW_ONLY_ARG, isViewOnly);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_service_cases;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the root of the content view, the one child of android.R.id.content.
        binding = ActivityServiceCasesBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        ((TextView) findViewById(R.id.toolbar_display_title)).setText(R.string.service_calls_title);

        // The model and state are null when the caller left them out; view-only then defaults to
        // false.
        ServiceCasesViewModel model = (ServiceCasesViewModel) getIntent().getSerializableExtra(MODEL_ARG);
        ServiceCasesViewModel.ServiceCaseStateEnum state =
                (ServiceCasesViewModel.ServiceCaseStateEnum) getIntent().getSerializableExtra(STATE_ARG);
        boolean isViewOnly = getIntent().getBooleanExtra(VIEW_ONLY_ARG, false);

        ServiceCasesMVVMViewModel viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
                .get(ServiceCasesMVVMViewModel.class);
        // The view model belongs to this activity, so anything that asks the same provider with
        // this activity as owner reads this model.
        viewModel.init(model);

        binding.loadingView.setVisibility(View.GONE);
        binding.casesPager.setAdapter(new CasesPagerAdapter(this, isViewOnly));
        // Swiping is off; pages change only through the tabs.
        binding.casesPager.setUserInputEnabled(false);
        new TabLayoutMediator(binding.casesStateTabs, binding.casesPager, (tab, position) -> {
            ServiceCasesViewModel.ServiceCaseStateEnum tabState = TABS.get(position);
            // Each tab title carries its count: a model with three open calls titles the first tab
            // with 3, and a missing model gives 0.
            int count = model == null ? 0 : model.getCases(tabState).size();
            tab.setText(getString(tabState == ServiceCasesViewModel.ServiceCaseStateEnum.OPEN
                    ? R.string.service_calls_open_tab_title : R.string.service_calls_closed_tab_title,
                    HPLocaleUtils.getLocalizedValue(count)));
        }).attach();
        // A null or OPEN state opens the first tab and CLOSED the second; false jumps without
        // animation.
        int startIndex = state == null || state == ServiceCasesViewModel.ServiceCaseStateEnum.OPEN ? 0 : 1;
        binding.casesPager.setCurrentItem(startIndex, false);
        Analytics.sendEvent("view screen", "Service calls");
    }

    /**
     * MAIN_ORDERED delivers on the main thread after the post returns, so the shared view is read
     * outside the poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShareServiceCase(ServiceCasesListFragment.ServiceCaseShareEvent event) {
        viewToShare = event.getShareView();
        caseToShare = event.getServiceCaseViewModel();
        // performSharing runs from onSharePermissionsGranted rather than here.
        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        performSharing();
    }

    /**
     * Shares a picture of the service call whose share button was tapped.
     */
    public void performSharing() {
        // Nothing to share until a share event has arrived.
        if (viewToShare == null || caseToShare == null) {
            return;
        }
        Bitmap bitmap = FileUtils.getScreenShot(viewToShare);
        // A failed screenshot or store leaves imageUri null, and nothing is shared.
        Uri imageUri = bitmap == null ? null : FileUtils.store(this, bitmap, SCREENSHOT_NAME);
        if (imageUri != null) {
            shareImage(imageUri, getString(R.string.service_calls_share_title),
                    caseToShare.getPressName() == null ? "" : caseToShare.getPressName(), this);
        }
    }

    @Override
    public String getShareAction() {
        return "Service call";
    }

    private static class CasesPagerAdapter extends FragmentStateAdapter {

        /**
         * Passed to every list fragment the adapter creates.
         */
        private final boolean isViewOnly;

        CasesPagerAdapter(FragmentActivity activity, boolean isViewOnly) {
            super(activity);
            this.isViewOnly = isViewOnly;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Pages are created on demand; the position picks the state from TABS.
            return ServiceCasesListFragment.getInstance(TABS.get(position), isViewOnly);
        }

        @Override
        public int getItemCount() {
            return TABS.size();
        }
    }
}
