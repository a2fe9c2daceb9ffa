package com.hp.printosmobile.presentation.modules.insights.kz;

import com.hp.printosmobilelib.core.communications.remote.APIException;

/**
 * A screen that fetches a knowledge-zone item by its id (a shared link names the id) through
 * KZItemDetailsPresenter. Calls arrive on the main thread.
 */
public interface KZItemDetailsView {

    void showErrorView(APIException e);

    void hideErrorView();

    /**
     * assetData: the item fetched.
     */
    void onFinishedGettingAssetData(Object assetData);
}
