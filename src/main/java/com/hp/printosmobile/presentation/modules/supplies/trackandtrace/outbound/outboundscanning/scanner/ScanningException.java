/*
 * Carries a failed scan's result code and, when built with the two-argument constructor, the
 * serial that was scanned; otherwise getScannedSerial returns null.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

public class ScanningException extends Throwable {
    private final ScanResultEnum resultEnum;
    private String scannedSerial;

    public ScanningException(ScanResultEnum resultEnum) {
        this.resultEnum = resultEnum;
    }

    public ScanningException(ScanResultEnum resultEnum, String scannedSerial) {
        this(resultEnum);
        this.scannedSerial = scannedSerial;
    }

    public ScanResultEnum getResultEnum() {
        return resultEnum;
    }

    public String getScannedSerial() {
        return scannedSerial;
    }
}
