/*
 * Renders each suggested user in the mention dropdown as a row showing the display name and an
 * avatar, reusing the library's simple item layout holder.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.teamwork.autocomplete.view.AutoCompleteViewBinder;
import com.teamwork.autocomplete.view.AutoCompleteViewHolder;
import com.teamwork.autocomplete.view.SimpleItemViewBinder;

public class OrgUserViewBinder implements AutoCompleteViewBinder<FocusOrgUserViewModel> {

    @Override
    public long getItemId(FocusOrgUserViewModel suggestion) {
        // The id is the model's hashCode, so two users with equal hashes share an id and ids stay
        // stable only as far as hashCode does.
        return (long)suggestion.hashCode();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.simple_list_item;
    }

    @Override
    public AutoCompleteViewHolder getViewHolder(View view) {
        return new SimpleItemViewBinder.SimpleItemViewHolder(view);
    }

    @Override
    public void bindData(AutoCompleteViewHolder holder, FocusOrgUserViewModel orgUserViewModel, CharSequence textToHighlight) {
        // The cast holds because getViewHolder above always creates this holder type.
        SimpleItemViewBinder.SimpleItemViewHolder itemViewHolder = (SimpleItemViewBinder.SimpleItemViewHolder) holder;

        String name = orgUserViewModel.getDisplayName();

        itemViewHolder.textView.setText(name);
        // Turns off all-caps so the name shows with its own letter case.
        itemViewHolder.textView.setAllCaps(false);


        // set avatar
        ImageView imageView = itemViewHolder.imageView;
        Context context = imageView.getContext();

        String avatarUrl = orgUserViewModel.getAvatarUrl();

        // The default avatar is set first so a reused row never keeps the previous user's picture,
        // whether or not a URL is present.
        imageView.setImageResource(R.drawable.menu_profile);
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Loaded through the authenticated Picasso instance, cropped to 32 by 32, with the
            // default avatar shown while loading and on error.
            AuthPicassoBuilder.getInstance().getPicasso(context)
                    .load(avatarUrl)
                    .placeholder(R.drawable.menu_profile)
                    .resize(32, 32).centerCrop()
                    .error(R.drawable.menu_profile)
                    .into(imageView);
        }
    }
}
