package com.hp.printosmobile.presentation.modules.insights.kz;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches one knowledge-zone item by its id, for the screens that open an item from a link.
 */
public class KZItemDetailsPresenter extends Presenter<KZItemDetailsView> {

    /**
     * The item, delivered on the main thread; an unsuccessful answer ends in an APIException. The
     * attached view is told of the item or of the error as well.
     */
    public Observable<KZItem> getKZItemById(String docId, BusinessUnitEnum businessUnit) {
        String bu = businessUnit == null ? null : businessUnit.getKzName();
        return PrintOSApplication.getApiServicesProvider().getKnowledgeZoneService()
                .getAsset(docId, bu)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    if (!response.isSuccessful()) {
                        throw APIException.create(APIException.Kind.from(response.code()));
                    }
                    return response.body();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(kzItem -> {
                    if (mView != null) {
                        mView.hideErrorView();
                        mView.onFinishedGettingAssetData(kzItem);
                    }
                })
                .doOnError(e -> {
                    if (mView != null) {
                        mView.showErrorView(e instanceof APIException ? (APIException) e
                                : APIException.create(APIException.Kind.UNEXPECTED));
                    }
                });
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
