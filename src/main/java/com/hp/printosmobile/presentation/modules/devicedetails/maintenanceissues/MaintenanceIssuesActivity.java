/*
 * Shows one device's maintenance issues: a header with the device image, name and time in state, a
 * list of issues, an issue count, and loading, empty and error states. A caller starts it through
 * startMaintenanceIssuesActivity, which packs the DeviceViewModel into the intent. onCreate reads
 * the device back, fills the header, builds the MaintenanceIssuesViewModel and asks it to load by
 * serial number and routine count. Results arrive through the view model's errorMsg, loading and
 * issuesList observables, whose observers toggle the matching views. The retry button repeats the
 * same load.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

public class MaintenanceIssuesActivity extends BaseActivity {
    /**
     * Key under which the device travels in the intent extras; startMaintenanceIssuesActivity and
     * readArgs must use the same key.
     */
    private static final String DEVICE_ARG = "device_arg";
    public static final String TAG = "com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues.MaintenanceIssuesActivity";

    /**
     * Used to tint the toolbar underline.
     */
    @BindColor(R.color.c62)
    int blue;

    @BindView(R.id.text_printing_state_layout)
    RelativeLayout deviceStateLayout;

    @BindView(R.id.text_printing_state)
    TextView deviceStateTextView;
    private DeviceViewModel deviceViewModel;

    @BindView(R.id.empty_layout)
    View emptyLayout;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.issues_count_text_view)
    TextView issuesCountTextView;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.maintenance_issues_list)
    RecyclerView maintenanceIssuesRecyclerView;

    @BindView(R.id.press_name_text_view)
    TextView pressNameTextView;

    @BindView(R.id.image_printer)
    ImageView printerImageView;

    @BindView(R.id.printer_layout)
    View printerLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;
    private MaintenanceIssuesViewModel viewModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_indigo_device_maintenance_issue;
    }

    /**
     * A null device returns without starting anything, so this entry point never opens the screen
     * without a device.
     */
    public static void startMaintenanceIssuesActivity(Context context, DeviceViewModel device) {
        if (device == null) {
            return;
        }
        Intent intent = new Intent(context, MaintenanceIssuesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_ARG, device);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order. Bound views are used right after super.onCreate. The
        // device must be read before setupUi and loadData use it. The view model must exist before
        // its observables are observed.
        super.onCreate(savedInstanceState);
        setUpToolbar();
        readArgs();
        setupUi();
        initViewModel();
        observeViewModel();
        Analytics.sendEvent("view screen", "maintenance issues");
    }

    private void setUpToolbar() {
        setupToolbar(this.toolbar);
        this.toolbarDisplayName.setText(getString(R.string.maintenance_issues_title));
        this.toolbarUnderline.setBackgroundColor(this.blue);
    }

    private void readArgs() {
        Bundle b;
        // Each check guards the next, so a missing intent, missing extras or missing device key
        // all leave deviceViewModel null.
        if (getIntent() != null && (b = getIntent().getExtras()) != null && b.containsKey(DEVICE_ARG)) {
            this.deviceViewModel = (DeviceViewModel) b.getSerializable(DEVICE_ARG);
        }
    }

    private void setupUi() {
        // The default press drawable shows while the image loads and stays if the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.press_default).error(R.drawable.press_default);
        GlideImageLoader.getInstance().load(this.deviceViewModel.getDeviceImageUrl(), options, this.printerImageView, false);
        DevicesUtils.updateTimeInState(this, this.deviceViewModel, this.deviceStateTextView, this.deviceStateLayout);
        this.pressNameTextView.setText(this.deviceViewModel.getName());
        this.maintenanceIssuesRecyclerView.setAdapter(new MaintenanceIssuesAdapter());
        // observeViewModel replays this animation through scheduleLayoutAnimation each time a
        // non-empty list arrives.
        this.maintenanceIssuesRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_slide_top));
    }

    private void initViewModel() {
        // With this activity as owner, ViewModelProvider returns the view model kept in the
        // activity's ViewModelStore, so a configuration change reuses it.
        this.viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(MaintenanceIssuesViewModel.class);
        loadData();
    }

    private void loadData() {
        // Without a device there is no serial number to load by, so no request is made.
        if (this.deviceViewModel == null) {
            return;
        }
        String serialNumber = this.deviceViewModel.getSerialNumber();
        // A missing routine count is sent as 0; for example, a device whose count is null loads
        // with (serial, 0).
        Integer maintenanceRoutinesCount = this.deviceViewModel.getMaintenanceRoutinesCount();
        this.viewModel.load(serialNumber, maintenanceRoutinesCount == null ? 0 : maintenanceRoutinesCount.intValue());
    }

    private void observeViewModel() {
        this.viewModel.errorMsg.observe(this, errorMsg -> {
            if (errorMsg == null) {
                // A null error hides the error layout.
                this.errorLayout.setVisibility(View.GONE);
                return;
            }
            new ErrorView().displayErrorView(this.errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, errorMsg), errorMsg.getKind(), false, true, true, null);
            this.errorLayout.setVisibility(View.VISIBLE);
        });
        // A null loading value counts as not loading.
        this.viewModel.loading.observe(this, loading ->
                HPUIUtils.setVisibility(loading != null && loading.booleanValue(), this.loadingIndicator));
        this.viewModel.issuesList.observe(this, issues -> {
            if (issues == null) {
                // A null list hides both the empty layout and the list, and it returns before the
                // count text is touched.
                HPUIUtils.setVisibility(false, this.emptyLayout, this.maintenanceIssuesRecyclerView);
                return;
            }
            // An empty list shows the empty layout and hides the list, but the code below still
            // sets the count text, with a count of 0.
            boolean isEmpty = issues.isEmpty();
            HPUIUtils.setVisibility(isEmpty, this.emptyLayout);
            HPUIUtils.setVisibility(!isEmpty, this.maintenanceIssuesRecyclerView);
            if (!isEmpty) {
                RecyclerView.Adapter<?> adapter = this.maintenanceIssuesRecyclerView.getAdapter();
                // Models are pushed only if the adapter is still the MaintenanceIssuesAdapter set
                // in setupUi.
                if (adapter instanceof MaintenanceIssuesAdapter) {
                    ((MaintenanceIssuesAdapter) adapter).setModels(issues);
                    this.maintenanceIssuesRecyclerView.scheduleLayoutAnimation();
                }
            }
            // The raw size selects the plural form and the localized string fills it in; for 3
            // issues, getQuantityString uses quantity 3 and formats
            // HPLocaleUtils.getLocalizedValue(3) into it.
            int quantityCount = issues.size();
            String localizedCount = HPLocaleUtils.getLocalizedValue(quantityCount);
            Resources resources = getResources();
            this.issuesCountTextView.setText(resources.getQuantityString(R.plurals.maintenance_issues_quantity_count, quantityCount, localizedCount));
        });
    }

    @OnClick({R.id.retry_button})
    public void onTryAgainClicked() {
        // The view model stays null until initViewModel runs in onCreate; once it exists, retry
        // repeats loadData for the same device.
        if (this.viewModel != null) {
            loadData();
        }
    }
}
