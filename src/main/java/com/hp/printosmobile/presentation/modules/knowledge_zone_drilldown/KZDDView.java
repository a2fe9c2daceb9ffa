package com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown;

import androidx.annotation.StringRes;

import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

/**
 * The knowledge-zone home screen as KZDDPresenter drives it: its loading, error, no-data and data
 * layers, the business-unit tabs and the item panels. Calls arrive on the main thread.
 */
public interface KZDDView {

    void loadingLayerVisibility(boolean isVisible);

    void errorRetryLayerVisibility(boolean isVisible);

    void errorRetryLayerVisibility(boolean isVisible, APIException exception);

    /**
     * resId: the message shown, with tagged parts styled.
     */
    void noDataLayerVisibility(boolean isVisible, @StringRes int resId);

    void noDataLayerVisibility(boolean isVisible);

    void dataLayerVisibility(boolean isVisible);

    void onBUItemsReceived(List<BusinessUnitEnum> businessUnitDataList);

    void onKZItemsReceived(List<KZItem> kzItems, BusinessUnitViewModel buViewModel);

    void clearKZPanelsHistory();

    void clearBUTabs();
}
