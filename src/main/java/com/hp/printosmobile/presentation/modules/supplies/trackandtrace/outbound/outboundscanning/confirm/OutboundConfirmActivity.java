/*
 * Abstract base screen for confirming an outbound shipment. It gathers a PO number, an estimated
 * arrival date, a tracking carrier and a tracking number, and subclasses read those values through
 * the protected getters. Subclasses also supply the toolbar title, the intent parsing and the
 * confirm action. onCreate calls readIntent before setupToolbar, so a subclass can build its title
 * from data taken from the intent. Carrier names load only when needed from the shared
 * ShipmentsCarriersPresenter instance: a tap on an empty carrier field starts a fetch, the
 * subscriber fills the list and reopens the picker, and onStop clears that presenter.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers.ShipmentsCarriersPresenter;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers.ShipmentsCarriersRetrievedSuccessEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTShipmentCarrierViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class OutboundConfirmActivity extends BaseActivity implements OutboundConfirmView {
    private static final String TAG = OutboundConfirmActivity.class.getSimpleName();

    private static final String EMPTY_STRING = "";
    @BindView(R.id.cl_data_container)
    ViewGroup dataContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitle;
    @BindView(R.id.et_po_number)
    HPEditText poNumberView;
    @BindView(R.id.ll_eta_container)
    View etaContainerView;
    @BindView(R.id.et_eta)
    HPTextView etaView;
    @BindString(R.string.tt_outbound_estimate_time_of_arrival)
    String datePickerTitle;
    @BindView(R.id.completion_button)
    HPTextView confirmButton;
    @BindView(R.id.cancel_btn)
    HPTextView cancelButton;
    @BindView(R.id.tv_tracking_carrier)
    HPTextView tvTrackingCarrier;
    @BindView(R.id.et_tracking_no)
    HPEditText trackingNumberView;

    @BindView(R.id.cl_loading_container)
    ViewGroup loadingContainer;
    @BindView(R.id.pb_loading)
    View loadingProgress;


    /**
     * Stays null until the user picks a date, so getETADate returns null and the ETA text is left
     * untouched until then.
     */
    private Calendar etaCalendar;

    /**
     * Carrier display names in the same order as the picker entries, so a picker position indexes
     * straight into this list.
     */
    private List<String> carriersList;

    /**
     * Set only while a carrier tap is waiting on a fetch; it tells the retrieval subscriber to
     * reopen the picker once names arrive.
     */
    private boolean carriersListRequested;

    /**
     * Null until a carrier is chosen; getTrackingCarrier turns null or empty into an empty string.
     */
    private String selectedCarrier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        setupToolbar();
        setupConfirmButtonText();
        logUserEnterScreen();

    }

    protected void setupConfirmButtonText(){
        CharSequence buttonText = getConfirmButtonText();
        confirmButton.setText(buttonText);
    }

    protected CharSequence getConfirmButtonText(){
        return getString(R.string.track_trace_confirm_shipment_button);
    }

    abstract protected CharSequence getToolbarTitle();

    abstract protected void readIntent();

    private void logUserEnterScreen(){
        Analytics.sendEvent("view screen", "TT outbound Confirm screen ");
    }



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outbound_confirm;
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideKeyboard();
        setupKeyboardIMEOption();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The carrier presenter is a shared singleton, so it is cleared whenever this screen
        // stops; carriersList in this activity keeps the names already copied into it.
        ShipmentsCarriersPresenter.getInstance().clear();
    }


    /**
     * Only starts the request; the names come back later through onShipmentsCarriersDataRetrieved.
     */
    private void getShipmentCarriers(){
        ShipmentsCarriersPresenter carriersPresenter = ShipmentsCarriersPresenter.getInstance();
        carriersPresenter.getShipmentsCarriers(true);
    }

    /**
     * Names replace whatever carriersList already holds. If a tap on the carrier field started
     * this fetch and carriers were returned, the picker is reopened so that tap is completed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShipmentsCarriersDataRetrieved(ShipmentsCarriersRetrievedSuccessEvent event) {
        if(carriersList == null)
            carriersList = new ArrayList<>();

        ShipmentsCarriersPresenter carriersPresenter = ShipmentsCarriersPresenter.getInstance();
        List<TTShipmentCarrierViewModel> carriers = carriersPresenter.getCachedShipmentCarrierViewModels();

        carriersList.clear();
        for(TTShipmentCarrierViewModel carrier: carriers){
            carriersList.add(carrier.getDisplayName());
        }

        // Both conditions are needed: a fetch that returns no carriers does not reopen the picker,
        // since that tap would only start another fetch and repeat without end.
        if(carriersListRequested && !carriersList.isEmpty()){
            onTrackingCarrierClicked();
        }

    }

    private void setupKeyboardIMEOption(){
        // Any editor action, whatever its id, only hides the keyboard, and returning true consumes
        // it so the default IME action does not run.
        poNumberView.setOnEditorActionListener((v, actionId, event) -> {
            HPUIUtils.hideSoftKeyboard(v.getContext(), poNumberView);
            return true;
        });

        trackingNumberView.setOnEditorActionListener((v, actionId, event) -> {
            HPUIUtils.hideSoftKeyboard(v.getContext(), trackingNumberView);
            return true;
        });
    }

    private void hideKeyboard(){
        HPUIUtils.hideSoftKeyboard(this, poNumberView);
        HPUIUtils.hideSoftKeyboard(this, trackingNumberView);
    }



    private void updateETAView() {
        if (etaCalendar != null){
            // Only the date part is shown, formatted with the day/month/year pattern from
            // resources.
            String etaDate = HPDateUtils.formatDate(etaCalendar.getTime(), getResources().getString(R.string.date_format_backslash_day_month_year));
            etaView.setText(etaDate);
        }
    }

    private void setupToolbar() {
        setupToolbar(toolbar);
        toolbarTitle.setText(getToolbarTitle());

    }

    @OnClick(R.id.ll_eta_container)
    public void onETAContainerClicked() {
        HPUIUtils.debounce(etaContainerView, () -> {
            hideKeyboard();
            openDialogPicker();
        });
    }

    private void openDialogPicker(){
        // Starts from tomorrow: add(DATE, 1) rolls the month and year when needed, so on the last
        // day of a year the picker opens on the first of January of the next year. The same
        // instant becomes the minimum date, so today and earlier days cannot be picked.
        Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);
        currentDate.add(Calendar.DATE, 1);
        int year = currentDate.get(Calendar.YEAR);
        // Calendar months are zero-based, the same convention DatePickerDialog uses, so the month
        // value passes through unchanged here and in onDateSelected.
        int month = currentDate.get(Calendar.MONTH);
        int dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateListener = (view, year1, monthOfYear, dayOfMonth1) -> this.onDateSelected( year1, monthOfYear, dayOfMonth1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.date_picker_theme, dateListener, year, month,
                dayOfMonth);
        datePickerDialog.getDatePicker().setMinDate(currentDate.getTimeInMillis());
        datePickerDialog.setTitle(datePickerTitle);
        datePickerDialog.setCancelable(true);
        datePickerDialog.show();
    }

    protected Date getETADate(){
        return etaCalendar == null ? null : etaCalendar.getTime();
    }

    /**
     * Returns the raw, untrimmed text, or an empty string when the field has no Editable.
     */
    protected String getPONumber(){
        Editable etText = poNumberView.getText();
        if(etText != null)
            return etText.toString();
        return EMPTY_STRING;
    }

    protected String getTrackingCarrier(){
        return TextUtils.isEmpty(selectedCarrier) ? EMPTY_STRING : selectedCarrier;
    }

    protected String getTrackingNumber(){
        Editable etText = trackingNumberView.getText();
        if(etText != null)
            return etText.toString();
        return EMPTY_STRING;
    }

    private void onDateSelected(int year, int month, int dayOfMonth){
        if(etaCalendar == null){
            etaCalendar = Calendar.getInstance(Locale.ENGLISH);
        }
        // set(year, month, day) changes only the date fields, so the time of day stays at the
        // moment the calendar was first created.
        etaCalendar.set(year, month, dayOfMonth);
        updateETAView();

    }

    @OnClick(R.id.tv_tracking_carrier)
    public void onTrackingCarrierClicked() {
        // The flag is cleared first, so that after the retrieval subscriber calls back in here, a
        // later retrieval event does not reopen the picker again.
        carriersListRequested = false;

        // With no names loaded, the tap becomes a fetch request, and the picker opens later from
        // the subscriber.
        if(carriersList == null || carriersList.isEmpty()){
            carriersListRequested = true;
            getShipmentCarriers();
            return;
        }

        List<HPFloater.Entry> actionList = new ArrayList<>();
        for (int i=0; i < carriersList.size(); i++) {
            String carrier = carriersList.get(i);
            actionList.add(new HPFloater.Entry(carrier, carrier));
        }

        HPUIUtils.debounce(etaContainerView, () -> {
            HPFloater.Builder builder = HPFloater.Builder.create();
            // position is used to index carriersList at the moment an entry is chosen, so it
            // relies on the list still having the order the entries were built from.
            HPFloater.FloaterActionCallback callback = (title, subTitle, position) -> {
                selectedCarrier = carriersList.get(position);
                tvTrackingCarrier.setText(selectedCarrier);
            };

            // Preselects the current choice so that reopening the picker shows which carrier is
            // already set.
            if (!TextUtils.isEmpty(selectedCarrier)) {
                builder.setSelectedItem(selectedCarrier);
            }
            builder.addActionList(actionList)
                    .setCancelableOnTouchOutSide(true)
                    .setCancelMessage(getString(R.string.action_cancel))
                    .setFloaterCallback(callback)
                    .show(getSupportFragmentManager());

        });

    }

    @OnClick(R.id.completion_button)
    public void onConfirmClicked() {
        // Analytics is logged before the subclass action runs.
        HPUIUtils.debounce(confirmButton, ()->{
            logUserClickConfirm();
            onConfirmButtonClicked();
        });
    }

    /**
     * Subclass hook that reads the form through the getters and submits it.
     */
    abstract protected void onConfirmButtonClicked();

    private void logUserClickConfirm(){
        Analytics.sendEvent("pack and scan screen ", "user click confirm");
    }

    @Override
    public void showLoading() {
        // The loading container and its progress view are always shown or hidden together.
        HPUIUtils.setVisibility(true, loadingContainer, loadingProgress);
    }

    @Override
    public void hideLoading() {
        HPUIUtils.setVisibility(false, loadingContainer, loadingProgress);
    }
}
