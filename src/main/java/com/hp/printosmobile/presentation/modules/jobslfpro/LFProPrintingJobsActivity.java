/*
 * Shows the jobs currently printing on devices as a vertical list. The static starter puts three
 * maps into the intent extras. When the activity is created, each map is read back, with an empty
 * map as the fallback, and all three are given to the adapter. An empty jobs map shows the no-data
 * view instead of the list. Destroying the screen cancels the countdown timer held by the shared
 * jobs data manager.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LFProPrintingJobsActivity extends BaseActivity {

    private static final String ARG = "arg";
    private static final String DEVICES_QUEUE_INFO_LIST_ARG = "devices_queue_info_list_arg";
    private static final String STRATUS_DEVICE_ID_LIST_ARG = "stratus_device_id_list_arg";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;
    @BindView(R.id.printing_jobs_list)
    RecyclerView jobsList;
    @BindView(R.id.no_data_text_view)
    View noDataTextView;

    /**
     * The maps are passed as HashMap because Bundle.putSerializable needs Serializable values. The
     * map values must be serializable as well.
     */
    public static void startLFProPrintingJobsListActivity(Activity context, HashMap<String, DeviceExtraData.PrintingJobsModel> value, HashMap<String, DeviceExtraData.QueueInfo> jobsInfoList, HashMap<String, String> stratusDeviceIdArgs) {
        Bundle args = new Bundle();
        args.putSerializable(ARG, value);
        args.putSerializable(DEVICES_QUEUE_INFO_LIST_ARG, jobsInfoList);
        args.putSerializable(STRATUS_DEVICE_ID_LIST_ARG, stratusDeviceIdArgs);
        Intent intent = new Intent(context, LFProPrintingJobsActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();
        initView();

        Analytics.sendEvent("view screen", "LF Currently Printing Jobs");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lfpro_printing_jobs_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer lives on a singleton, so it is cancelled here; otherwise it would keep running
        // after this screen is gone.
        LFProJobsDataManager.getInstance().cancelCountDownTimer();
    }

    private void initToolbar() {
        toolbarDisplayTitle.setText(getString(R.string.lfpro_printing_jobs_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initView() {
        // getJobsMap deserializes the extra on every call, so the map is read twice: once here and
        // again in displayList.
        if (getJobsMap().isEmpty()) {
            showEmpty(true);
        } else {
            displayList();
        }
    }

    private void displayList() {
        showEmpty(false);
        jobsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        LFProPrintingJobsAdapter adapter = new LFProPrintingJobsAdapter(this, getJobsMap(), getJobsQueueInfoMap(), getStratusDeviceIDMap());
        jobsList.setAdapter(adapter);
        // Each call adds another decoration. It stays a single 1dp gap only because displayList
        // runs once, from onCreate.
        jobsList.addItemDecoration(new VerticalSpaceItemDecoration(HPUIUtils.dpToPx(this, 1)));
    }

    /**
     * Shows exactly one of the two views: the list and the no-data view are always set to opposite
     * visibility.
     */
    private void showEmpty(boolean show) {
        HPUIUtils.setVisibility(show, noDataTextView);
        HPUIUtils.setVisibility(!show, jobsList);
    }

    /**
     * Unchecked cast of the extra. A missing intent, missing extras, missing key or null value all
     * give an empty LinkedHashMap, so callers never receive null.
     */
    private Map<String, DeviceExtraData.PrintingJobsModel> getJobsMap() {
        HashMap<String, DeviceExtraData.PrintingJobsModel> args = null;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(ARG)) {
            args = (HashMap<String, DeviceExtraData.PrintingJobsModel>) getIntent().getExtras().getSerializable(ARG);
        }

        return (args == null) ? new LinkedHashMap<>() : args;
    }

    private Map<String, DeviceExtraData.QueueInfo> getJobsQueueInfoMap() {
        HashMap<String, DeviceExtraData.QueueInfo> queueInfoArgs = null;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(DEVICES_QUEUE_INFO_LIST_ARG)) {
            queueInfoArgs = (HashMap<String, DeviceExtraData.QueueInfo>) getIntent().getExtras().getSerializable(DEVICES_QUEUE_INFO_LIST_ARG);
        }

        return (queueInfoArgs == null) ? new LinkedHashMap<>() : queueInfoArgs;
    }


    /**
     * Returns an empty LinkedHashMap whenever nothing is read, so the adapter always gets a
     * non-null map.
     */
    private Map<String, String> getStratusDeviceIDMap() {
        HashMap<String, String> args = null;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(ARG)) {
            args = (HashMap<String, String>) getIntent().getExtras().getSerializable(STRATUS_DEVICE_ID_LIST_ARG);
        }

        return (args == null) ? new LinkedHashMap<>() : args;
    }
}
