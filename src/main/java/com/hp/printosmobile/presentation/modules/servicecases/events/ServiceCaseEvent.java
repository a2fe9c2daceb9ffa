package com.hp.printosmobile.presentation.modules.servicecases.events;

import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Posted by the menu's service calls item: the calls to show, the tab to open, and the flag the
 * menu computes from the business unit.
 */
public class ServiceCaseEvent extends HPEvent {

    private final ServiceCasesViewModel serviceCasesViewModel;
    private final ServiceCasesViewModel.ServiceCaseStateEnum state;
    private final boolean isIndigo;

    public ServiceCaseEvent(ServiceCasesViewModel serviceCasesViewModel, ServiceCasesViewModel.ServiceCaseStateEnum state, boolean isIndigo) {
        this.serviceCasesViewModel = serviceCasesViewModel;
        this.state = state;
        this.isIndigo = isIndigo;
    }

    public ServiceCasesViewModel getServiceCasesViewModel() {
        return serviceCasesViewModel;
    }

    public ServiceCasesViewModel.ServiceCaseStateEnum getState() {
        return state;
    }

    public boolean isIndigo() {
        return isIndigo;
    }
}
