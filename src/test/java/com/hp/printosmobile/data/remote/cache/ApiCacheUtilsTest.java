/*
 * Robolectric test that signs a user in against a local backend seeded with one preferences
 * record, then drives ApiCacheUtils through the app's real preferences service. loadUnitSystems
 * collects every response getCacheAndUpdate emits, in order, so the list shows whether a cached
 * answer came before the network one. setUnitSystem edits the backend's store between loads so the
 * two answers differ. The cache id checks and the clearing run in the same test because each step
 * depends on what the earlier ones left behind.
 */
package com.hp.printosmobile.data.remote.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.hp.printosmobile.CoreTestBackend;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.services.PreferencesService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;
import retrofit2.Response;

/**
 * The API cache: the last good answer comes first and the fresh one after it, and a changed cache
 * id (the request's parameters) drops the cached answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCacheUtilsTest {

    /**
     * The same key is used to load through the cache, read the cached answer and clear it.
     */
    private static final String CACHE_KEY = "BU_PREFERENCE_CACHE_PREF_KEY";
    /**
     * Anonymous subclass, so the generic type survives erasure for Jackson.
     */
    private static final TypeReference<PreferencesData> TYPE = new TypeReference<PreferencesData>() {
    };

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        // The users entry supplies the credentials passed to sign-in. The preferences record,
        // keyed by the same userId, starts with Imperial.
        backend = CoreTestBackend.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"dana@example.com\", \"password\": \"dana-secret\","
                        + " \"user\": {\"userId\": \"u1\"}, \"context\": {\"id\": \"org-1\"}}]",
                "preferences", "[{\"userId\": \"u1\", \"general\": {\"unitSystem\": \"Imperial\"}}]"), "dana@example.com", "dana-secret");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void cachedAnswerComesFirstUntilTheCacheIdChanges() {
        // On the first load there is no cached answer, so only the network one is emitted; the
        // next assertion shows it was then stored under CACHE_KEY.
        assertEquals(List.of(PreferencesData.UnitSystem.Imperial), loadUnitSystems());
        assertEquals(PreferencesData.UnitSystem.Imperial,
                ApiCacheUtils.getCachedResponse(CACHE_KEY, TYPE).getGeneral().getUnitSystem());

        setUnitSystem("Metric");
        // After the backend switches to Metric, the stored Imperial answer is emitted first and
        // the fresh Metric one after it.
        assertEquals(List.of(PreferencesData.UnitSystem.Imperial, PreferencesData.UnitSystem.Metric), loadUnitSystems());

        // The first id recorded counts as a change; the same id again does not; a new one does.
        assertTrue(ApiCacheUtils.didCacheIDChange("PREF_CACHE_ID", "IndigoPress" + ApiCacheUtils.getListAsString(List.of("SN1", "SN2"))));
        // The test expects getListAsString of SN1 and SN2 to give "SN1,SN2", so this id equals the
        // one just recorded.
        assertFalse(ApiCacheUtils.didCacheIDChange("PREF_CACHE_ID", "IndigoPressSN1,SN2"));
        assertTrue(ApiCacheUtils.didCacheIDChange("PREF_CACHE_ID", "IndigoPressSN1"));
        ApiCacheUtils.clearApiCache(CACHE_KEY);

        // After clearing, reading the key returns null rather than a stale answer.
        assertNull(ApiCacheUtils.getCachedResponse(CACHE_KEY, TYPE));
        // With the cache empty, the load below emits only the network answer, so it yields a
        // single Imperial.
        setUnitSystem("Imperial");
        assertEquals(List.of(PreferencesData.UnitSystem.Imperial), loadUnitSystems());
    }

    private static List<PreferencesData.UnitSystem> loadUnitSystems() {
        PreferencesService service = PrintOSApplication.getApiServicesProvider().getPreferencesService();
        List<PreferencesData.UnitSystem> unitSystems = new ArrayList<>();
        // toList collects until the observable completes, and toBlocking().single() waits for that
        // one list, keeping the emission order.
        for (Response<PreferencesData> response : ApiCacheUtils.getCacheAndUpdate(service.getPreferences(), CACHE_KEY, TYPE)
                .toList().toBlocking().single()) {
            unitSystems.add(response.body().getGeneral().getUnitSystem());
        }
        return unitSystems;
    }

    private void setUnitSystem(String unitSystem) {
        synchronized (backend.store()) {
            // The record is looked up by userId and its general object is changed in place, so the
            // next request reads the new value.
            ObjectNode entry = backend.store().find("preferences", "userId", "u1");
            ((ObjectNode) entry.get("general")).put("unitSystem", unitSystem);
        }
    }
}
