/*
 * Shows favorite and share buttons for one knowledge-zone item, laid out vertically or
 * horizontally according to an XML attribute. Clicks do useful work only after the host has
 * supplied the item through setKzItem and its id, business unit and name through setKZProps. A
 * favorite click updates the icon, the item's preference and the KZMediatorAdhoc copy at once. It
 * then asks the server to add or remove the favorite and reverts all three if the request fails.
 * Share builds a deep link for the item and passes it to ShareUtils.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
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

public class KZActionsCell extends LinearLayout {

    /**
     * Decided before inflation; it selects which of the two layouts is inflated, so it cannot
     * change afterwards.
     */
    private boolean isVertical;
    private ImageView favoriteButton;
    private ImageView shareButton;
    /**
     * Boxed so it can be unset; the click listener treats null as not favorite, so the first click
     * adds the item.
     */
    private Boolean isFavorite;
    private KZItem currentKZItem;
    /**
     * Holds the value passed as kzUrl to setKZProps; it is the identifier sent in the add and
     * remove requests and in the share link.
     */
    private String kzItemId;
    private String kzItemName;
    private String selectedBu;

    /**
     * Cleared when a favorite request starts and set again in both its success and failure
     * callbacks, so each cell runs at most one add or remove request at a time.
     */
    private boolean favButtonEnabled = true;

    public KZActionsCell(Context context) {
        super(context);
        init(null);
    }

    public KZActionsCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public KZActionsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void setIsFavorite(Boolean isFavorite){
        this.isFavorite = isFavorite;
        favoriteButton.setImageDrawable(
                ResourcesCompat.getDrawable(getResources(),
                        isFavorite ? R.drawable.kz_fav_on : R.drawable.kz_fav_off,
                        null
                ));
    }

    public void setKzItem(KZItem kzItem) {
        currentKZItem = kzItem;
    }

    public void setKZProps(String kzUrl, String selectedBu, String kzItemName) {
        this.kzItemId = kzUrl;
        this.selectedBu = selectedBu;
        this.kzItemName = kzItemName;
    }

    private void init(AttributeSet attrs) {
        setOrientationMode(attrs);
        inflate(getContext(), isVertical ? R.layout.view_kz_actions : R.layout.view_kz_actions_horizontal, this);
        favoriteButton = findViewById(R.id.kz_fav_icon);
        shareButton = findViewById(R.id.kz_share_icon);

        ButterKnife.bind(this, this);
        favoriteButton.setOnClickListener(view -> {
            // Clicks are ignored while a request is pending or before setKzItem has supplied an
            // item.
            if(!favButtonEnabled || currentKZItem == null)
                return;
            favButtonEnabled = false;
            // The state is switched optimistically before the server call, so the icon, the
            // UserAssetPref and the mediator copy all show the new state immediately.
            if (isFavorite != null && isFavorite) {
                favoriteButton.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(),
                                R.drawable.kz_fav_off,
                                null
                        ));
                UserAssetPref userAssetPref = currentKZItem.getUserAssetPref();
                if (userAssetPref != null) {
                    userAssetPref.setFavorite(false);
                }
                // The updated item is put into KZMediatorAdhoc after every change, so the copy
                // held there matches the icon.
                KZMediatorAdhoc.getInstance().put(currentKZItem);
                isFavorite = false;
                InsightsDataManager.removeFavoriteItem(kzItemId, selectedBu, new InsightsDataManager.ItemCallback() {
                    @Override
                    public void onSuccess() {
                        favButtonEnabled = true;
                        HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(),
                                PrintOSApplication.getAppContext().getString(R.string.success_removing_item_from_favorites));
                    }

                    @Override
                    public void onFailure() {
                        // On failure the icon, preference and mediator copy are set back to
                        // favorite, undoing the optimistic removal.
                        favButtonEnabled = true;
                        HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(),
                                PrintOSApplication.getAppContext().getString(R.string.failed_to_remove_item_from_favorites));
                        favoriteButton.setImageDrawable(
                                ResourcesCompat.getDrawable(getResources(),
                                        R.drawable.kz_fav_on,
                                        null
                                ));
                        UserAssetPref userAssetPref = currentKZItem.getUserAssetPref();
                        if (userAssetPref != null) {
                            userAssetPref.setFavorite(true);
                        }
                        KZMediatorAdhoc.getInstance().put(currentKZItem);
                        isFavorite =  true;
                    }
                });

            }
            else {
                favoriteButton.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(),
                                R.drawable.kz_fav_on,
                                null
                        ));
                UserAssetPref userAssetPref = currentKZItem.getUserAssetPref();
                if (userAssetPref != null) {
                    userAssetPref.setFavorite(true);
                }
                KZMediatorAdhoc.getInstance().put(currentKZItem);
                isFavorite = true;

                InsightsDataManager.setItemFavorite(getContext(), kzItemId, selectedBu, new InsightsDataManager.ItemCallback() {
                    @Override
                    public void onSuccess() {
                        favButtonEnabled = true;
                        HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(),
                                PrintOSApplication.getAppContext().getString(R.string.success_adding_item_to_favorites));
                    }

                    @Override
                    public void onFailure() {
                        // A failed add is undone the same way, restoring the off icon and a false
                        // preference.
                        favButtonEnabled = true;
                        HPUIUtils.displayToastWithCenteredText(PrintOSApplication.getAppContext(),
                                PrintOSApplication.getAppContext().getString(R.string.failed_to_add_item_to_favorites));
                        favoriteButton.setImageDrawable(
                                ResourcesCompat.getDrawable(getResources(),
                                        R.drawable.kz_fav_off,
                                        null
                                ));
                        UserAssetPref userAssetPref = currentKZItem.getUserAssetPref();
                        if (userAssetPref != null) {
                            userAssetPref.setFavorite(false);
                        }
                        KZMediatorAdhoc.getInstance().put(currentKZItem);
                        isFavorite =  false;
                    }
                });
            }

        });
        shareButton.setOnClickListener(view -> onShareClicked());
    }

    private void setOrientationMode(AttributeSet attrs){
        // Without attributes, as from the code-only constructor, the cell is vertical. With
        // attributes, the first styleable value is read with a default of false, so an XML cell
        // that lacks it is horizontal.
        isVertical = true;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KZActionsCell, 0, 0);
            // If reading the attribute throws, isVertical keeps its default of true; the
            // TypedArray is recycled either way.
            try {
                isVertical = a.getBoolean(0, false);
            } catch (Exception e) {
            }
            finally {
                a.recycle();
            }
        }
    }

    private void onShareClicked() {
        // The finished link arrives through the shareLink callback.
        DeepLinkUtils.getShareBody(getContext(), 9, selectedBu, null, null, kzItemId, true, this::shareLink);
    }

    private void shareLink(String link) {
        // Sharing needs an Activity, so a cell whose context is not an Activity does nothing when
        // share is clicked.
        if(getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            ShareUtils.onScreenshotCreated(activity,
                    null,
                    activity.getString(R.string.corrective_actions_share_insights_kz_item, kzItemName),
                    link,
                    () -> "Knowledge zone");
        }
    }
}
