package com.hp.printosmobilelib.core.communications.remote;

import android.content.Context;

import com.hp.printosmobilelib.core.communications.remote.services.LoginService;
import com.hp.printosmobilelib.core.communications.remote.services.UserPreferenceService;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Factory that create instance of {@link Retrofit} object and register all services in the API.
 */
public class ApiClientFactory {
    private static final long DEFAULT_TIME_OUT = 60;
    final ConcurrentHashMap<Class, Object> services;
    final Retrofit apiAdapter;
    private String TAG = ApiClientFactory.class.getCanonicalName();
    private Context context;
    private ApiConfig apiConfig;
    private OkHttpClient authenticatingHttpClient;

    /**
     * @param context       Application context. to access application state.
     * @param apiConfig     Configuration of the API. Host URL and HPID Platform.
     * @param isExternalAPI passed on to {@link #getAuthenticatingHttpClient(SessionManager, boolean)}.
     */
    public ApiClientFactory(Context context, ApiConfig apiConfig, boolean isExternalAPI) {
        this.context = context;
        this.apiConfig = apiConfig;
        services = new ConcurrentHashMap<>();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit keeps one base URL and each call replaces the previous one, so the last entry
        // wins. With an empty array, build() fails because no base URL is set.
        for (String baseHostUrl : apiConfig.getBaseHostsUrl()) {
            builder.baseUrl(baseHostUrl);
        }
        builder.addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create());
        // The client is built once here and shared by every service this factory creates.
        apiAdapter = builder.client(getAuthenticatingHttpClient(SessionManager.getInstance(context),
                isExternalAPI)).build();

    }

    /**
     * Common custom client for API calls.
     *
     * @param sessionManager   present user information for the current user.
     * @param isExternalAPIKey not used.
     *
     * @return custom client for http api calls.
     */
    public OkHttpClient getAuthenticatingHttpClient(
            SessionManager sessionManager,
            boolean isExternalAPIKey) {
        // The client is created on the first call only. Later calls return it and ignore a
        // different sessionManager argument.
        if (authenticatingHttpClient == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new AuthenticationInterceptor(sessionManager));

            // Each phase gets 60 seconds. A timeout reaches callers as SocketTimeoutException,
            // which is mapped to SERVICE_TIME_OUT.
            httpClient.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);

            authenticatingHttpClient = httpClient.build();
        }
        return authenticatingHttpClient;

    }

    /**
     * Create an instance of the service.
     *
     * @return Instance of {@link LoginService}.
     */
    public final LoginService getLoginService() {
        return getService(LoginService.class);
    }

    /**
     * Create an instance of the service.
     *
     * @return Instance of {@link UserPreferenceService}.
     */
    public final UserPreferenceService getUserPreferenceService() {
        return getService(UserPreferenceService.class);
    }

    /**
     * Get the service out of the map for the requested service class.
     *
     * @param serverClass The class for the service the we want to get an instance
     * @param <T>         The type of the service
     *
     * @return the service instance of the class
     */
    public <T> T getService(final Class<T> serverClass) {
        return getAdapterService(apiAdapter, serverClass);
    }

    /**
     * Create an instance of the service.
     *
     * @param serverClass Class of the service.
     * @param <T>         the type of the service.
     *
     * @return Instance of {@link retrofit2.Retrofit.Builder#build() Retrofit.Builder.build()}.
     */
    @SuppressWarnings("unchecked")
    protected <T> T getAdapterService(final Retrofit apiAdapter, final Class<T> serverClass) {

        // Two threads may both create a proxy here. putIfAbsent keeps only the first one stored,
        // so every caller gets the same instance.
        if (!services.containsKey(serverClass)) {
            services.putIfAbsent(serverClass, apiAdapter.create(serverClass));
        }

        // The map only ever holds an instance created for its key class, so the cast matches T.
        return (T) services.get(serverClass);
    }

    /**
     * returns the configuration of the API.
     *
     * @return the API configuration.
     */
    public ApiConfig getApiConfig() {
        return apiConfig;
    }
}
