/*
 * Runs the LF jobs screen. Callers fill a Bundle with the static write helpers, and startActivity
 * adds per-device job, queue and Stratus ID maps built from device view models. onCreate sets up
 * the toolbar, sends an analytics event, copies the intent extras into fields and then hands them
 * to the fragment inflated from the layout. readIntent must run before populateFragment, because
 * the fragment gets whatever those fields hold. A bus event later opens the printing jobs list
 * with the three device maps.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.OpenLFProPrintingJobsListEvent;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LFProJobsActivity extends BaseActivity {

    /**
     * The device keys are built from TAG, so they can't collide with the plain names used by
     * LFBundleKeys.
     */
    private final static String TAG = "LFProJobsActivity";
    private final static String KEY_DEVICES_VM_LIST = TAG.concat("_DEVICES_VM_LIST");
    private final static String KEY_DEVICES_QUEUE_INFO_LIST = TAG.concat("_DEVICES_QUEUE_INFO_LIST");
    private final static String KEY_STRATUS_DEVICE_ID_LIST = TAG.concat("_STRATUS_DEVICE_ID_LIST");

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    /**
     * Boxed so that a missing extra stays null instead of turning into 0.
     */
    private Integer printingJobsCount;
    private String timePeriod;
    private LFProJobsSummaryViewModel jobsSummaryViewModel;
    /**
     * These three maps are keyed by device name. readIntent fills them and leaves each one null
     * when its extra is missing or isn't a HashMap.
     */
    private HashMap<String, DeviceExtraData.PrintingJobsModel> deviceJobModelMap;
    private HashMap<String, String> stratusDeviceIdMapList;
    private HashMap<String, DeviceExtraData.QueueInfo> queueInfoHashMap;

    /**
     * wrapper that will start the {@link LFProJobsActivity}.
     *
     * @param src          source activity
     * @param extras       bundle
     * @param devicesLists devices data
     */

    public static void startActivity(Context src, Bundle extras, List<DeviceViewModel> devicesLists) {

        // writeDevices adds its entries to the caller's extras before they are copied into the
        // intent, so extras must not be null when devicesLists is non-null.
        Intent intent = new Intent(src, LFProJobsActivity.class);
        writeDevices(extras,devicesLists);
        intent.putExtras(extras);
        src.startActivity(intent);
    }

    /**
     * The key strings are what gets stored in the Bundle, so each write helper and readIntent have
     * to use the same constant.
     */
    private enum LFBundleKeys {

        ProductionData("ProductionData"),
        TimePeriod("TimePeriod"),
        JobsSummaryViewModel("JobsSummaryViewModel");

        //do not change this, it will affect the saved/restored bundle.
        private final String key;

        LFBundleKeys(String key) {
            this.key = key;
        }
    }

    public static void writeProductionData(Bundle bundle, ProductionViewModel productionViewModel) {
        if (productionViewModel != null) {
            // Only the printing-job count is stored, not the view model. readIntent reads it back
            // as an int.
            bundle.putInt(LFBundleKeys.ProductionData.key, productionViewModel.getNumberOfPrintingJobs());
        }
    }

    public static void writeTimePeriod(Bundle bundle, String timePeriod) {
        if (timePeriod != null) {
            bundle.putString(LFBundleKeys.TimePeriod.key, timePeriod);
        }
    }

    public static void writeJobsSummaryVM(Bundle bundle, LFProJobsSummaryViewModel jobsSummaryViewModel) {
        if(jobsSummaryViewModel != null){
            bundle.putSerializable(LFBundleKeys.JobsSummaryViewModel.key,jobsSummaryViewModel);
        }
    }

    /**
     * Builds three maps keyed by device name and keeps only devices with a non-empty filtered
     * printing-job list. A later device with the same name overwrites an earlier one. Example: A
     * has 3 jobs and queue info but no Stratus ID, and B has 0 jobs; the result is jobs {A}, queue
     * {A} and Stratus {}. A null list writes nothing, so readIntent leaves the fields null and
     * openLFProPrintingJobs does nothing.
     */
    public static void writeDevices(Bundle bundle, List<DeviceViewModel> deviceViewModelList) {
        if (deviceViewModelList != null) {
            //Map of jobs per device name
            LinkedHashMap<String, DeviceExtraData.PrintingJobsModel> printingJobsListHashMap = new LinkedHashMap<>();
            LinkedHashMap<String, DeviceExtraData.QueueInfo> queueInfoHashMap = new LinkedHashMap<>();
            LinkedHashMap<String, String> stratusDeviceIdHashMap = new LinkedHashMap<>();
            for (DeviceViewModel deviceViewModel : deviceViewModelList) {
                DeviceExtraData extraData = deviceViewModel.getExtraData();
                //Filter devices to only include devices with more than 0 printing jobs
                if(extraData != null && extraData.getFilteredPrintingJobs() != null && !extraData.getFilteredPrintingJobs().isEmpty()) {
                    DeviceExtraData.PrintingJobsModel printingJobsModel = new DeviceExtraData.PrintingJobsModel();
                    printingJobsModel.setPrintingJobs(extraData.getFilteredPrintingJobs());
                    printingJobsModel.setFutureJobs(extraData.getFutureJobs());
                    // Every included device needs a server timestamp. Its epoch milliseconds are
                    // stored as a string.
                    printingJobsModel.setServerTime(String.valueOf(extraData.getServerTimestampUtc().getTime()));
                    printingJobsListHashMap.put(extraData.getName(), printingJobsModel);
                    if(extraData.getQueueInfo() != null){
                        queueInfoHashMap.put(extraData.getName(),deviceViewModel.getExtraData().getQueueInfo());
                    }
                    if(extraData.getStratusDeviceID() != null){
                        stratusDeviceIdHashMap.put(extraData.getName(),deviceViewModel.getExtraData().getStratusDeviceID());
                    }
                }
            }
            // All three maps are written even when empty, so the reader finds an empty map rather
            // than a missing extra.
            bundle.putSerializable(KEY_DEVICES_VM_LIST,printingJobsListHashMap);
            bundle.putSerializable(KEY_DEVICES_QUEUE_INFO_LIST,queueInfoHashMap);
            bundle.putSerializable(KEY_STRATUS_DEVICE_ID_LIST,stratusDeviceIdHashMap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolbar();

        Analytics.sendEvent("view screen", "LF Jobs");

        // Must come before populateFragment, which reads the fields set here.
        readIntent();

        populateFragment();
    }

    private void setUpToolbar() {
        toolbarTitle.setText(getToolbarTitle());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void populateFragment() {
        // The fragment comes from the layout. validateFragment throws when it is missing, and a
        // fragment of any other class is skipped without error.
        Fragment jobsFragment = getSupportFragmentManager().findFragmentById(R.id.lfpro_jobs_fragment);
        validateFragment(jobsFragment);
        if (jobsFragment instanceof LFProJobsFragment) {
            LFProJobsFragment lfproJobsFragment = (LFProJobsFragment) jobsFragment;
            populateFragment(lfproJobsFragment);
        }
    }

    /**
     * Delivered on the main thread in posting order. The list opens only when the device-jobs map
     * was read; the queue and Stratus maps may still be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void openLFProPrintingJobs(OpenLFProPrintingJobsListEvent event) {
        if(deviceJobModelMap != null){
            LFProPrintingJobsActivity.startLFProPrintingJobsListActivity(this,deviceJobModelMap,queueInfoHashMap,stratusDeviceIdMapList);
        }
    }

    private void populateFragment(LFProJobsFragment fragment) {

        // Without a time period the fragment loads its own (today's). A summary is passed on only
        // when the intent holds one; the count may be null.
        fragment.loadData(timePeriod);
        if (jobsSummaryViewModel != null) {
            fragment.onJobsSummaryDataRetrieved(jobsSummaryViewModel);
        }
        // Called even when the intent had no count, in which case null is passed.
        fragment.updateProductionData(printingJobsCount);
    }

    private void validateFragment(Fragment fragment) {
        if (fragment == null) {
            throw new IllegalStateException("statically inflated fragment cant be null");
        }
    }

    private void readIntent() {

        Intent intent = getIntent();
        // hasExtra is checked first so that a missing count stays null instead of taking the
        // default 0.
        if (intent.hasExtra(LFBundleKeys.ProductionData.key)) {
            printingJobsCount = intent.getIntExtra(LFBundleKeys.ProductionData.key, 0);
        }
        if (intent.hasExtra(LFBundleKeys.TimePeriod.key)) {
            timePeriod = intent.getStringExtra(LFBundleKeys.TimePeriod.key);
        }
        if(intent.hasExtra(LFBundleKeys.JobsSummaryViewModel.key)){
            jobsSummaryViewModel = (LFProJobsSummaryViewModel)intent.getSerializableExtra(LFBundleKeys.JobsSummaryViewModel.key);
        }
        if(intent.hasExtra(KEY_DEVICES_VM_LIST)){
            Serializable jobListSerializable = intent.getSerializableExtra(KEY_DEVICES_VM_LIST);
            // Any other type leaves the field null. The cast is raw, so the entry types are not
            // checked here.
            if(jobListSerializable instanceof HashMap){
                deviceJobModelMap = (HashMap)jobListSerializable;
            }
        }
        if(intent.hasExtra(KEY_DEVICES_QUEUE_INFO_LIST)){
            Serializable queueInfoSerializable = intent.getSerializableExtra(KEY_DEVICES_QUEUE_INFO_LIST);
            if(queueInfoSerializable instanceof HashMap){
                queueInfoHashMap = (HashMap)queueInfoSerializable;
            }
        }
        if(intent.hasExtra(KEY_STRATUS_DEVICE_ID_LIST)){
            Serializable stratusDeviceIdSerializable = intent.getSerializableExtra(KEY_STRATUS_DEVICE_ID_LIST);
            if(stratusDeviceIdSerializable instanceof HashMap){
                stratusDeviceIdMapList = (HashMap)stratusDeviceIdSerializable;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so that later getIntent calls return this newest one.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected int getLayoutResource() {
        // This layout must provide the toolbar, toolbar_display_title and lfpro_jobs_fragment ids
        // used above.
        return R.layout.activity_lfpro_jobs;
    }

    @StringRes
    private int getToolbarTitle() {
        return R.string.fragment_jobs_name;
    }

}
