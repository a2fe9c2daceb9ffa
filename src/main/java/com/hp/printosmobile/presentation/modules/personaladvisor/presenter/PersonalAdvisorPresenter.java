package com.hp.printosmobile.presentation.modules.personaladvisor.presenter;

import com.hp.printosmobile.PrintOSApplication;

import java.util.Collections;

/**
 * The personal advisor's requests for one press.
 */
public class PersonalAdvisorPresenter {

    /**
     * Shows again every advice the user hid on the press.
     */
    public void unhideAllAdvicesForDevice(String deviceSerialNumber) {
        PersonalAdvisorFactory.send(PrintOSApplication.getApiServicesProvider().getPersonalAdvisorService()
                .unhideAllAdvices(Collections.singletonList(deviceSerialNumber)));
    }
}
