/*
 * Fills the home card from a ServiceCasesViewModel, passed in directly or delivered by
 * ServiceCasesManager through the observer callbacks. updateViewModel stores the model and hides
 * the loading state. Unless the empty card is shown, it writes the two localized counts and shows
 * the machine-down image when any open call is marked down. Tapping a count posts a
 * ServiceCaseEvent with that state, and onDestroy takes the panel off the manager's observer list.
 */
package com.hp.printosmobile.presentation.modules.servicecases;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ServiceCallPanelBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.servicecases.events.ServiceCaseEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

/**
 * The home's service calls card: how many calls of the unit's presses are open and how many
 * closed, marked when an open call has a machine down. Each count opens the service calls at its
 * tab. The calls reach it as an observer of ServiceCasesManager.
 */
public class ServiceCallPanel extends PrintOSPanelView<ServiceCasesViewModel> implements ServiceCasesManager.ServiceCasesObserver {

    private ServiceCallPanelBinding binding;

    public ServiceCallPanel(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.service_call_panel;
    }

    @Override
    public void bindViews() {
        // Bind before wiring the clicks; both layouts come from the same binding.
        binding = ServiceCallPanelBinding.bind(getView());
        binding.openedLayout.setOnClickListener(v -> openServiceCalls(ServiceCasesViewModel.ServiceCaseStateEnum.OPEN));
        binding.closedLayout.setOnClickListener(v -> openServiceCalls(ServiceCasesViewModel.ServiceCaseStateEnum.CLOSED));
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.service_call_panel_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public String getPanelTag() {
        return Panel.PANEL_SERVICE_CALL.getDeepLinkTag();
    }

    @Override
    public void updateViewModel(ServiceCasesViewModel viewModel) {
        setViewModel(viewModel);
        // Loading is hidden before the empty check, so an empty result does not leave the spinner
        // running.
        hideLoading();
        if (showEmptyCard(true)) {
            return;
        }
        binding.textOpenCallsValue.setText(HPLocaleUtils.getLocalizedValue(viewModel.getNumberOfOpenCases()));
        binding.textClosedCallValue.setText(HPLocaleUtils.getLocalizedValue(viewModel.getNumberOfClosedCases()));
        boolean isMachineDown = false;
        for (ServiceCasesViewModel.CaseViewModel call : viewModel.getCases(ServiceCasesViewModel.ServiceCaseStateEnum.OPEN)) {
            // ORs every open call: with three open calls and one down the image shows; with no
            // open calls it stays hidden.
            isMachineDown |= call.getMachineDown();
        }
        HPUIUtils.setVisibility(isMachineDown, binding.machineDownImage);
    }

    /**
     * The main screen opens the service calls screen, as for the menu's service calls row.
     */
    private void openServiceCalls(ServiceCasesViewModel.ServiceCaseStateEnum state) {
        // Taps are ignored while loading or before any model arrived, so the event never carries
        // null.
        if (!isLoading() && getViewModel() != null) {
            new ServiceCaseEvent(getViewModel(), state, true).selfPost();
        }
    }

    @Override
    public void updateServiceCasesObserver(ServiceCasesViewModel viewModel) {
        // The manager delivers results on the main thread, so the views can be updated directly.
        updateViewModel(viewModel);
    }

    @Override
    public void onServiceCasesError(APIException error) {
        showErrorMessage(getContext().getString(R.string.home_panel_error), false);
    }

    @Override
    public void onDestroy() {
        // Without this the manager's list would keep a reference to the destroyed panel and keep
        // calling it.
        ServiceCasesManager.getInstance().removeObserver(this);
    }
}
