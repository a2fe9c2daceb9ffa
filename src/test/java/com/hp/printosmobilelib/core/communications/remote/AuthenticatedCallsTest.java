package com.hp.printosmobilelib.core.communications.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobilelib.core.communications.remote.hpid.HPIDPlatform;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import backendstandin.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import rx.Observable;

/**
 * The library's authenticated calls as the app makes them: services from ApiClientFactory against the
 * backend stand-in on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatedCallsTest {

    /** A path that needs a session and is not excluded from session validation. */
    interface UsersService {
        /**
         * Both methods hit the same path. getUser gets the parsed user wrapped in a Response, and
         * getUserBody gets the raw body, so the tests can see how each form reaches the caller.
         */
        @GET("api/aaa/v4/users")
        Observable<Response<UserData.User>> getUser();

        @GET("api/aaa/v4/users")
        Observable<ResponseBody> getUserBody();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application application;
    private Backend backend;
    private ApiClientFactory factory;
    private SessionManager sessionManager;

    @Before
    public void setUp() throws Exception {
        // The userName and password are the credentials signIn sends. The user and context parts
        // are what login and validate answer, checked below as "Ann" and "org-1".
        Files.writeString(folder.getRoot().toPath().resolve("users.json"), "[{\"userName\": \"ann@example.com\","
                + " \"password\": \"secret-1\", \"user\": {\"userId\": \"u-1\", \"firstName\": \"Ann\"},"
                + " \"context\": {\"id\": \"org-1\", \"name\": \"Ann's print shop\"}}]");
        backend = Backend.start(0, folder.getRoot().toPath());
        application = ApplicationProvider.getApplicationContext();
        sessionManager = SessionManager.getInstance(application);
        // The session state comes from getInstance, so the cookie and the last validation time are
        // reset here. Each test then starts with no session, whatever an earlier test stored.
        sessionManager.saveCookie(null);
        sessionManager.setLastValidationTime(0);
        factory = new ApiClientFactory(application, new ApiConfig(HPIDPlatform.STAGING, backend.url()), false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Posts the credentials of the users.json record with the given password and blocks until the
     * first response arrives.
     */
    private Response<UserData> signIn(String password) {
        Map<String, String> credentials = new HashMap<>();
        credentials.put("login", "ann@example.com");
        credentials.put("password", password);
        return factory.getLoginService().login(credentials).toBlocking().first();
    }

    @Test
    public void signInStoresTheSessionHeadersAndSendsThemOnTheNextCall() {
        assertEquals("Ann", signIn("secret-1").body().getUser().getFirstName());
        assertTrue(sessionManager.getCookie().startsWith("Indigo-SmS-Auth-Token="));
        assertTrue(sessionManager.getXSRFToken().length() > 0);

        // validate is sent without credentials, so its answer naming org-1 shows that the cookie
        // and XSRF token stored at sign-in went out with it.
        Response<UserData> validation = factory.getLoginService().validate().toBlocking().first();

        assertEquals("org-1", validation.body().getContext().getId());
    }

    @Test
    public void aCallThatNeedsASessionFailsBeforeTheNetworkWithoutOne() {
        try {
            // No sign-in has happened, so the cookie is null. The UNEXPECTED kind expected below
            // marks a refusal raised by the library rather than an answer from the backend.
            factory.getService(UsersService.class).getUser().toBlocking().first();
            fail("a call without a session must fail");
        } catch (APIException e) {
            assertEquals(APIException.Kind.UNEXPECTED, e.getKind());
        }
    }

    @Test
    public void aCallAnsweringAPlainBodyHandsItsWholeTextToTheCaller() throws Exception {
        signIn("secret-1");

        ResponseBody body = factory.getService(UsersService.class).getUserBody().toBlocking().first();

        assertTrue(body.string().contains("\"firstName\":\"Ann\""));
    }

    @Test
    public void anUnauthorizedAnswerSendsTheRenewalBroadcastOnceWithinItsInterval() {
        signIn("secret-1");
        backend.expireSessions();
        UsersService service = factory.getService(UsersService.class);
        // Two refused calls in a row. Each must fail as UNAUTHORIZED, and the count below checks
        // that only one renewal broadcast follows.
        for (int i = 0; i < 2; i++) {
            try {
                service.getUser().toBlocking().first();
                fail("an expired session must be refused");
            } catch (APIException e) {
                assertEquals(APIException.Kind.UNAUTHORIZED, e.getKind());
            }
        }

        int broadcasts = 0;
        for (Intent intent : shadowOf(application).getBroadcastIntents()) {
            if (AuthenticationInterceptor.AUTHENTICATOR_INTENT_ACTION.equals(intent.getAction())) {
                broadcasts++;
            }
        }
        // Exactly one broadcast for two unauthorized answers, because both fall within one renewal
        // interval.
        assertEquals(1, broadcasts);
    }
}
