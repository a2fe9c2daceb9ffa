/*
 * Shows the queued-jobs list for a set of devices in one fragment, under a toolbar with a back
 * arrow. A caller starts it through newInstance, which packs a stand-alone flag, the device list
 * and an optional organization id into the intent. onCreate unpacks these, sets up the toolbar and
 * schedules setViewModels after a short delay. setViewModels either adds a new QUEUED fragment or
 * pushes the list into the one the fragment manager already holds, and keeps the list in
 * deviceViewModels for the fragment to read when it attaches. Press-click events from the list
 * open the drill-down screen with the same organization id.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.jobs.events.JobsListFragmentPressClickEvent;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobsTodayActivity extends BaseActivity implements JobsListFragment.JobsListFragmentCallback {
    /**
     * Intent extra keys shared by newInstance and onCreate; if they differ, onCreate silently
     * falls back to its defaults.
     */
    private static final String IS_STAND_ALONE = "IS_STAND_ALONE";
    private static final String MODELS_LIST="MODELS_LIST";
    private static final String ORG_ID_ARG = "org_id_arg";

    /**
     * Last device list handed to the fragment; stays null until the delayed setViewModels runs,
     * and onJobsListFragmentAttached passes whatever it holds at that moment.
     */
    List<DeviceViewModel> deviceViewModels;
    private boolean isStandAlone;
    private List<DeviceViewModel> modelsList;

    /**
     * Organization id from the intent, or null when the caller passed none; forwarded to the
     * fragment and to the drill-down screen.
     */
    private String orgID;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;
    @BindView(R.id.loading_view)
    View loadingView;


    /**
     * Request code for startActivityForResult, so the calling activity can tell this screen's
     * result apart.
     */
    private static final int JOBS_TODAY_REQUEST_CODE = 1;
    /**
     * Milliseconds between onCreate and the first setViewModels call.
     */
    private static final long DELAY = 300;


    /**
     * The list is cast to Serializable, so it must be a Serializable implementation such as
     * ArrayList, or the cast throws ClassCastException. A null orgId is not stored, and onCreate
     * then reads it back as null.
     */
    public static void newInstance(Activity activity, boolean isStandAlone,List<DeviceViewModel> modelsList,String orgId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_STAND_ALONE, isStandAlone);
        bundle.putSerializable(MODELS_LIST, (Serializable) modelsList);
        if(orgId!=null)
            bundle.putString(ORG_ID_ARG, orgId);
        Intent intent = new Intent(activity, JobsTodayActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,JOBS_TODAY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Each extra is read only if present, so a missing key leaves its field at the default:
        // false, null and null.
        if (extras != null && extras.containsKey(IS_STAND_ALONE)) {
            isStandAlone = extras.getBoolean(IS_STAND_ALONE);
        }
        if (extras != null && extras.containsKey(MODELS_LIST)) {
            modelsList=(List<DeviceViewModel>)extras.getSerializable(MODELS_LIST);
        }
        if (extras != null && extras.containsKey(ORG_ID_ARG)) {
            orgID = extras.getString(ORG_ID_ARG);
        }

        // The bound views are used right after super.onCreate, so they must already be set when it
        // returns.
        toolbarTitle.setText(getString(R.string.jobs_in_queue_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initView();

        // Only stand-alone launches report the analytics event.
        if(isStandAlone) {
            Analytics.sendEvent("view next 10 jobs");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_today_jobs;
    }

    private void initView() {
        // The Handler uses the looper of the thread running onCreate, the main thread, so the
        // fragment is added 300 ms later instead of during onCreate.
        Handler handler = new Handler();
        handler.postDelayed(() -> setViewModels(modelsList), DELAY);
    }

    public void setLoading(boolean isLoading) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void setViewModels(List<DeviceViewModel> deviceViewModels) {
        // The delayed post can fire after the user has left, and a finishing activity gets no
        // fragment.
        if (isFinishing()) {
            return;
        }
        // After recreation the fragment manager restores the fragment under the QUEUED tag, so it
        // is found here and refreshed in place instead of a second copy being added.
        JobsListFragment existing = (JobsListFragment) getSupportFragmentManager().findFragmentByTag("QUEUED");
        if (existing == null) {
            JobsListFragment tabPage = JobsListFragment.newInstance(DeviceViewModel.JobType.QUEUED, orgID,this);
            // commitAllowingStateLoss is allowed even after state has been saved, and it only
            // schedules the transaction. The field assignment below therefore runs before the new
            // fragment attaches and reads it.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, tabPage, "QUEUED").commitAllowingStateLoss();
        } else {
            existing.setViewModels(deviceViewModels);
        }

        this.deviceViewModels = deviceViewModels;
        setLoading(false);
    }

    @Override
    public void onTryAgainClicked() {
    }

    @Override
    public void onJobsListFragmentAttached(JobsListFragment fragment) {
        // Hands the stored list to a fragment as it attaches; the list is null if this runs before
        // setViewModels.
        fragment.setViewModels(deviceViewModels);
    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued behind the poster instead of running inside
     * its post call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onJobsListFragmentPressClickEvent(JobsListFragmentPressClickEvent event) {
        JobsDrillDownActivity.newInstance(this, event.getJobType(), event.getViewModel(), event.getDeviceJobs(), orgID);
    }

    private void setupViewPager() { }
}
