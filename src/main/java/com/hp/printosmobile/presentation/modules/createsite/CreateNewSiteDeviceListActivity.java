/*
 * Lets the user pick devices for a site, as one step of creating or editing a site, and then
 * submits the site. In onCreate it sets the title and registers as an observer of
 * SiteCreationObservableUtils. Each observer update lazily builds the list adapter, loads device
 * view models and the site id into it, and recolours the next button. Next copies the selected and
 * deselected devices into the shared create-site data and asks a new presenter to update or create
 * the site, showing a non-cancelable progress dialog. Each presenter outcome dismisses the dialog,
 * reports the result to SiteCreationObservableUtils, sets RESULT_OK and finishes.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

/**
 * Acts at once as observer of the shared site-creation state, as callback target for the device
 * adapter, and as the view of SiteCreationPresenter.
 */
public class CreateNewSiteDeviceListActivity extends BaseActivity implements
        SiteCreationObservableUtils.SiteCreationObserver,
        CreateNewSiteDeviceListAdapter.CreateNewSiteDeviceListAdapterCallback,
        SiteCreationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.devices_list)
    RecyclerView devicesList;
    @BindView(R.id.next_button)
    TextView nextButton;
    @BindView(R.id.header_msg)
    TextView headerMsg;
    /**
     * Stays null until the first observer update that finds create-site data, so every method that
     * uses it checks for null first.
     */
    CreateNewSiteDeviceListAdapter adapter;
    /**
     * The progress dialog shown after submit; it is dismissed only by the presenter outcome
     * callbacks.
     */
    private AlertDialog dialog;

    /**
     * Started for a result, but every outcome path sets RESULT_OK, so the caller cannot tell
     * success from failure by the result code alone.
     */
    public static void startActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, CreateNewSiteDeviceListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The edit title is chosen only when create-site data exists and is marked as an edit;
        // with no data the create title is shown.
        boolean postfixText = SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit();
        toolbarDisplayName.setText(getString(postfixText ? R.string.title_edit_your_site : R.string.title_create_your_site));
        setupToolbar(toolbar, ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        headerMsg.setText(getString(R.string.create_site_device_selection_title));
        // Registering here pairs with removeObserver in onDestroy; the list itself is filled only
        // when an update arrives.
        SiteCreationObservableUtils.addObserver(this);
    }

    @Override
    public void updateSiteCreationObserver() {
        // With no shared data there is nothing to show, so the list is left unchanged.
        if (SiteCreationObservableUtils.getCreateSiteData() == null) {
            return;
        }

        // The adapter and layout manager are created on the first update only; later updates reuse
        // them and just replace the data.
        if (adapter == null) {
            adapter = new CreateNewSiteDeviceListAdapter(this, this);
            RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            devicesList.setAdapter(adapter);
            devicesList.setLayoutManager(recyclerViewLayoutManager);
        }
        // Falls back to "" when there is no site yet or the site has no id, so the adapter always
        // receives a non-null site id.
        String siteId = (SiteCreationObservableUtils.getCreateSiteData().getSite() != null && SiteCreationObservableUtils.getCreateSiteData().getSite().getSiteId() != null) ? SiteCreationObservableUtils.getCreateSiteData().getSite().getSiteId() : "";

        adapter.setDevices(SiteCreationObservableUtils.getDeviceViewModels(), siteId);
        adapter.notifyDataSetChanged();
        // Reuses the selection callback to recolour the next button after the list is reloaded.
        onItemClicked();
    }

    @OnClick(R.id.prev_button)
    public void onPrevButtonClicked() {
        onBackPressed();
    }

    /**
     * Ignores the tap when the adapter is missing or nothing is selected, so no request is sent
     * and no dialog appears.
     */
    @OnClick(R.id.next_button)
    public void onNextClicked() {
        if (adapter != null && adapter.hasSelectedDevices()) {
            SiteCreationObservableUtils.getCreateSiteData().setDeviceViewModels(adapter.getSelectedDevices());
            SiteCreationObservableUtils.getCreateSiteData().setDeselectedDeviceViewModels(adapter.getDeselectedDevices());
            // A new presenter is created and attached on each accepted tap; the isEdit flag then
            // decides between updateSite and createSite on the same shared data.
            SiteCreationPresenter presenter = new SiteCreationPresenter();
            presenter.attachView(this);
            if (SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit()) {
                presenter.updateSite(SiteCreationObservableUtils.getCreateSiteData());
            } else {
                presenter.createSite(SiteCreationObservableUtils.getCreateSiteData());
            }
            // The blocking dialog appears after the request has started and stays until an outcome
            // callback dismisses it.
            setProgressDialog();
        }
    }

    /**
     * Builds a horizontal row with an indeterminate spinner and a message, using 10dp padding
     * around the row and 30dp between spinner and text. The text says editing or creating by the
     * same isEdit check as the title. The dialog is not cancelable, so back cannot close it. Its
     * window is resized to wrap content after show(), once the window exists, and resizing is
     * skipped if there is no window.
     */
    public void setProgressDialog() {
        int padding = HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), 10);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(llParam);

        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), 30), 0);
        progressBar.setLayoutParams(llParam);

        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParam.gravity = Gravity.CENTER;
        TextView tvText = new TextView(this);
        boolean postfixText = SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit();
        tvText.setText(getString(postfixText ? R.string.create_site_edit_waiting_msg : R.string.create_site_creation_waiting_msg));
        tvText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.hp_black, null));
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvText.setTypeface(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR));
        tvText.setLayoutParams(tvParam);

        linearLayout.addView(progressBar);
        linearLayout.addView(tvText);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(linearLayout);
        dialog = alertDialogBuilder.create();
        dialog.show();

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Called by the adapter when the selection changes. The drawable is mutated before tinting so
     * the colour filter does not spread to other users of the same drawable; c62 is used when
     * devices are selected and c80b otherwise.
     */
    @Override
    public void onItemClicked() {
        if (adapter != null) {
            Drawable background = ContextCompat.getDrawable(this, R.drawable.rounded_selector_blue_bg_small).mutate();
            background.setColorFilter(new PorterDuffColorFilter(getResources().getColor((adapter.hasSelectedDevices() ? R.color.c62 : R.color.c80b)), PorterDuff.Mode.SRC_IN));
            nextButton.setBackground(background);
        }
    }

    /**
     * Removing the observer keeps the shared state from holding, and calling into, a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SiteCreationObservableUtils.removeObserver(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_new_site_device_list;
    }

    /**
     * Address metadata callbacks of SiteCreationView; this screen takes no action on them.
     */
    @Override
    public void onAddressMetaDataError(APIException error) {

    }

    @Override
    public void onAddressMetaDataSuccess() {

    }

    /**
     * Success path: close the dialog, report success to the shared state so observers hear of it,
     * then return to the caller.
     */
    @Override
    public void onSiteSuccessfullyCreated() {
        dismissLoadingDialog();
        SiteCreationObservableUtils.onSiteCreationSuccess();
        setResult(RESULT_OK);
        finish();
    }

    private void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Site creation failure follows the same steps as success but reports failure; the result code
     * is still RESULT_OK.
     */
    @Override
    public void onSiteCreationFailure() {
        dismissLoadingDialog();
        SiteCreationObservableUtils.onSiteCreationFailure();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Device-attach failure is reported separately from creation failure, with the same dismiss,
     * report and finish steps.
     */
    @Override
    public void onDeviceAttachingFailure() {
        dismissLoadingDialog();
        SiteCreationObservableUtils.onDeviceAttachingFailure();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Outcome notifications from the observer interface; this activity takes no action on them,
     * since it learns outcomes through the presenter callbacks above.
     */
    @Override
    public void onSiteCreationSuccess() {

    }

    @Override
    public void onSiteCreationFailWhileCreatingSite() {

    }

    @Override
    public void onSiteCreationFailWhileAttachingDevices() {

    }
}
