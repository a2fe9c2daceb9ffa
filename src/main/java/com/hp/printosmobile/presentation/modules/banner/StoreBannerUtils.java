/*
 * Keeps app-wide, static knowledge of the user's store account and coin balance, and tells
 * registered observers when it changes. init attaches the anonymous view to a coins presenter and
 * asks for the balance. The view callbacks set the state and balance and then notify observers.
 * Until the first callback the state is null, which the banner treats as unknown. Observers get
 * one call when they register and one on each later notify.
 */
package com.hp.printosmobile.presentation.modules.banner;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.coins.BeatCoinsPresenter;
import com.hp.printosmobile.presentation.modules.coins.BeatCoinsView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.List;

public class StoreBannerUtils {

    private static final String TAG = "StoreBannerUtils";
    /**
     * Null means no balance is known, and hasStoreAccount needs it set.
     */
    private static Integer balance = null;
    private static StoreAccountState state;
    private static BeatCoinsPresenter<BeatCoinsView> presenter = new BeatCoinsPresenter<>();
    private static List<StoreBannerObserver> observers = new ArrayList<>();

    private static BeatCoinsView beatCoinsView = new BeatCoinsView() {
        // Marks that the pending claim is the one-coin probe, so its success triggers the
        // reversing claim.
        boolean deduct = false;

        @Override
        public void onGettingBalanceSuccess(int newBalance) {
            state = StoreAccountState.HAS_ACCOUNT;
            PrintOSPreferences.getInstance().setHasStoreAccount(true);
            balance = newBalance;
            StoreBannerUtils.updateObservers();
        }

        @Override
        public void onGettingBalanceFail() {
            state = StoreAccountState.API_FAILURE;

            // If getting the balance fails, claim one coin as a probe; when that succeeds
            // the coin is deducted again and the account is treated as having a zero balance.
            deduct = true;
            presenter.claimCoins(BeatCoinsPresenter.BeatCoinsMode.RANKING_LEADERBOARD, 1, false);
        }

        @Override
        public void onCreateAccountSelected() {

        }

        @Override
        public void onCancelCreateAccountSelected() {

        }

        @Override
        public void onClaimCoinsSucceeded() {
            state = StoreAccountState.HAS_ACCOUNT;
            if (deduct) {
                deduct = false;
                presenter.claimCoins(BeatCoinsPresenter.BeatCoinsMode.RANKING_LEADERBOARD, -1, true);
                // The balance is set to 0 without waiting for the result of the reversing claim.
                balance = 0;
                StoreBannerUtils.updateObservers();
            }
        }

        @Override
        public void onClaimCoinsFailed() {
            // Moves the state back to unknown, so the banner keeps its layout defaults.
            state = StoreAccountState.API_FAILURE;
            StoreBannerUtils.updateObservers();
        }

        @Override
        public void onStoreAccountNotFound() {
            state = StoreAccountState.NO_ACCOUNT;
            PrintOSPreferences.getInstance().setHasStoreAccount(false);
            // Clearing the balance keeps hasStoreAccount false even if a balance was known
            // earlier.
            balance = null;
            StoreBannerUtils.updateObservers();
        }

        @Override
        public void onError(APIException exception, String cause) {

        }
    };

    /**
     * Each call attaches the view again and requests a fresh balance; observers get no data before
     * one of the callbacks runs.
     */
    public static void init() {
        presenter.attachView(beatCoinsView);
        presenter.getBalance();
    }

    /**
     * Changes only the cached value: the state is untouched and observers are not notified.
     */
    public static void setBalance(Integer balance) {
        StoreBannerUtils.balance = balance;
    }

    public static void addObserver(StoreBannerObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        // Duplicates are not added, but both branches refresh the observer at once so it can
        // render the current state.
        if (!observers.contains(observer)) {
            observers.add(observer);
            observer.updateStoreBannerObserver();
        } else {
            observer.updateStoreBannerObserver();
        }
    }

    public static void removeObserver(StoreBannerObserver observer) {
        if (observers == null) {
            return;
        }
        observers.remove(observer);
    }

    /**
     * Called synchronously from the callbacks; observers read the static getters to redraw.
     */
    public static void updateObservers() {
        if (observers == null) {
            return;
        }

        for (StoreBannerObserver observer : observers) {
            observer.updateStoreBannerObserver();
        }
    }

    public static Integer getBalance() {
        return balance;
    }

    public static StoreAccountState getState() {
        return state;
    }

    /**
     * Both conditions are needed: HAS_ACCOUNT with a null balance still counts as no account.
     */
    public static boolean hasStoreAccount() {
        return getBalance() != null && getState() == StoreAccountState.HAS_ACCOUNT;
    }

    static boolean isStoreAccountStateUnknown() {
        return getState() == null || getState() == StoreAccountState.API_FAILURE;
    }

    public enum StoreAccountState {
        /**
         * Each constant carries a string equal to its own name.
         */
        HAS_ACCOUNT("HAS_ACCOUNT"),
        NO_ACCOUNT("NO_ACCOUNT"),
        API_FAILURE("API_FAILURE");

        private final String state;

        StoreAccountState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

    }

    public interface StoreBannerObserver {
        void updateStoreBannerObserver();

    }


}
