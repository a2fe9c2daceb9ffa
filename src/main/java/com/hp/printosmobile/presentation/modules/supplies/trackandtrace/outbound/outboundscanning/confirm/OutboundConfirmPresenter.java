/*
 * Shared base for confirm-screen presenters. Subclasses serialize request objects with
 * getRequestBody and wrap their calls with onPreRequest and onPostResponse. onError hides the
 * loading view and reports a single APIException to the attached view. View callbacks are skipped
 * once detachView has cleared mView.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class OutboundConfirmPresenter extends Presenter<OutboundConfirmView> {
    private static final String TAG = OutboundConfirmPresenter.class.getSimpleName();
    private static final String APPLICATION_JSON = "application/json";


    protected RequestBody getRequestBody(Object object) throws JsonProcessingException {
        ObjectMapper objectMapper = new ObjectMapper();
        String requestBody = objectMapper.writeValueAsString(object);
        // The body is sent as application/json holding the Jackson string of the object; a
        // serialization failure surfaces as JsonProcessingException before any request is built.
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), requestBody);
    }



    @Override
    public void detachView() {
        mView = null;
        stopSubscribers();
    }

    protected void onPreRequest() {
        if(isViewAttached()) {
            mView.showLoading();
        }
    }

    protected void onPostResponse() {
        if(isViewAttached())
            mView.hideLoading();
    }

    protected void onError(Throwable e) {
        onPostResponse();
        if(isViewAttached()){
            // Errors that are not an APIException are reported as UNEXPECTED, while the original
            // message is still logged at debug level.
            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
            if(e instanceof APIException)
                exception = (APIException)e;
            HPLogger.logE(TAG, "error in TT outbound confirm " , exception);
            HPLogger.d(TAG, e.getMessage());
            mView.onError(exception, TAG);
        }
    }

}
