/*
 * Fetches support case details, notes and attachments from the support cases service and turns the
 * responses into view models; it also posts new notes and image attachments. Each request's map
 * step turns an unsuccessful HTTP response into a null emission, so subscribers must check for
 * null. Notes and attachments are requested together, merged into one list and sorted with the
 * view model's comparator. Date strings from the API become Date values through parseDate, which
 * tries several formats in turn.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.content.Context;
import android.net.Uri;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.supportcases.Attachment;
import com.hp.printosmobile.data.remote.models.supportcases.CaseItem;
import com.hp.printosmobile.data.remote.models.supportcases.Notes;
import com.hp.printosmobile.data.remote.services.SupportCasesService;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class SupportCasesDataManager {

    /**
     * Form field name for the uploaded file part.
     */
    private static final String IMAGE_FILE_TAG = "attachment";
    private static final String MIME_IMAGE = "image/JPEG";

    /**
     * Tried in order A to D by parseDate; the first that yields a date wins.
     */
    private static final String DATE_FORMAT_A = "yyyy-MM-dd'T'HH:mm:ss.SSSX";
    private static final String DATE_FORMAT_B = "yyyy-MM-dd HH:mm:ssX";
    private static final String DATE_FORMAT_C = "MM/dd/yyyy hh:mm a";
    private static final String DATE_FORMAT_D = "yyyy-MM-dd";

    /**
     * The API's UTC marker and the numeric offset it is replaced with before parsing.
     */
    private static final String API_ZERO_TIMEZONE = "Z";
    private static final String JAVA_ZERO_TIMEZONE = "+0000";

    /**
     * Emits null when the response is missing or unsuccessful, or when its body lacks the sections
     * parseSupportCaseData needs.
     */
    static Observable<SupportCasesViewModel.SingleSupportCaseViewModel> getSupportCaseDetailedInfo(String caseID) {
        return PrintOSApplication.getApiServicesProvider().getSupportCasesService()
                .getSupportCaseDetailedInfo(caseID).map(caseItemResponse -> {
                    if (caseItemResponse != null && caseItemResponse.isSuccessful()) {
                        return parseSupportCaseData(caseItemResponse.body());
                    } else {
                        return null;
                    }
                });
    }

    private static SupportCasesViewModel.SingleSupportCaseViewModel parseSupportCaseData(CaseItem caseItem) {
        // Without the CRM section or case entries there is nothing to build from, so null is
        // returned.
        if (caseItem != null && caseItem.getCrm() != null && caseItem.getCaseEntries() != null){
            BusinessUnitViewModel businessUnitViewModel =  BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            SupportCasesViewModel.SingleSupportCaseViewModel modelDetailed = new SupportCasesViewModel.SingleSupportCaseViewModel();
            // The CRM creation time is preferred; the item's own creation time is used when that
            // is missing or unparseable.
            Date createDate = parseDate(caseItem.getCrm().getCaseCreatedAt());
            if (createDate == null){
                createDate = parseDate(caseItem.getCreatedAt());
            }
            Date modifiedDate = parseDate(caseItem.getCrm().getCaseModifiedAt());
            if(modifiedDate == null) {
                // A missing or unparseable modification time falls back to the creation date,
                // which may itself be null.
                modifiedDate = createDate;
            }

            String deviceModel = caseItem.getCaseEntries().getProductNumber();

            // Without a product number, fall back to the press model of the selected device filter.
            if (deviceModel == null &&
                    businessUnitViewModel != null &&
                    businessUnitViewModel.getFilterModel() != null &&
                    businessUnitViewModel.getFilterModel().getSelectedDevices() != null) {
                // The loop does not stop on a match, so with several selected devices the press
                // model of the last DeviceFilterViewModel wins.
                for (FilterItem selectedDevice : businessUnitViewModel.getFilterModel().getSelectedDevices()) {
                    if (selectedDevice instanceof DeviceFilterViewModel) {
                        deviceModel = ((DeviceFilterViewModel) selectedDevice).getPressModel();
                    }
                }
            }

            modelDetailed.setCaseNumber(caseItem.getCrm().getCaseNumber());
            modelDetailed.setCaseInternalID(caseItem.getCaseInternalId());
            modelDetailed.setSupportProvider(caseItem.getCaseEntries().getSupportProvider());
            modelDetailed.setCaseSubject(caseItem.getCaseEntries().getSubject());
            // Status is stored both as the parsed enum and as the raw string from the API.
            modelDetailed.setStatus(SupportCasesViewModel.SupportCaseStatus.from(caseItem.getCrm().getCaseStatus()));
            modelDetailed.setStatusString(caseItem.getCrm().getCaseStatus());
            modelDetailed.setCreateDate(createDate);
            modelDetailed.setCallType(caseItem.getCaseEntries().getCallType());
            modelDetailed.setModifiedDate(modifiedDate);
            modelDetailed.setCreatedBy(caseItem.getCaseEntries().getCreatedBy());
            modelDetailed.setDeviceModel(deviceModel);
            modelDetailed.setDeviceSerialNumber(caseItem.getCaseEntries().getSerialNumber());
            modelDetailed.setWarranty(caseItem.getCaseEntries().getWarranty());
            modelDetailed.setServiceContract(caseItem.getCaseEntries().getServiceContract());
            modelDetailed.setSupportModel(caseItem.getCaseEntries().getSupportModel());
            modelDetailed.setSupportCaseModelEnum(SupportCasesViewModel.SupportCaseModelEnum.from(caseItem.getCaseEntries().getSupportModel()));
            modelDetailed.setDescription(caseItem.getCaseEntries().getDescription());
            return modelDetailed;
        } else {
            return null;
        }
    }


    /**
     * Attachments and notes are requested together, and an error on either becomes a null
     * emission, so one failing request still yields a list from the other. combineLatest emits
     * only after both sources have emitted at least once.
     */
    static Observable<List<SupportCasesExtrasViewModel>> getAttachmentsAndNotes(String caseID) {
        SupportCasesService service = PrintOSApplication.getApiServicesProvider().getSupportCasesService();
        return Observable.combineLatest(
                service.getSupportCasesAttachment(caseID).onErrorResumeNext(Observable.just(null)),
                service.getSupportCasesNotes(caseID).onErrorResumeNext(Observable.just(null)),
                (attachmentsResponse, notesResponse) -> {
                    // An unsuccessful response or a null body is treated the same as having no
                    // attachments.
                    List<Attachment> attachments = attachmentsResponse != null && attachmentsResponse.isSuccessful()
                            && attachmentsResponse.body() != null ? attachmentsResponse.body().getList() : null;

                    List<Notes> notes = notesResponse != null && notesResponse.isSuccessful()
                            && notesResponse.body() != null ? notesResponse.body().getList() : null;

                    return parseAttachmentsAndNotes(attachments, notes);
                });
    }

    /**
     * Builds one HISTORIC view model per attachment and per note, then sorts the combined list;
     * with both inputs null the result is an empty list.
     */
    private static List<SupportCasesExtrasViewModel> parseAttachmentsAndNotes(List<Attachment> attachments, List<Notes> notes) {
        List<SupportCasesExtrasViewModel> result = new ArrayList<>();

        if (attachments != null) {
            for (Attachment attachment : attachments) {
                SupportCasesExtrasViewModel supportCasesAttachmentViewModel = new SupportCasesExtrasViewModel();
                supportCasesAttachmentViewModel.setType(SupportCasesExtrasViewModel.TYPE.ATTACHMENT);
                supportCasesAttachmentViewModel.setState(SupportCasesExtrasViewModel.STATE.HISTORIC);
                supportCasesAttachmentViewModel.setCreateBy(attachment.getCreatedBy());
                supportCasesAttachmentViewModel.setCreatedAt(parseDate(attachment.getCreatedAt()));
                supportCasesAttachmentViewModel.setMsg(attachment.getName());
                // Only the first link's href is kept; with no links the item's link stays unset.
                if (attachment.getLinks() != null && !attachment.getLinks().isEmpty()) {
                    supportCasesAttachmentViewModel.setLink(attachment.getLinks().get(0).getHref());
                }
                supportCasesAttachmentViewModel.setMimeType(attachment.getMimeType());
                result.add(supportCasesAttachmentViewModel);
            }
        }

        if (notes != null) {
            for (Notes note : notes) {
                SupportCasesExtrasViewModel supportCasesAttachmentViewModel = new SupportCasesExtrasViewModel();
                supportCasesAttachmentViewModel.setType(SupportCasesExtrasViewModel.TYPE.NOTE);
                supportCasesAttachmentViewModel.setState(SupportCasesExtrasViewModel.STATE.HISTORIC);
                supportCasesAttachmentViewModel.setCreateBy(note.getCreatedBy());
                supportCasesAttachmentViewModel.setCreatedAt(parseDate(note.getCreatedAt()));
                supportCasesAttachmentViewModel.setMsg(note.getContent());
                result.add(supportCasesAttachmentViewModel);
            }
        }
        // Before sorting, all attachments precede all notes; after it the adapter gets items in
        // comparator order.
        Collections.sort(result, SupportCasesExtrasViewModel.supportCasesExtrasViewModelComparator);
        return result;
    }


    /**
     * Sends the item's message and author as a non-internal note; emits the response body, or null
     * when the response is unsuccessful.
     */
    static Observable<Notes> sendNote(String caseID, SupportCasesExtrasViewModel supportCasesExtrasViewModel) {
        Notes note = new Notes();
        note.setContent(supportCasesExtrasViewModel.getMsg());
        note.setCreatedBy(supportCasesExtrasViewModel.getCreateBy());
        note.setInternal(false);

        return PrintOSApplication.getApiServicesProvider().getSupportCasesService()
                .sendSupportCasesNotes(caseID, note)
                .map(notesResponse -> {
                    if (notesResponse.isSuccessful()) {
                        return notesResponse.body();
                    } else {
                        return null;
                    }
                });
    }

    /**
     * Uploads the file behind the Uri as a multipart part; FileUtils must be able to resolve the
     * Uri to a filesystem path.
     */
    static Observable<Attachment> sendAttachment(Context context, String caseID, Uri createUri, SupportCasesExtrasViewModel supportCasesExtrasViewModel) {
        // The part is always labelled as a JPEG image, whatever the file's actual type.
        RequestBody requestBody = RequestBody.create(MediaType.parse(MIME_IMAGE), new File(FileUtils.getRealPathFromURIPath(createUri, context)));
        // The item's message is used as the uploaded file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData(IMAGE_FILE_TAG, supportCasesExtrasViewModel.getMsg(), requestBody);
        return PrintOSApplication.getApiServicesProvider().getSupportCasesService()
                .sendSupportCasesAttachment(caseID, part)
                .map(notesResponse -> {
                    if (notesResponse.isSuccessful()) {
                        return notesResponse.body();
                    } else {
                        return null;
                    }
                });
    }

    /**
     * Returns null for null input or when no format matches.
     */
    public static Date parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }
        // The API marks UTC with 'Z'; swap it for a numeric offset before trying each known format.
        dateString = dateString.replace(API_ZERO_TIMEZONE, JAVA_ZERO_TIMEZONE);
        // Format A expects milliseconds and a zone offset after the seconds.
        Date date = HPDateUtils.parseDate(dateString, DATE_FORMAT_A);
        // Formats B to D are each tried with the offset appended to the already substituted
        // string, leaving the original value unchanged between attempts.
        if (date == null) {
            String dateStringMod = String.format("%s%s", dateString, JAVA_ZERO_TIMEZONE);
            date = HPDateUtils.parseDate(dateStringMod, DATE_FORMAT_B);
        }
        if (date == null) {
            String dateStringMod = String.format("%s%s", dateString, JAVA_ZERO_TIMEZONE);
            date = HPDateUtils.parseDate(dateStringMod, DATE_FORMAT_C);
        }
        if (date == null) {
            String dateStringMod = String.format("%s%s", dateString, JAVA_ZERO_TIMEZONE);
            date = HPDateUtils.parseDate(dateStringMod, DATE_FORMAT_D);
        }

        return date;
    }

}
