package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.supportcases.Attachment;
import com.hp.printosmobile.data.remote.models.supportcases.CaseItem;
import com.hp.printosmobile.data.remote.models.supportcases.Notes;
import com.hp.printosmobile.data.remote.models.supportcases.SupportCasesData;
import com.hp.printosmobile.data.remote.models.supportcases.device.SupportCaseDeviceData;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Support cases of the organization's devices: lists, one case with its notes and attachments,
 * adding a note or an attachment, and the devices a case can be opened for.
 */
public interface SupportCasesService {

    @GET(ApiConstants.SUPPORT_CASES_API)
    Observable<Response<SupportCasesData>> getSupportCasesData(@Query("deviceIds") List<String> deviceIds);

    /**
     * Cases closed within the last {@code months} months, at most {@code limit} of them.
     */
    @GET(ApiConstants.SUPPORT_CASES_API + "?historical=true")
    Observable<Response<SupportCasesData>> getHistoricalCasesData(@Query("deviceIds") List<String> deviceIds,
                                                                  @Query("months") int months,
                                                                  @Query("limit") int limit);

    @GET(ApiConstants.SUPPORT_CASE_API)
    Observable<Response<CaseItem>> getSupportCaseDetailedInfo(@Path("caseID") String caseId);

    @GET(ApiConstants.SUPPORT_CASES_ATTACHMENT_API)
    Observable<Response<Attachment.AttachmentsList>> getSupportCasesAttachment(@Path("caseID") String caseId);

    @GET(ApiConstants.SUPPORT_CASES_NOTES_API)
    Observable<Response<Notes.NotesList>> getSupportCasesNotes(@Path("caseID") String caseId);

    @POST(ApiConstants.SUPPORT_CASES_NOTES_API)
    Observable<Response<Notes>> sendSupportCasesNotes(@Path("caseID") String caseId, @Body Notes note);

    @Multipart
    @POST(ApiConstants.SUPPORT_CASES_ATTACHMENT_API)
    Observable<Response<Attachment>> sendSupportCasesAttachment(@Path("caseID") String caseId, @Part MultipartBody.Part attachment);

    /**
     * Each {@code fields} value names a part of the device record to include (e.g. "cdax.validation").
     */
    @GET(ApiConstants.SUPPORT_CASES_DEVICES)
    Observable<Response<SupportCaseDeviceData>> getSupportCasesDevices(@Query("deviceIds") List<String> deviceIds,
                                                                       @Query("fields") String validationField,
                                                                       @Query("fields") String classificationField);
}
