/*
 * Shows one press's time per state for today or for the current shift. Callers open it through
 * startActivity, which packs the device, business unit, shift flag, view-only flag and org id into
 * the intent. onCreate reads them and sets up the toolbar, then, if a device came with the intent,
 * starts one Rx request on an IO thread and renders the reply on the main thread.
 * displayDistribution filters, sorts and draws the states as an HTML table in a WebView, and
 * showNoData covers every empty or failed path. The subscription field links the request to
 * onDestroy, and sharing takes a screenshot of sharableContent.
 */
package com.hp.printosmobile.presentation.modules.statedistribution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.StateDistributionData;
import com.hp.printosmobile.databinding.ActivityStateDistributionBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * How long one press spent in each state today, or in the current shift: one bar per state with
 * its time and share, longest first.
 */
public class StateDistributionActivity extends BaseActivity {

    private static final String TAG = StateDistributionActivity.class.getSimpleName();

    /**
     * Intent keys shared by startActivity, which writes them, and readArgs, which reads them back;
     * both must use the same constants.
     */
    private static final String ARG_DEVICE = "arg_device";
    private static final String ARG_BUSINESS_UNIT = "arg_business_unit";
    private static final String ARG_SHIFT = "arg_shift";
    private static final String ARG_VIEW_ONLY = "arg_view_only";
    private static final String ARG_ORG_ID = "arg_org_id";
    private static final String SCREEN_SHOT_FILE_NAME = "state_distribution_screenshot";
    private static final String SHARE_PANEL_TAG = "state_distribution";

    private ActivityStateDistributionBinding binding;
    private DeviceViewModel deviceViewModel;
    private BusinessUnitEnum businessUnitEnum;
    private boolean shift;
    private boolean viewOnly;
    private String orgId;
    private Subscription subscription;

