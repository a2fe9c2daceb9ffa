package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.CoinsStoreData;
import com.hp.printosmobile.data.remote.models.LoginBeatCoinData;
import com.hp.printosmobile.data.remote.models.SendCoinsResponseBody;
import com.hp.printosmobile.data.remote.models.TransferCoinsData;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The user's beat-coins store account.
 */
public interface PBStoreService {

    /**
     * The coins balance; an INVALID error means the user has no store account.
     */
    @GET(ApiConstants.PB_STORE_BALANCE_API)
    Observable<Response<Integer>> getBalance();

    @POST(ApiConstants.PB_STORE_COLLECT_COINS)
    Observable<Response<CoinsStoreData>> collectCoins(@Body CoinsStoreData coinsStoreData);

    /**
     * Sends coins from the user's balance to a colleague (recognition).
     */
    @POST(ApiConstants.PB_STORE_TRANSFER_COINS)
    Observable<Response<SendCoinsResponseBody>> transferCoins(@Body TransferCoinsData transferCoinsData);

    /**
     * The beat coins the user earned by signing in after an invitation, if any.
     */
    @GET(ApiConstants.INVITES_BEAT_COINS_API)
    Observable<Response<LoginBeatCoinData>> getInviteBeatCoinsOnLogin();
}
