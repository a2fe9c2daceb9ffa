/*
 * Wires a tap on the marketplace banner page to the pager callback and ignores taps when the
 * callback is null; this class has no annotated fields for the bind call to fill.
 */
package com.hp.printosmobile.presentation.modules.banner;

import android.view.View;

import butterknife.ButterKnife;

public class MarketPlaceBannerBuilder {

    public void build(View view, BannerPagerAdapter.BannerPagerAdapterCallback callback) {
        ButterKnife.bind(this, view);
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onMarketplaceBannerClicked();
            }
        });
    }
}
