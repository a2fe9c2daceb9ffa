/*
 * Loads a user's persona profile for a view and sends edits back to the server. A load joins three
 * streams (an English dictionary, a dictionary in the device language and the user's persona
 * model), caches each valid result in fields so later loads can reuse it, and hands one view model
 * to the view. An update posts the view model as JSON and saves the job title and persona types
 * locally. When asked to credit coins, it then claims the configured coin reward and records in
 * remote preferences that persona coins were collected. Each path that ends a request hides the
 * loading layer, and the view is told of the outcome only while it is attached.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.data.remote.models.CoinsStoreData;
import com.hp.printosmobile.data.remote.models.UserPersonaDataModel;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.data.remote.models.supplies.PersonaLocalizationDictionary;
import com.hp.printosmobile.data.remote.services.ProfilePersonaService;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.observers.AsyncCompletableSubscriber;
import rx.schedulers.Schedulers;

public class ProfilePersonaPresenter extends Presenter<ProfilePersonaView> {
	private static final String TAG = ProfilePersonaPresenter.class.getSimpleName();
	private static final String APPLICATION_JSON = "application/json";

	/**
	 * Cached dictionaries, set only by a load in which both dictionaries and the persona model
	 * were valid. While a dictionary is non-null, later loads wrap it in Observable.just instead
	 * of calling the service.
	 */
	private PersonaLocalizationDictionary personaLocalizationDictionary;
	private PersonaLocalizationDictionary englishLocalizationDictionary;

	/**
	 * Cached persona model, written by the combine step unless the model alone was invalid. While
	 * it is non-null, later loads reuse it instead of calling the service.
	 */
	private UserPersonaDataModel profilePersonaDataModel;

	@Override
	public void detachView() {
		// Clears mView, which every view call below reaches only through an isViewAttached guard.
		this.mView = null;
	}

	public void prepare() {
		if (isViewAttached()) {
			mView.readIntent();
		}
	}

	public void load() {
		if (isViewAttached()) {
			mView.requestData();
		}
	}

	/**
	 * The saved model is used only when nothing is cached yet; an already cached model takes
	 * precedence over it.
	 */
	public void requestData(UserPersonaDataModel savedDataModel) {
		if (profilePersonaDataModel == null) {
			profilePersonaDataModel = savedDataModel;
		}
		requestPersonaData();
	}

	/**
	 * Nothing is requested when no view is attached. combineLatest emits only after each of the
	 * three sources has emitted at least once, so a source that completes empty yields no view
	 * model, and an error from any source goes to the error handler instead.
	 */
	private void requestPersonaData() {
		if (isViewAttached()) {
			ProfilePersonaService profilePersonaService =
					PrintOSApplication.getApiServicesProvider().getProfilePersonaService();
			onPreRequest();
			Observable<PersonaLocalizationDictionary> localizedPersonaObservable =
					getLocalizedPersonaObservable(profilePersonaService);
			Observable<UserPersonaDataModel> userPersonaObservable =
					getUserPersonaObservable(profilePersonaService, profilePersonaDataModel);
			Observable<PersonaLocalizationDictionary> englishLocalizationObservable =
					getEnglishLocalizationObservable(profilePersonaService);
			Action1<ProfilePersonaViewModel> personaViewModelResponseHandler =
					getPersonaViewModelResponseHandler();
			Action1<Throwable> personaViewModelErrorHandler = getPersonaViewModelErrorHandler();
			Func3<PersonaLocalizationDictionary, PersonaLocalizationDictionary, UserPersonaDataModel,
					ProfilePersonaViewModel> localizationCombineFunction =
					getLocalizationCombineFunction();
			// observeOn comes after combineLatest, so the combine function runs off the main
			// thread while both handlers run on it.
			addSubscriber(Observable.combineLatest(englishLocalizationObservable, localizedPersonaObservable,
					userPersonaObservable, localizationCombineFunction).observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io()).subscribe(personaViewModelResponseHandler,
							personaViewModelErrorHandler));
		}
	}

	private Func3<PersonaLocalizationDictionary, PersonaLocalizationDictionary, UserPersonaDataModel,
			ProfilePersonaViewModel> getLocalizationCombineFunction() {
		// Parameter order follows the combineLatest call: English dictionary first, then the
		// localized one, then the persona model.
		return (PersonaLocalizationDictionary englishDictionary,
				PersonaLocalizationDictionary localizationUXF, UserPersonaDataModel personaDataModel) -> {
			ProfilePersonaViewModel viewModel = null;
			boolean isValidDataModelReceived = isValidDataModel(personaDataModel);
			boolean isValidLocalizedDictionaryReceived = isValidLocalizationModel(localizationUXF);
			boolean isValidEnglishDictionaryReceived = isValidLocalizationModel(englishDictionary);
			// When all three are valid, all are cached and the view model gets both message sets
			// for localization.
			if (isValidDataModelReceived && isValidLocalizedDictionaryReceived && isValidEnglishDictionaryReceived) {
				updateDataModelPlaceHolder(personaDataModel);
				updatePersonaLocalizationDictionary(localizationUXF);
				updateEnglishLocalizationDictionary(englishDictionary);
				viewModel = new ProfilePersonaViewModel(personaDataModel);
				viewModel.setupLocalization(englishDictionary.getMeesages(), localizationUXF.getMeesages());
			} else {
				StringBuilder builder = new StringBuilder();
				builder.append("invalid models received:");
				if (!isValidDataModelReceived) {
					builder.append("\n* invalid Persona Data Model");
				}
				// When either dictionary is invalid, the model is still cached and a view model is
				// built without localization, while the dictionaries stay uncached so the next
				// load fetches them again. If only the model is invalid, for example both
				// dictionaries are valid but the model is null, viewModel stays null and the
				// response handler reports an invalid view model.
				if (!isValidLocalizedDictionaryReceived || !isValidEnglishDictionaryReceived) {
					builder.append("\n*invalid Localization UXF received");
					updateDataModelPlaceHolder(personaDataModel);
					viewModel = new ProfilePersonaViewModel(personaDataModel);
				}
				HPLogger.d(TAG, builder.toString());
			}
			return viewModel;
		};
	}

	private void updateEnglishLocalizationDictionary(PersonaLocalizationDictionary englishDictionary) {
		this.englishLocalizationDictionary = englishDictionary;
	}

	/**
	 * Reuses the cached English dictionary, or else fetches it with the English language code.
	 */
	private Observable<PersonaLocalizationDictionary> getEnglishLocalizationObservable(
			ProfilePersonaService profilePersonaService) {
		if (englishLocalizationDictionary != null) {
			return Observable.just(englishLocalizationDictionary);
		} else {
			return getEnglishLocalization(profilePersonaService);
		}
	}

	private Observable<PersonaLocalizationDictionary> getEnglishLocalization(ProfilePersonaService profilePersonaService) {
		return profilePersonaService.getLocalizedProfilePersona(Locale.ENGLISH.getLanguage());
	}

	/**
	 * Same as the English source but keyed by the default Locale's language, so on an English
	 * device both fetches ask for the same language.
	 */
	private Observable<PersonaLocalizationDictionary> getLocalizedPersonaObservable(
			ProfilePersonaService profilePersonaService) {
		if (personaLocalizationDictionary != null) {
			return Observable.just(personaLocalizationDictionary);
		} else {
			return getLocalizedPersonaService(profilePersonaService);
		}
	}

	/**
	 * An error from any of the three sources ends the load here: the loading layer is hidden and
	 * the view is told the model is invalid.
	 */
	private Action1<Throwable> getPersonaViewModelErrorHandler() {
		return throwable -> {
			HPLogger.d(TAG, " error occurred while getting persona view model " + throwable.getMessage());
			onInValidPersonaViewModel();
		};
	}

	private Observable<UserPersonaDataModel> getUserPersonaObservable(
			ProfilePersonaService profilePersonaService, UserPersonaDataModel profilePersonaDataModel) {
		if (profilePersonaDataModel != null) {
			return Observable.just(profilePersonaDataModel);
		} else {
			return profilePersonaService.getUserPersona();
		}
	}

	private Observable<PersonaLocalizationDictionary> getLocalizedPersonaService(
			ProfilePersonaService profilePersonaService) {
		return profilePersonaService.getLocalizedProfilePersona(Locale.getDefault().getLanguage());
	}

	/**
	 * The job title is saved to preferences before the view receives the model, and a null model
	 * is treated as invalid.
	 */
	private Action1<ProfilePersonaViewModel> getPersonaViewModelResponseHandler() {
		return viewModel -> {
			boolean isValid = isValidPersonaViewModel(viewModel);
			if (isValid) {
				PrintOSPreferences.getInstance().saveUserPersonaJobTitle(viewModel.getJobTitle());
				onViewModelRetrieved(viewModel);
			} else {
				onInValidPersonaViewModel();
			}
		};
	}

	private void onInValidPersonaViewModel() {
		onPostResponse();
		if (isViewAttached()) {
			mView.onInValidPersonaViewModel();
		}
	}

	private void updatePersonaLocalizationDictionary(PersonaLocalizationDictionary localizationUXF) {
		this.personaLocalizationDictionary = localizationUXF;
	}

	private void updateDataModelPlaceHolder(UserPersonaDataModel dataModel) {
		this.profilePersonaDataModel = dataModel;
	}

	/**
	 * A null dictionary, null messages or an empty messages collection all count as invalid.
	 */
	private boolean isValidLocalizationModel(PersonaLocalizationDictionary dictionary) {
		boolean isValid = dictionary != null && dictionary.getMeesages() != null;
		if (isValid) {
			isValid = !dictionary.getMeesages()
					.isEmpty();
		}
		return isValid;
	}

	private boolean isValidDataModel(UserPersonaDataModel dataModel) {
		return dataModel != null;
	}

	private void onSuccessDataFetch() {
		if (isViewAttached()) {
			mView.dataLayerVisibility(true);
		}
	}

	private void onViewModelRetrieved(ProfilePersonaViewModel model) {
		onPostResponse();
		onSuccessDataFetch();
		if (isViewAttached()) {
			mView.onProfilePersonaRetrieved(model);
		}
	}

	private boolean isValidPersonaViewModel(ProfilePersonaViewModel viewModel) {
		return viewModel != null;
	}

	private void onPostResponse() {
		if (isViewAttached()) {
			mView.loadingLayerVisibility(false);
		}
	}

	private void onPreRequest() {
		if (isViewAttached()) {
			mView.loadingLayerVisibility(true);
		}
	}

	/**
	 * Unlike a load, this does not first check for an attached view. The loading layer is shown
	 * now and hidden by whichever callback ends the chain.
	 */
	public void updateUserPersona(ProfilePersonaViewModel viewModel, boolean shouldCreditCoins) {
		ProfilePersonaService profilePersonaService =
				PrintOSApplication.getApiServicesProvider().getProfilePersonaService();
		onPreRequest();
		RequestBody requestBody = getUpdateRequestBody(viewModel);
		Observable<Response<UserPersonaDataModel>> userPersonaObservable =
				profilePersonaService.updateUserPersona(requestBody);
		Action1<Response<UserPersonaDataModel>> personaUpdateHandler =
				getPersonaUpdateHandler(shouldCreditCoins, viewModel.getJobTitle());
		addSubscriber(userPersonaObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(personaUpdateHandler, this::onPersonaUpdateError));
	}

	private RequestBody getUpdateRequestBody(ProfilePersonaViewModel viewModel) {
		JSONObject updateJson = viewModel.getUpdateJson();
		return RequestBody.create(MediaType.parse(APPLICATION_JSON), updateJson.toString());
	}

	/**
	 * A failed HTTP status and a thrown error both end with onPersonaUpdateResponse(false). Only a
	 * successful response without coin crediting ends with onPersonaUpdateResponse(true).
	 */
	private Action1<Response<UserPersonaDataModel>> getPersonaUpdateHandler(
			boolean shouldCollectCoins, String jobTitle) {
		return response -> {
			if (response.isSuccessful()) {
				HPLogger.d(TAG, "successfully updated persona");
				PrintOSPreferences.getInstance().saveUserPersonaJobTitle(jobTitle);
				PrintOSPreferences.getInstance().saveUserPersonaTypes(response.body().getMyTypes());
				// With coins, the view never gets onPersonaUpdateResponse. It gets
				// onCoinsFailResponse or onStorageUpdateResponse instead, and the "success persona
				// update" event is sent exactly once on each of those ending paths.
				if (shouldCollectCoins) {
					claimCoins();
				} else {
					Analytics.sendEvent("success persona update");
					onPersonaUpdateResponse(true);
				}
			} else {
				// The HTTP status code goes with the event as text, for example a 404 becomes
				// "404".
				Analytics.sendEvent("failed persona update", String.valueOf(response.code()));
				HPLogger.d(TAG, "failed to update persona ." + response.code());
				onPersonaUpdateResponse(false);
			}
		};
	}

	/**
	 * A null observable, meaning there is no stored persona configuration or BeatCoin is disabled,
	 * is handled as a failed coin claim.
	 */
	private void claimCoins() {
		Observable<Response<CoinsStoreData>> coinsObservable = getCoinsObservable();
		if (coinsObservable != null) {
			Action1<Response<CoinsStoreData>> coinsUpdateHandler = getCoinsResponseHandler();
			addSubscriber(coinsObservable.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(coinsUpdateHandler, throwable -> {
						Analytics.sendEvent("success persona update");
						onCoinsUpdateError(throwable);
					}));
		} else {
			HPLogger.d(TAG, "null claim coins observable instance ");
			onCoinsFailedResponse();
			Analytics.sendEvent("success persona update");
		}
	}

	/**
	 * A successful claim does not hide the loading layer here; that waits for the storage write
	 * started by updateStorage.
	 */
	private Action1<Response<CoinsStoreData>> getCoinsResponseHandler() {
		return response -> {
			if (response.isSuccessful()) {
				HPLogger.d(TAG, "successfully claimed coins ");
				updateStorage();
			} else {
				HPLogger.d(TAG, "error while claiming coins : " + "responseCode" + response.code());
				onCoinsFailedResponse();
				Analytics.sendEvent("success persona update");
			}
		};
	}

	/**
	 * Marks persona coins as collected in remote preferences. The completion or error of this
	 * write is what finally ends the coin-crediting flow.
	 */
	private void updateStorage() {
		UserRemotePreferencesData remotePreferencesData = UserRemotePreferencesData.newInstance();
		remotePreferencesData.setHasCollectPersonaCoins(true);
		AsyncCompletableSubscriber completableSubscriber = getStorageSubscriber();
		UserRemotePreferencesManager.getInstance()
				.putPreferences(PrintOSApplication.getAppContext(), remotePreferencesData,
						completableSubscriber);
	}

	private AsyncCompletableSubscriber getStorageSubscriber() {
		return new AsyncCompletableSubscriber() {
			@Override public void onCompleted() {
				HPLogger.d(TAG, "successfully updated storage . ");
				onStorageResponse(true);
				Analytics.sendEvent("success persona update");
			}

			@Override public void onError(Throwable e) {
				onStorageUpdateError(e);
				Analytics.sendEvent("success persona update");
			}
		};
	}

	private void onPersonaUpdateError(Throwable throwable) {
		HPLogger.d(TAG, "error while updating persona :" + throwable.getMessage());
		onPersonaUpdateResponse(false);
	}

	private void onPersonaUpdateResponse(boolean isSuccessful) {
		onPostResponse();
		if (isViewAttached()) {
			mView.onPersonaUpdateResponse(isSuccessful);
		}
	}

	private void onCoinsUpdateError(Throwable throwable) {
		HPLogger.d(TAG, "error while updating coins  :" + throwable.getMessage());
		onCoinsFailedResponse();
	}

	private void onCoinsFailedResponse() {
		onPostResponse();
		if (isViewAttached()) {
			mView.onCoinsFailResponse();
		}
	}

	private void onStorageUpdateError(Throwable throwable) {
		HPLogger.d(TAG, "error while updating storage  :" + throwable.getMessage());
		onStorageResponse(false);
	}

	/**
	 * The boxed Boolean is passed through unchanged to the view.
	 */
	private void onStorageResponse(Boolean isSuccessful) {
		onPostResponse();
		if (isViewAttached()) {
			mView.onStorageUpdateResponse(isSuccessful);
		}
	}

	/**
	 * The reward count comes from the locally stored persona configuration. Null means there is
	 * nothing to claim.
	 */
	private Observable<Response<CoinsStoreData>> getCoinsObservable() {
		VersionsData.Configuration.Persona personaData =
				PrintOSPreferences.getInstance().getPersonaData();
		if (personaData != null) {
			if (PermissionsManager.getInstance().isBeatCoinEnabled()) {
				int coinsToCollect = personaData.getCoinsReward();
				return PBStoreRepository.INSTANCE.collectCoinsObservable(coinsToCollect);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public void decorate() {
		if (isViewAttached()) {
			mView.decorate();
		}
	}
}