    /**
     * The device and business unit go in as Serializable extras, so both types must serialize;
     * orgId may be null and is passed on as is.
     */
    public static void startActivity(Context context, DeviceViewModel deviceViewModel, BusinessUnitEnum businessUnitEnum,
                                     boolean shift, boolean viewOnly, String orgId) {
        Intent intent = new Intent(context, StateDistributionActivity.class);
        intent.putExtra(ARG_DEVICE, deviceViewModel);
        intent.putExtra(ARG_BUSINESS_UNIT, businessUnitEnum);
        intent.putExtra(ARG_SHIFT, shift);
        intent.putExtra(ARG_VIEW_ONLY, viewOnly);
        intent.putExtra(ARG_ORG_ID, orgId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_state_distribution;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStateDistributionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readArgs();
        setUpToolbar();

        // Without a device there is no serial number to ask for, so the screen shows the no-data
        // text and never starts a request; subscription then stays null.
        if (deviceViewModel == null) {
            showNoData();
            return;
        }
        binding.pressNameTextView.setText(deviceViewModel.getName());
        binding.timeDescriptionTextView.setText(shift ? R.string.state_distribution_current_shift : R.string.state_distribution_today);
        // The disconnected notice only adds to the screen; the distribution still loads for a
        // disconnected press.
        HPUIUtils.setVisibility(deviceViewModel.isPressDisconnected(), binding.disconnectedTextView);
        loadDistribution();
        Analytics.sendEvent("view screen", "state distribution");
    }

    /**
     * With no extras every field keeps its default: device null, so onCreate shows no data; shift
     * false, so the text says today; viewOnly false, so sharing is offered.
     */
    private void readArgs() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            deviceViewModel = (DeviceViewModel) extras.getSerializable(ARG_DEVICE);
            businessUnitEnum = (BusinessUnitEnum) extras.getSerializable(ARG_BUSINESS_UNIT);
            shift = extras.getBoolean(ARG_SHIFT);
            viewOnly = extras.getBoolean(ARG_VIEW_ONLY);
            orgId = extras.getString(ARG_ORG_ID);
        }
    }

    private void setUpToolbar() {
        setupToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbarDisplayTitle.setText(R.string.state_distribution_title);
        // A view-only user may look but not share.
        HPUIUtils.setVisibility(!viewOnly, binding.toolbarLayout.shareButton);
        // Share clicks go through HPUIUtils.debounce before reaching requestShare.
        binding.toolbarLayout.shareButton.setOnClickListener(v -> HPUIUtils.debounce(v, this::requestShare));
    }

    private void loadDistribution() {
        // Loading shows while both content and no-data text are hidden, so only one of the three
        // states is visible at a time.
        HPUIUtils.setVisibility(true, binding.loadingIndicator);
        HPUIUtils.setVisibility(false, binding.contentWithData, binding.noDataTextView);
        // A missing business unit is sent to the service as a null short name rather than failing
        // here.
        String businessUnit = businessUnitEnum == null ? null : businessUnitEnum.getShortName();
        subscription = PrintOSApplication.getApiServicesProvider().getDevicesService()
                .getStateDistribution(deviceViewModel.getSerialNumber(), businessUnit, shift, orgId)
                .map(response -> response.isSuccessful() ? response.body() : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StateDistributionData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error while fetching the state distribution: " + e.getMessage());
                        showNoData();
                    }

                    @Override
                    public void onNext(StateDistributionData data) {
                        displayDistribution(data);
                    }
                });
    }

    /**
     * States the app does not know and states with no time are left out; nothing left shows the
     * no-data text.
     */
    private void displayDistribution(StateDistributionData data) {
        HPUIUtils.setVisibility(false, binding.loadingIndicator);
        List<StateDistributionData.StateItem> items = new ArrayList<>();
        double total = 0;
        // A null body or null state list leaves items empty and falls through to showNoData.
        if (data != null && data.getStates() != null) {
            for (StateDistributionData.StateItem item : data.getStates()) {
                if (item.getMinutes() != null && item.getMinutes() > 0
                        && PrinterState.PrintBeatDeviceStateDistribution.getEnum(item.getState()) != null) {
                    items.add(item);
                    total += item.getMinutes();
                }
            }
        }
        if (items.isEmpty()) {
            showNoData();
            return;
        }
        // Longest time first. List.sort is stable, so states with equal minutes keep the server's
        // order.
        items.sort((first, second) -> Double.compare(second.getMinutes(), first.getMinutes()));

        StringBuilder html = new StringBuilder("<html><body style=\"font-family:sans-serif;margin:8px\"><table style=\"width:100%\">");
        for (StateDistributionData.StateItem item : items) {
            PrinterState.PrintBeatDeviceStateDistribution state = PrinterState.PrintBeatDeviceStateDistribution.getEnum(item.getState());
            // Each share is rounded against the kept total. With 90, 45 and 15 minutes the total
            // is 150, giving 60, 30 and 10. The rounded shares need not add up to 100.
            int percent = (int) Math.round(item.getMinutes() * 100 / total);
            // getColor returns ARGB; masking with 0xFFFFFF drops the alpha, and %06X zero-pads, so
            // 0xFF00A0E0 becomes #00A0E0.
            String color = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(this, state.getStateColorV2()));
            String time = HPLocaleUtils.getLocalizedTimeString(this, Math.round(item.getMinutes()), TimeUnit.MINUTES, true);
            // State names and times are escaped before they go into the HTML. A tiny share still
            // draws a 1% bar: 1 minute of 300 rounds to 0 and shows as 0%, but the bar keeps width
            // 1%.
            html.append("<tr><td>").append(Html.escapeHtml(getString(state.getPressStateResourceId()))).append("</td>")
                    .append("<td style=\"width:50%\"><div style=\"background:").append(color)
                    .append(";height:14px;width:").append(Math.max(percent, 1)).append("%\"></div></td>")
                    .append("<td>").append(Html.escapeHtml(time)).append("</td>")
                    .append("<td>").append(HPLocaleUtils.getPercentageString(this, percent)).append("</td></tr>");
        }
        html.append("</table></body></html>");
        // An empty base URL and history URL; the page needs nothing beyond the inline HTML and
        // styles.
        binding.stateDistributionWebView.loadDataWithBaseURL("", html.toString(), "text/html", "utf-8", "");
        HPUIUtils.setVisibility(true, binding.contentWithData);
    }

    /**
     * Reached from onCreate without a device, from onError and from an empty filtered list; it
     * also hides the loading indicator.
     */
    private void showNoData() {
        HPUIUtils.setVisibility(false, binding.loadingIndicator, binding.contentWithData);
        HPUIUtils.setVisibility(true, binding.noDataTextView);
    }

    @Override
    public void onSharePermissionsGranted() {
        // The screenshot covers sharableContent only. If capture fails or no device was passed,
        // nothing is shared and the user sees no message.
        Bitmap screenShot = FileUtils.getScreenShot(binding.sharableContent);
        if (screenShot == null || deviceViewModel == null) {
            return;
        }
        Uri uri = FileUtils.store(this, screenShot, SCREEN_SHOT_FILE_NAME);
        // The share body is built asynchronously; the image is shared only when its callback runs,
        // with the device name in the title and a supplier of the analytics text.
        DeepLinkUtils.getShareBody(this, 13, SHARE_PANEL_TAG, shift, deviceViewModel.getSerialNumber(), false,
                body -> shareImage(uri, getString(R.string.state_distribution_share_title, deviceViewModel.getName()), body,
                        () -> "state distribution shared"));
    }

    @Override
    protected void onDestroy() {
        // Stops a pending request so its callbacks no longer touch the binding after the activity
        // is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
