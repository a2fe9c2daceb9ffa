/*
 * Tests PBStoreRepository.INSTANCE and PBStoreViewModel against a backend started by
 * MenuTestSupport.startSignedIn, signed in as user-1. The coin accounts file holds either a
 * 30-coin account for that user or none. A test loads the balance into the repository's LiveData,
 * collects coins through a new view model and waits until its status leaves UNKNOWN. It then
 * checks the status, the balance stored on the backend, the reloaded LiveData and which source the
 * preferences mark as claimed. Teardown stops the backend only if a test started it.
 */
package com.hp.printosmobile.presentation.modules.pbstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

/**
 * The beat-coins store as the games use it: coins a game awards are collected into the user's
 * store account and the balance is read again; a user without a store account is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class PBStoreTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        // backend stays null when startSignedIn throws before returning, and the test then fails
        // on that error instead.
        if (backend != null) {
            backend.stop();
        }
    }

    private int heldBalance() {
        // Reads the backend's own record rather than the app's copy, so it shows what collecting
        // actually wrote.
        return backend.store().find("coin_accounts", "userId", "user-1").path("balance").asInt();
    }

    @Test
    public void collectAGamesCoinsAndSeeTheNewBalance() throws Exception {
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(),
                Map.of("coin_accounts", "[{\"userId\": \"user-1\", \"balance\": 30}]"));
        PBStoreRepository.INSTANCE.loadBalance();
        // Written as Integer.valueOf(30).equals(...) so that a null value before the load finishes
        // keeps the loop waiting instead of throwing.
        MenuTestSupport.waitFor(() -> Integer.valueOf(30).equals(PBStoreRepository.INSTANCE.getBalance().getValue()));
        assertTrue(PBStoreRepository.INSTANCE.hasStoreAccount());

        PBStoreViewModel viewModel = new PBStoreViewModel();
        // Twenty coins on a balance of 30 should leave 50, first on the backend and then in the
        // repository's LiveData.
        viewModel.collectCoins(20, PBStoreViewModel.CollectCoinsSource.DAILY_QUIZ);
        MenuTestSupport.waitFor(() -> viewModel.getCollectCoinsStatus().getValue() != PBStoreViewModel.CollectCoinsStatus.UNKNOWN);

        assertEquals(PBStoreViewModel.CollectCoinsStatus.SUCCESS, viewModel.getCollectCoinsStatus().getValue());
        assertEquals(50, heldBalance());
        // The LiveData reaches 50 only after the balance is read again following the collection,
        // so it is awaited rather than asserted at once.
        MenuTestSupport.waitFor(() -> Integer.valueOf(50).equals(PBStoreRepository.INSTANCE.getBalance().getValue()));
        // Only the source that was collected is marked claimed; WEEKLY_QUEST stays unclaimed.
        assertTrue(PrintOSPreferences.getInstance().isBeatCoinsClaimed(PBStoreViewModel.CollectCoinsSource.DAILY_QUIZ));
        assertFalse(PrintOSPreferences.getInstance().isBeatCoinsClaimed(PBStoreViewModel.CollectCoinsSource.WEEKLY_QUEST));
    }

    @Test
    public void withoutAStoreAccountNothingIsCollected() throws Exception {
        // An empty account list means user-1 has no store account.
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of("coin_accounts", "[]"));
        PBStoreRepository.INSTANCE.loadBalance();
        // The load is under way first (the flag is posted to the main thread), then done.
        shadowOf(Looper.getMainLooper()).idle();
        // Boolean.FALSE.equals keeps waiting both while the flag is still null and while it is
        // true.
        MenuTestSupport.waitFor(() -> Boolean.FALSE.equals(PBStoreRepository.INSTANCE.getBalanceLoading().getValue()));
        assertFalse(PBStoreRepository.INSTANCE.hasStoreAccount());
        assertFalse(PrintOSPreferences.getInstance().hasStoreAccount());
        // Without an account the balance is published as 0, not left null.
        assertEquals(Integer.valueOf(0), PBStoreRepository.INSTANCE.getBalance().getValue());

        PBStoreViewModel viewModel = new PBStoreViewModel();
        viewModel.collectCoins(20, PBStoreViewModel.CollectCoinsSource.WEEKLY_QUEST);
        MenuTestSupport.waitFor(() -> viewModel.getCollectCoinsStatus().getValue() != PBStoreViewModel.CollectCoinsStatus.UNKNOWN);
        // Without an account the status is NO_ACCOUNT_FOUND and the source is not marked claimed.
        assertEquals(PBStoreViewModel.CollectCoinsStatus.NO_ACCOUNT_FOUND, viewModel.getCollectCoinsStatus().getValue());
        assertFalse(PrintOSPreferences.getInstance().isBeatCoinsClaimed(PBStoreViewModel.CollectCoinsSource.WEEKLY_QUEST));
    }
}
