/*
 * Callbacks the persona presenter drives: reading input and requesting data, showing the loading
 * and data layers, and reporting the outcome of each load, update, coin claim and storage write.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import com.hp.printosmobile.presentation.modules.settings.ProfileView;

public interface ProfilePersonaView extends ProfileView {
  void readIntent();

  void requestData();

  void dataLayerVisibility(boolean isDataLayerVisible);

  void loadingLayerVisibility(boolean isLoadingLayerVisible);

  void onProfilePersonaRetrieved(ProfilePersonaViewModel viewModel);

  void onInValidPersonaViewModel();

  void onPersonaUpdateResponse(boolean isSuccessful);

  void onStorageUpdateResponse(Boolean isSuccessful);

  void onCoinsFailResponse();

  void decorate();
}
