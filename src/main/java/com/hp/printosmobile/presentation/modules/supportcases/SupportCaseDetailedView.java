/*
 * Callback contract for a support-case detail screen, through which its presenter delivers case
 * details, notes and attachments, and asks for redraws.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import com.hp.printosmobile.presentation.MVPView;

import java.util.List;

public interface SupportCaseDetailedView extends MVPView {

    void onSupportCasesDetailsRetrieved(SupportCasesViewModel.SingleSupportCaseViewModel supportCase);

    void onSupportCasesExtraDataRetrieved(List<SupportCasesExtrasViewModel> supportCaseDetail);

    void updateNotesAndAttachments();
}
