/*
 * Fills in the invites banner page and routes taps on it to the pager callback. build binds the
 * annotated fields to the page view, sets the click listener and then calls display. display reads
 * settings from the shared preferences, counts suggested contacts still waiting for an invite, and
 * picks the image, the texts and which of two layouts is visible. display writes to the bound
 * views, so it can only run after build has bound them.
 */
package com.hp.printosmobile.presentation.modules.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.invites.InviteContactViewModel;
import com.hp.printosmobile.presentation.modules.invites.InviteUtils;
import com.hp.printosmobile.presentation.modules.invites.InvitesListFragment;

import java.util.List;

public class InvitesBannerBuilder {

    /**
     * Layout root of the invites banner; it is bound but not read in this class.
     */
    @BindView(R.id.banner_invites_view)
    View bannerView;

    @BindView(R.id.banner_image)
    ImageView bannerImage;

    /**
     * Shown only when coins are displayed and more than one suggested contact is waiting; holds
     * the combined coin total and the contact count.
     */
    @BindView(R.id.banner_text_main_with_suggested)
    TextView bannerTextForSuggested;

    /**
     * Layout shown in every other case; its visibility is always the opposite of the suggested
     * text.
     */
    @BindView(R.id.banner_view_without_suggested)
    View bannerRegularView;

    @BindView(R.id.banner_text_main)
    TextView bannerTextMain;

    @BindView(R.id.banner_text_description)
    TextView bannerTextDescription;

    /**
     * The callback may be null, and a tap is then ignored. Binding must come first because display
     * writes to the bound views.
     */
    public void build(View view, BannerPagerAdapter.BannerPagerAdapterCallback callback) {
        ButterKnife.bind(this, view);

        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onInvitesClicked();
            }
        });

        display();
    }

    private void display() {
        Context context = PrintOSApplication.getAppContext();
        boolean isInviteCoinEnabled = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isInvitesCoinEnabled();
        // Stays 0 when invite coins are off, which forces the single-layout branch below.
        int toBeInvited = 0;

        if (isInviteCoinEnabled) {
            // A null or empty list leaves the count at 0; only contacts in TO_BE_INVITED status
            // are counted.
            List<InviteContactViewModel> contactViewModelList = InviteUtils.getContacts(InvitesListFragment.InvitesType.SUGGESTED);
            if (contactViewModelList != null && !contactViewModelList.isEmpty()) {
                for (InviteContactViewModel inviteContactViewModel : contactViewModelList) {
                    if (inviteContactViewModel.getInviteStatus() == InviteContactViewModel.InviteStatus.TO_BE_INVITED) {
                        toBeInvited++;
                    }
                }
            }
        }

        int coinsPerInvite = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getBeatCoinsPerInvite();
        boolean hasIndigoGBU = PrintOSPreferences.getInstance(context).hasIndigoGBU();
        boolean isHpOrg = PrintOSPreferences.getInstance(context).isHPOrg();
        // Coins are advertised only when invite coins are enabled, the organisation qualifies by
        // either flag, and the app allows coins at all.
        boolean shouldDisplayInviteCoin = isInviteCoinEnabled && (hasIndigoGBU || isHpOrg)
                        && PrintOSPreferences.getInstance().getAppAllowsCoins();

        bannerImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
                shouldDisplayInviteCoin ? R.drawable.get_coins : R.drawable.share_joy, null));

        String textMain = shouldDisplayInviteCoin ? context.getString(R.string.invites_text_main_with_coins) :
                context.getString(R.string.invites_text_main_without_coins);
        bannerTextMain.setText(textMain);

        // Set on every call even while hidden; for example, 10 coins per invite and 3 waiting
        // contacts format the string with 30 and 3.
        bannerTextForSuggested.setText(context.getString(R.string.invites_contact_invite_x_contacts, coinsPerInvite * toBeInvited,
                toBeInvited));

        // One condition drives all three views. With coins shown and 3 contacts waiting, the
        // regular layout and the description are hidden and the suggested text shows; with 1 or 0
        // waiting, the reverse.
        bannerRegularView.setVisibility(shouldDisplayInviteCoin && toBeInvited > 1 ? View.GONE : View.VISIBLE);
        bannerTextForSuggested.setVisibility(shouldDisplayInviteCoin && toBeInvited > 1 ? View.VISIBLE : View.GONE);
        bannerTextDescription.setVisibility(shouldDisplayInviteCoin && toBeInvited > 1 ? View.GONE : View.VISIBLE);

        // Math.max keeps the advertised amount at one invite's worth or more: with 10 coins per
        // invite and 0 waiting, the text gets 10 rather than 0.
        String textDescription = shouldDisplayInviteCoin ? context.getString(R.string.invites_text_description_with_coins,
                coinsPerInvite * Math.max(toBeInvited, 1)) : context.getString(R.string.invites_text_description_without_coins);

        bannerTextDescription.setText(textDescription);

    }
}
