/*
 * Shows the like, dislike, favorite and share icons under a knowledge-zone item and turns taps on
 * them into rating, favorite and share requests. The host passes in the item and its id, business
 * unit and name through setKzItem and setKZProps, then the current state through setIsFavorite and
 * setIsLiked. The like, dislike and favorite handlers dereference currentKZItem, so it must be set
 * before the user can tap. Each of those taps updates the icons, the item's user asset pref and
 * the KZMediatorAdhoc copy at once, then sends the request through InsightsDataManager and
 * restores the earlier state if the callback reports failure. Sharing asks DeepLinkUtils for a
 * link and hands it to ShareUtils.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.kzfooter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.remote.models.kz.UserAssetPref;
import com.hp.printosmobile.presentation.modules.insights.InsightsDataManager;
import com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown.KZMediatorAdhoc;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ShareUtils;

public class KZFooter extends LinearLayout {
    /**
     * Ratings run from 0 to 5, but RATE_POOR and RATE_FAIR are also reused as the liked (1) and
     * disliked (2) codes stored in isLiked.
     */
    private static final int RATE_NONE = 0;
    private static final int RATE_POOR = 1;
    private static final int RATE_FAIR = 2;
    private static final int RATE_AVERAGE = 3;
    private static final int RATE_GOOD = 4;
    private static final int RATE_EXCELLENT = 5;
    // Like state: 0 = none, 1 = liked, 2 = disliked
    private int isLiked = RATE_NONE;
    /**
     * Null counts as not favorite, both in setIsFavorite and in the click handler, so a tap on an
     * unknown state adds the item.
     */
    Boolean isFavorite;
    /**
     * Cleared on tap and set again only inside the request callback, so at most one favorite
     * request is in flight per footer.
     */
    boolean favButtonEnabled = true;
    KZItem currentKZItem;
    private ImageView likeButton;
    private ImageView dislikeButton;
    ImageView favoriteButton;
    private ImageView shareButton;
    /**
     * Snapshot of isLiked taken just before an optimistic change and read by onFailure to restore
     * it; like and dislike share this one field.
     */
    int isLikedOriginalState;
    /**
     * Last raw rating given to setIsLiked; the click handlers copy it into the pref right after
     * calling setIsLiked.
     */
    private int itemRating;
    /**
     * Together with dislikeClicked, marks which button is already selected so that tapping it
     * again sends nothing.
     */
    private boolean likeClicked;
    /**
     * Field initializers run after super(context), so getContext() already returns the context
     * here; the like and dislike buttons share this one animation.
     */
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.animator.scale);
    private boolean dislikeClicked;
    private String kzItemId;
    private String kzItemName;
    private String selectedBu;


    public KZFooter(Context context) {
        super(context);
        init();
    }

    public KZFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KZFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Records the state and swaps the icon without sending any request, so the host can call it to
     * show stored data.
     */
    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
        int imageRes = isFavorite !=null && isFavorite ? R.drawable.favorite_active : R.drawable.favorite;
        favoriteButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), imageRes, null));
    }

    public void setKzItem(KZItem kzItem) {
        this.currentKZItem = kzItem;
    }

    /**
     * Maps the 1 to 5 rating onto three states: setIsLiked(2) gives isLiked 2 with dislike
     * selected, setIsLiked(4) gives isLiked 1 with like selected, and setIsLiked(0) clears both.
     * Any other value, such as 7, only updates itemRating and leaves icons and flags as they were.
     */
    public void setIsLiked(int rating) {
        itemRating = rating;
        if (rating == RATE_POOR || rating == RATE_FAIR) {
            isLiked = RATE_FAIR;
            likeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.icon_like_idle, null));
            dislikeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.icon_like_not_selected, null));
            dislikeClicked = true;
            likeClicked = false;
        } else if ((rating == RATE_AVERAGE || rating == RATE_GOOD || rating == RATE_EXCELLENT)) {
            isLiked = RATE_POOR;
            likeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.icon_like_selected, null));
            dislikeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.icon_like_not_idle, null));
            likeClicked = true;
            dislikeClicked = false;
        } else if (rating == RATE_NONE) {
            isLiked = RATE_NONE;
            likeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.icon_like_idle, null));
            dislikeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.icon_like_not_idle, null));
            dislikeClicked = false;
            likeClicked = false;
        }
    }

    /**
     * Supplies the id and business unit sent with every request, plus the name used in the share
     * text.
     */
    public void setKZProps(String kzItemId, String selectedBu, String kzItemName) {
        this.kzItemId = kzItemId;
        this.selectedBu = selectedBu;
        this.kzItemName = kzItemName;
    }

    private void init() {
        // The layout must be inflated into this view before the findViewById calls below can find
        // the icons.
        inflate(getContext(), R.layout.view_kz_footer, this);

        likeButton = (ImageView)findViewById(R.id.kz_like_icon);
        dislikeButton = (ImageView)findViewById(R.id.kz_dislike_icon);
        favoriteButton = (ImageView)findViewById(R.id.kz_fav_icon);
        shareButton = (ImageView)findViewById(R.id.kz_share_icon);

        ButterKnife.bind(this, this);

        // The icon, pref, mediator and isFavorite flip before the network call; the matching
        // onFailure puts all four back.
        favoriteButton.setOnClickListener(v -> {
                // Ignore clicks while a favorite request is in progress
            if(favButtonEnabled) {
                favButtonEnabled = false;
                // An item that is currently a favorite is removed; any other state, null included,
                // goes to the add branch below.
                if (isFavorite != null && isFavorite) {
                        favoriteButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.favorite, null));

                        UserAssetPref pref = currentKZItem.getUserAssetPref();
                        if (pref != null)
                            pref.setFavorite(false);
                        // The changed item is pushed to the mediator before the request and again
                        // in onFailure after reverting, so the mediator's copy follows the icon.
                        KZMediatorAdhoc.getInstance().put(currentKZItem);
                        isFavorite = false;

                        InsightsDataManager.removeFavoriteItem(kzItemId, selectedBu, new InsightsDataManager.ItemCallback() {
                            @Override
                            public void onSuccess() {
                                favButtonEnabled = true;
                                HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.success_removing_item_from_favorites));
                            }

                            @Override
                            public void onFailure() {
                                favButtonEnabled = true;
                                HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.failed_to_remove_item_from_favorites));
                                // if failed revert UI change
                                favoriteButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.favorite_active, null));

                                // Undoes the optimistic removal so the item shows and is stored as
                                // a favorite again.
                                UserAssetPref pref = currentKZItem.getUserAssetPref();
                                if (pref != null)
                                    pref.setFavorite(true);
                                KZMediatorAdhoc.getInstance().put(currentKZItem);
                                isFavorite = true;
                            }
                        });
                    } else {
                        favoriteButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.favorite_active, null));

                        // Same optimistic pattern as removal, mirrored: marks favorite first and
                        // undoes it in onFailure.
                        UserAssetPref pref = currentKZItem.getUserAssetPref();
                        if (pref != null)
                            pref.setFavorite(true);
                        KZMediatorAdhoc.getInstance().put(currentKZItem);
                        isFavorite = true;
                        InsightsDataManager.setItemFavorite(getContext(), kzItemId, selectedBu, new InsightsDataManager.ItemCallback() {
                            @Override
                            public void onSuccess() {
                                favButtonEnabled = true;
                                HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.success_adding_item_to_favorites));
                            }

                            @Override
                            public void onFailure() {
                                favButtonEnabled = true;
                                HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.failed_to_add_item_to_favorites));
                                // if failed revert UI change
                                favoriteButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.favorite, null));

                                // Undoes the optimistic add so the item shows and is stored as not
                                // a favorite again.
                                UserAssetPref pref = currentKZItem.getUserAssetPref();
                                if (pref != null)
                                    pref.setFavorite(false);
                                KZMediatorAdhoc.getInstance().put(currentKZItem);
                                isFavorite = false;
                            }
                        });
                    }
                }
            });

        likeButton.setOnClickListener(v -> {
                // Skips the tap when the item is already liked, either through isLiked being 1 or
                // likeClicked being true.
                if (isLiked != RATE_POOR && !likeClicked) {
                    likeButton.startAnimation(animation);
                    isLikedOriginalState = isLiked;
                    // A like always sends 5; setIsLiked(5) also sets itemRating to 5, so the pref
                    // gets the same value that is sent.
                    int rating = RATE_EXCELLENT;
                    setIsLiked(RATE_EXCELLENT);
                    UserAssetPref pref = currentKZItem.getUserAssetPref();
                    if (pref != null)
                        pref.setRating(itemRating);
                    KZMediatorAdhoc.getInstance().put(currentKZItem);
                    // onSuccess does nothing because the UI already shows the new state.
                    InsightsDataManager.rateItem(kzItemId, selectedBu, rating, new InsightsDataManager.ItemCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure() {
                            // Rebuilds the earlier state from the snapshot: liked (1) is restored
                            // with rating 5, disliked (2) with rating 1, and none (0) with 0, so
                            // the pref no longer holds the rating the user first had.
                            int origRating = RATE_NONE;
                            if (isLikedOriginalState == RATE_POOR) {
                                setIsLiked(RATE_EXCELLENT);
                                origRating = RATE_EXCELLENT;
                            } else if (isLikedOriginalState == RATE_NONE) {
                                setIsLiked(RATE_NONE);
                                origRating = RATE_NONE;
                            } else if (isLikedOriginalState == RATE_FAIR) {
                                setIsLiked(RATE_POOR);
                                origRating = RATE_POOR;
                            }
                            UserAssetPref pref = currentKZItem.getUserAssetPref();
                            if (pref != null)
                                pref.setRating(origRating);
                            KZMediatorAdhoc.getInstance().put(currentKZItem);
                            HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.failed_to_like_item));
                        }
                    });
                }
        });

        dislikeButton.setOnClickListener(v -> {
            // Skips the tap when the item is already disliked, either through isLiked being 2 or
            // dislikeClicked being true.
            if (isLiked != RATE_FAIR && !dislikeClicked) {
                dislikeButton.startAnimation(animation);
                isLikedOriginalState = isLiked;
                // A dislike always sends 1, which setIsLiked also stores in itemRating before the
                // pref is written.
                int rating = RATE_POOR;
                setIsLiked(RATE_POOR);
                UserAssetPref pref = currentKZItem.getUserAssetPref();
                if (pref != null)
                    pref.setRating(itemRating);
                KZMediatorAdhoc.getInstance().put(currentKZItem);
                InsightsDataManager.rateItem(kzItemId, selectedBu, rating, new InsightsDataManager.ItemCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                        // Same restore mapping as the like handler; only the failure toast
                        // differs.
                        int origRating = RATE_NONE;
                        if (isLikedOriginalState == RATE_POOR) {
                            setIsLiked(RATE_EXCELLENT);
                            origRating = RATE_EXCELLENT;
                        } else if (isLikedOriginalState == RATE_NONE) {
                            setIsLiked(RATE_NONE);
                            origRating = RATE_NONE;
                        } else if (isLikedOriginalState == RATE_FAIR) {
                            setIsLiked(RATE_POOR);
                            origRating = RATE_POOR;
                        }
                        UserAssetPref pref = currentKZItem.getUserAssetPref();
                        if (pref != null)
                            pref.setRating(origRating);
                        KZMediatorAdhoc.getInstance().put(currentKZItem);
                        HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.failed_to_dislike_item));
                    }
                });
            }
        });

        shareButton.setOnClickListener(v -> onShareClicked());
    }

    private void onShareClicked() {
        // The link is built asynchronously and delivered to shareLink through the method
        // reference.
        DeepLinkUtils.getShareBody(getContext(), 9, selectedBu, null, null, kzItemId, true, this::shareLink);
    }

    private void shareLink(String link) {
        // The share sheet needs an Activity; with any other context the link is dropped and
        // nothing is shown.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // The item name is filled into the share text, so setKZProps must run before sharing
            // for the text to carry a name.
            ShareUtils.onScreenshotCreated(
                    activity,
                    null,
                    activity.getString(R.string.corrective_actions_share_insights_kz_item, kzItemName),
                    link,
                    () -> "Knowledge zone");
        }
    }


}
