/*
 * Shows one KZItem in the base panel with the panel header hidden. A tap on the info area becomes
 * an event carrying the item and the unit given at construction. updateViewModel fills the texts
 * and gives the actions cell the item's id, the unit's kz name and the title. It marks the item as
 * a favourite from the user's asset preference.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import android.app.Activity;
import android.text.Spannable;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.remote.models.kz.UserAssetPref;
import com.hp.printosmobile.databinding.KzItemCardBinding;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.insights.events.KZBaseCardClickedEvent;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

/**
 * The card of one knowledge-zone item: its title and description, and the favourite and share
 * actions. Tapping the card posts KZBaseCardClickedEvent, and the screen showing it opens the item.
 */
public class KZDefaultView extends PrintOSPanelView<KZItem> {

    /**
     * Fixed at construction and may be null. In that case the actions cell gets a null kz name.
     */
    private final BusinessUnitEnum businessUnit;
    private KzItemCardBinding binding;

    public KZDefaultView(Activity activity, BusinessUnitEnum businessUnit) {
        super(activity);
        this.businessUnit = businessUnit;
        // Full width in a list that adds the card without layout params (the favourites' list).
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getContentView() {
        return R.layout.kz_item_card;
    }

    @Override
    public void bindViews() {
        binding = KzItemCardBinding.bind(getView());
        binding.infoLl.setOnClickListener(view -> onItemClicked());
    }

    private void onItemClicked() {
        KZItem kzItem = getViewModel();
        // Items without an id post no event.
        if (kzItem != null && kzItem.getId() != null) {
            new KZBaseCardClickedEvent(kzItem, businessUnit).selfPost();
        }
    }

    @Override
    public Spannable getTitleSpannable() {
        // Null is returned because showPanelHeader hides the header.
        return null;
    }

    @Override
    protected String getEmptyCardText() {
        return "";
    }

    @Override
    protected boolean showPanelHeader() {
        return false;
    }

    @Override
    public void updateViewModel(KZItem kzItem) {
        setViewModel(kzItem);
        // A null item is stored, but the views keep the texts of the previous item.
        if (kzItem == null) {
            return;
        }
        binding.titleTv.setText(kzItem.getTitle());
        binding.descriptionTv.setText(kzItem.getDescription());
        binding.kzActionsCell.setKzItem(kzItem);
        binding.kzActionsCell.setKZProps(kzItem.getId(), businessUnit == null ? null : businessUnit.getKzName(),
                kzItem.getTitle());
        UserAssetPref userAssetPref = kzItem.getUserAssetPref();
        binding.kzActionsCell.setIsFavorite(userAssetPref != null && userAssetPref.isFavorite());
    }
}
