/*
 * Renders the store banner page from the account state cached in StoreBannerUtils and forwards
 * taps to the pager callback. build binds the fields, fills them once through display, and then
 * sets the listener. While the state is unknown, display leaves the views untouched. Otherwise it
 * shows either the balance with the number enlarged and bold, or the no-account text, each with a
 * matching button label.
 */
package com.hp.printosmobile.presentation.modules.banner;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

public class StoreBannerBuilder {

    @BindView(R.id.banner_store_view)
    View bannerView;

    @BindView(R.id.banner_image)
    ImageView bannerImage;

    @BindView(R.id.banner_text)
    TextView bannerText;

    @BindView(R.id.banner_button)
    TextView bannerButton;

    public void build(View view, Context context, BannerPagerAdapter.BannerPagerAdapterCallback callback) {
        ButterKnife.bind(this, view);
        display(context);
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onStoreBannerClicked();
            }
        });
    }

    private void display(Context context) {
        // Covers both cases, no answer yet and a failed request; the layout's own defaults stay
        // visible in both.
        if (StoreBannerUtils.isStoreAccountStateUnknown()) {
            return;
        }

        boolean hasStoreAccount = StoreBannerUtils.hasStoreAccount();

        Spannable spannable;
        if (hasStoreAccount) {
            // The balance is non-null here because hasStoreAccount requires it.
            String balance = HPLocaleUtils.getLocalizedValue(StoreBannerUtils.getBalance());
            String originalString = context.getString(R.string.store_banner_has_coins_text, balance);

            /*highlight coins amount*/
            int start = originalString.indexOf(balance);
            // The span bounds cover the formatted balance where it first appears; for example, a
            // five-character balance found at index 9 gives 9 to 14, with the end exclusive.
            int end = start + balance.length();
            spannable = new SpannableString(originalString);
            // Both spans share the same range: 1.3 times the surrounding text size, plus the bold
            // typeface.
            spannable.setSpan(new RelativeSizeSpan(1.3f), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD)),
                    start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannable = new SpannableString(context.getString(R.string.store_banner_without_coins_text));
        }
        bannerText.setText(spannable);
        bannerButton.setText(hasStoreAccount ? R.string.store_banner_has_coins_button_text :
                R.string.store_banner_without_coins_button_text);
    }
}
