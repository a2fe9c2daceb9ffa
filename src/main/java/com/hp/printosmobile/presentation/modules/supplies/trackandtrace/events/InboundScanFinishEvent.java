/*
 * Event reporting the outcome of one serial check: the part view model involved, a
 * SerialCheckingResultEnum value from InboundPartsPresenter, and an optional error status code.
 * There are two constructors. Only the four-argument one records the scanned serial string, so an
 * event built with the three-argument one returns null from getScannedSerial.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events;

import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartsPresenter;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class InboundScanFinishEvent extends HPEvent {
    private InboundPartViewModel partViewModel;
    private InboundPartsPresenter.SerialCheckingResultEnum serialCheckingResultEnum;
    /**
     * Boxed Integer, so null can mean no status code. Because it is final, every constructor must
     * assign it.
     */
    private final Integer errorStatusCode;
    /**
     * Stays null unless the four-argument constructor is used.
     */
    private String getScannedSerial;

    public InboundScanFinishEvent(InboundPartViewModel partViewModel,
                                  InboundPartsPresenter.SerialCheckingResultEnum serialCheckingResultEnum,
                                  Integer errorStatusCode) {

        this.partViewModel = partViewModel;
        this.serialCheckingResultEnum = serialCheckingResultEnum;
        this.errorStatusCode = errorStatusCode;
    }


    /**
     * Same as the three-argument form, but the scanned serial comes first.
     */
    public InboundScanFinishEvent(String getScannedSerial,
                                  InboundPartViewModel partViewModel,
                                  InboundPartsPresenter.SerialCheckingResultEnum serialCheckingResultEnum,
                                  Integer errorStatusCode) {
        this.getScannedSerial = getScannedSerial;
        this.partViewModel = partViewModel;
        this.serialCheckingResultEnum = serialCheckingResultEnum;
        this.errorStatusCode = errorStatusCode;
    }

    public String getScannedSerial() {
        return getScannedSerial;
    }

    public InboundPartViewModel getPartViewModel() {
        return partViewModel;
    }

    public InboundPartsPresenter.SerialCheckingResultEnum getSerialCheckingResultEnum() {
        return serialCheckingResultEnum;
    }

    public Integer getErrorStatusCode() {
        return errorStatusCode;
    }
}
