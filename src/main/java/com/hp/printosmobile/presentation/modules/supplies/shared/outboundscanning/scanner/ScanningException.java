/*
 * Checked throwable that carries a ScanResultEnum, returned unchanged by getResultEnum.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

public class ScanningException extends Throwable {
    private ScanResultEnum resultEnum;

    public ScanningException(ScanResultEnum resultEnum) {
        this.resultEnum = resultEnum;
    }

    public ScanResultEnum getResultEnum() {
        return resultEnum;
    }
}
