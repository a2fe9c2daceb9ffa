package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import com.hp.printosmobilelib.core.communications.remote.APIException;

/**
 * What YearToDatePresenter reports to: the model (null when the response had no data), or the
 * error of the request.
 */
public interface YearToDateView {

    void updateYearToDateDataReceived(YearToDateViewModel yearToDateViewModel);

    void onYTDRequestError(APIException e);
}
