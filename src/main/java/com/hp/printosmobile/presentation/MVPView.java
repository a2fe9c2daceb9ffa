package com.hp.printosmobile.presentation;

import com.hp.printosmobilelib.core.communications.remote.APIException;

/**
 * Base of the views a presenter drives. Errors of a request reach the view with the tag of the
 * class that made it.
 */
public interface MVPView {

    void onError(APIException exception, String tag);
}
