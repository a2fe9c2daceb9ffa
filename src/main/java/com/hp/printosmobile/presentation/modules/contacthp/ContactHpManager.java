/*
 * Static helpers that turn a form into a multipart request: a JSON body built with Jackson, plus
 * one JPEG part per attached Uri. The returned Observables are not subscribed, and callers pick
 * the threads. Attachment files are resolved and the JSON is written at call time, on the caller's
 * thread. A serialisation failure comes back as an error Observable, so callers handle it in
 * onError like a network error.
 */
package com.hp.printosmobile.presentation.modules.contacthp;

import android.content.Context;
import android.net.Uri;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.ContactHpCase;
import com.hp.printosmobile.data.remote.models.supportcases.creation.CaseCreationBody;
import com.hp.printosmobile.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Sends requests to support and new support cases, each as its JSON body with the attached
 * images, and reads the country names the forms offer.
 */
public class ContactHpManager {

    /**
     * Form-data field name shared by every image part.
     */
    private static final String ATTACHMENT_PART = "attachments";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every attachment is labelled as JPEG, whatever the file actually is.
     */
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    private ContactHpManager() {
    }

    public static Observable<ResponseBody> submitRequest(Context context, ContactHpCase contactHpCase, List<Uri> attachments) {
        // Files are resolved here, when submitRequest is called, not when the Observable is
        // subscribed.
        List<MultipartBody.Part> parts = toParts(context, attachments);
        // Names are set only when there are attachments. They come from each Uri's last path
        // segment, while the parts use the resolved file's name.
        if (!parts.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (Uri uri : attachments) {
                names.add(uri.getLastPathSegment());
            }
            contactHpCase.setAttachments(names);
        }
        try {
            return PrintOSApplication.getApiServicesProvider().getContactHpService()
                    .submitRequest(toJson(contactHpCase), parts);
        } catch (JsonProcessingException e) {
            // Returned instead of thrown, so the subscriber's onError reports it.
            return Observable.error(e);
        }
    }

    /**
     * Unlike submitRequest, this does not write the attachment names into the body.
     */
    public static Observable<ResponseBody> createSupportCase(Context context, CaseCreationBody caseCreationBody, List<Uri> attachments) {
        try {
            return PrintOSApplication.getApiServicesProvider().getContactHpService()
                    .createSupportCase(toJson(caseCreationBody), toParts(context, attachments));
        } catch (JsonProcessingException e) {
            return Observable.error(e);
        }
    }

    /**
     * Country code to name in the given language; empty when the server gives none.
     */
    public static Observable<Map<String, String>> getCountries(String language) {
        // An unsuccessful response or an empty body becomes an empty map, not an error. Transport
        // failures still reach onError.
        return PrintOSApplication.getApiServicesProvider().getContactHpService().getCountries(language)
                .map(response -> response != null && response.isSuccessful() && response.body() != null
                        ? response.body() : new HashMap<>());
    }

    private static RequestBody toJson(Object body) throws JsonProcessingException {
        // A new ObjectMapper is built for each call.
        return RequestBody.create(JSON, new ObjectMapper().writeValueAsString(body));
    }

    private static List<MultipartBody.Part> toParts(Context context, List<Uri> attachments) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list gives no parts.
        if (attachments != null) {
            for (Uri uri : attachments) {
                // The Uri is mapped to a file path through FileUtils; the part reads from that
                // file.
                File file = new File(FileUtils.getRealPathFromURIPath(uri, context));
                parts.add(MultipartBody.Part.createFormData(ATTACHMENT_PART, file.getName(), RequestBody.create(IMAGE, file)));
            }
        }
        return parts;
    }
}
