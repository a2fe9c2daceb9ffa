/*
 * Screen that lists the user's devices for opening a support case and routes a tapped device
 * either into case creation or to an explanatory dialog. onCreate builds the view model, whose
 * init starts the first fetch, then sets up the toolbar and an empty adapter, then observes the
 * error, loading and device LiveData that drive the error layout, spinner and list. Taps arrive as
 * CaseCreationDeviceSelectionEvent posted by the adapter and are handled on the main thread. A
 * finished case creation closes this screen with RESULT_OK, and a finished site edit triggers a
 * reload.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.createsite.SiteListingActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supportcases.casecreation.events.CaseCreationDeviceSelectionEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseCreationDeviceListActivity extends BaseActivity {

    /**
     * Request codes let onActivityResult tell a finished case creation from a finished site edit.
     */
    private static final int CREATION_REQUEST_CODE = 1001;
    private static final int EDIT_SITE_REQUEST_CODE = 1002;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;
    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.devices_list_container_layout)
    View devicesListContainer;
    @BindView(R.id.device_list)
    RecyclerView deviceList;
    @BindColor(R.color.c62)
    int blue;
    @BindDrawable(R.drawable.back_button)
    Drawable backButton;
    private CaseCreationDeviceListViewModel viewModel;

    /**
     * Started for a result so the caller learns through RESULT_OK that a case was created from
     * this list.
     */
    public static void startCaseCreationDeviceListActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CaseCreationDeviceListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.case_creation_device_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created before observers are attached. Its init already starts
        // loading, and LiveData delivers the latest value once an observer becomes active, so
        // nothing from that first fetch is lost.
        setUpViewModel();

        initToolbar();
        setupUi();
        observeViewModel();
    }

    private void setUpViewModel() {
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(CaseCreationDeviceListViewModel.class);
        viewModel.init();
    }

    private void initToolbar() {
        setupToolbar(toolbar);
        toolbarDisplayTitle.setText(getString(R.string.create_case_title));
    }

    private void setupUi() {
        // The adapter shows zero items until the first device list arrives through setData.
        deviceList.setAdapter(new CaseCreationDeviceListAdapter());
    }

    private void observeViewModel() {
        viewModel.error.observe(this, this::setError);
        viewModel.loading.observe(this, this::setLoading);
        viewModel.dataModel.observe(this, this::setData);
    }

    private void setLoading(@Nullable Boolean isLoading) {
        // A null value, as before any load starts, is treated as not loading.
        HPUIUtils.setVisibility(isLoading != null && isLoading, loadingIndicator);
    }

    private void setError(@Nullable APIException apiException) {
        if (apiException != null) {
            // INVISIBLE keeps the list's space in the layout while the error view is shown;
            // setData makes the list visible again after a later success.
            devicesListContainer.setVisibility(View.INVISIBLE);
            new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, apiException), apiException.getKind(), false, true, true, null);
        }
        // A null value, which loadDevices sets at the start of each fetch, hides the error layout.
        HPUIUtils.setVisibility(apiException != null, errorLayout);
    }

    private void setData(@Nullable List<CaseCreationDeviceDataModel> deviceDateModels) {
        RecyclerView.Adapter adapter = deviceList.getAdapter();
        // The instanceof check guards the cast and also skips a null adapter.
        if (adapter instanceof CaseCreationDeviceListAdapter) {
            ((CaseCreationDeviceListAdapter) adapter).setDevices(deviceDateModels);
            devicesListContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retry_button)
    public void onTryAgainClicked() {
        // Starts a new fetch; the view model cancels any fetch still running before it begins.
        viewModel.loadDevices();
    }

    /**
     * Routing order matters. canOpenACase wins over every other flag, so a device with an expired
     * warranty that may still open a case goes to case creation. Among blocked devices, an expired
     * warranty is checked before a missing site assignment, and anything else gets a generic
     * message. A null device model is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceSelected(CaseCreationDeviceSelectionEvent deviceSelected) {
        if (deviceSelected.deviceDateModel != null) {
            if (deviceSelected.deviceDateModel.canOpenACase) {
                onDeviceSelected(deviceSelected.deviceDateModel);
            } else {
                if (deviceSelected.deviceDateModel.warrantyExpired) {
                    onOutOfWarrantyDeviceSelected();
                } else if (deviceSelected.deviceDateModel.unassignedToSite) {
                    onAssignedToSiteDeviceSelected();
                } else {
                    onCantOpenACaseDeviceSelected();
                }
            }
        }
    }

    private void onOutOfWarrantyDeviceSelected() {
        HPDialog.Builder.create()
                .setTitle(getString(R.string.create_case_cannot_select_device))
                .setBody(getString(R.string.create_case_cannot_select_device_no_warranty))
                .setPositiveButton(getString(R.string.dialog_got_it), null)
                .build().show(getSupportFragmentManager());
    }

    private void onAssignedToSiteDeviceSelected() {
        // Site editing is offered only when the site-creation utils hold at least one device view
        // model and editing is enabled; otherwise a plain informational dialog is shown.
        boolean canEditSite = (SiteCreationObservableUtils.getDeviceViewModels() != null
                && SiteCreationObservableUtils.getDeviceViewModels().size() > 0)
                && SiteCreationObservableUtils.isEditSiteEnabled();
        if (canEditSite) {
            // The positive button opens the site list for a result, so a successful edit returns
            // to onActivityResult and reloads the devices.
            HPDialog.Builder.create()
                    .setTitle(getString(R.string.create_case_cannot_select_device))
                    .setBody(getString(R.string.create_case_cannot_select_device_unassigned_with_edit_permission))
                    .setPositiveButton(getString(R.string.create_case_edit_site), view -> startActivityForResult(new Intent(this, SiteListingActivity.class), EDIT_SITE_REQUEST_CODE))
                    .setNegativeButton(getString(R.string.dialog_cancel), null)
                    .build().show(getSupportFragmentManager());
        } else {
            HPDialog.Builder.create()
                    .setTitle(getString(R.string.create_case_cannot_select_device))
                    .setBody(getString(R.string.create_case_cannot_select_device_unassigned_no_edit_permission))
                    .setPositiveButton(getString(R.string.dialog_got_it), null)
                    .build().show(getSupportFragmentManager());
        }
    }

    private void onCantOpenACaseDeviceSelected() {
        HPDialog.Builder.create()
                .setTitle(getString(R.string.create_case_cannot_select_device))
                .setBody(getString(R.string.create_case_cannot_select_device_other_warn))
                .setPositiveButton(getString(R.string.dialog_got_it), null)
                .build().show(getSupportFragmentManager());
    }

    private void onDeviceSelected(CaseCreationDeviceDataModel deviceDateModel) {
        // Uses CREATION_REQUEST_CODE so the outcome of case creation comes back to
        // onActivityResult.
        CreateCaseActivity.startCreateCaseActivity(this, deviceDateModel, CREATION_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //case already created, exit this activity
        if (requestCode == CREATION_REQUEST_CODE && resultCode == RESULT_OK) {
            // Passes the success on to whoever started this list before closing it.
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == EDIT_SITE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Reloads so the list reflects the edited site data.
            viewModel.loadDevices();
        }
    }
}
