/*
 * Shows, as a dialog, the users who liked an entry, with one row per user giving a name line and a
 * country flag. getInstance stores the list and an organization name in the fragment arguments,
 * and onCreate reads them back. onViewCreated binds the views and calls initView, which builds the
 * title with the organization name enlarged and bold and installs a vertical RecyclerView backed
 * by LikeListItemAdapter. The dialog is dismissed when the host pauses or when the close icon is
 * tapped, so it does not outlive the host going to the background.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.ranking.RankingDataManager;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.io.Serializable;
import java.util.List;

public class LikesListPopup extends DialogFragment {
    /**
     * Bundle key for the likers list; getInstance writes it and onCreate reads it, so both must
     * keep using this constant.
     */
    private static final String VIEW_MODEL_ARG = "";
    private static final String TITLE = "TITLE";
    private String orgNametitle;
    @BindView(R.id.likes_list)
    RecyclerView likesList;

    @BindView(R.id.tv_title)
    HPTextView tvTitle;

    private List<LikersViewModel> viewModel;
    private LikeListItemAdapter adapter;

    /**
     * Keeps the data in the arguments bundle rather than in fields, so it comes back when the
     * fragment is recreated. The list is cast to Serializable, so a list implementation that is
     * not serializable makes this cast throw ClassCastException.
     */
    public static LikesListPopup getInstance(List<LikersViewModel> users, String orgNametitle) {
        LikesListPopup popUp = new LikesListPopup();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG, (Serializable) users);
        args.putString(TITLE, orgNametitle);
        popUp.setArguments(args);
        return popUp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key leaves the matching field null; initView then returns early when viewModel
        // is null, and the inflated layout stays unpopulated.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(TITLE)) {
                orgNametitle = args.getString(TITLE);
            }
            if (args.containsKey(VIEW_MODEL_ARG)) {
                viewModel = (List<LikersViewModel>) args.getSerializable(VIEW_MODEL_ARG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.likes_list_popup, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Runs on every start, so the fixed height from the dimension resource and the
            // wrap-content width are applied again each time the dialog is shown.
            int pxHeight = getResources().getDimensionPixelSize(R.dimen.ranking_leaderboard_likes_dialog_height);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, pxHeight);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // Stops if there is no data, the fragment is no longer added, or its activity is gone or
        // finishing.
        if (viewModel == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        String title = getString(R.string.ranking_leaderboard_likes_dialog_title,
                orgNametitle);
        SpannableString spannableString = new SpannableString(title);
        // Example: for the title "Likes for Acme" with orgNametitle "Acme", startIndex is 10 and
        // endIndex is 14, so those four characters get 1.1x size and the bold face. If the name is
        // not found, indexOf gives -1 and the check skips both spans; an empty name gives endIndex
        // equal to startIndex, which is skipped as well.
        int startIndex = title.indexOf(orgNametitle);
        int endIndex = startIndex + orgNametitle.length();
        if (startIndex >= 0 && endIndex >= 0 && endIndex > startIndex) {
            spannableString.setSpan(new RelativeSizeSpan(1.1f), startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            Typeface boldFont = TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD);
            CustomTypefaceSpan boldFontSpan = new CustomTypefaceSpan("", boldFont);
            spannableString.setSpan(boldFontSpan, startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvTitle.setText(spannableString);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        likesList.setLayoutManager(recyclerViewLayoutManager);
        // A new adapter is created on each initView call, over the same list reference read from
        // the arguments.
        adapter = new LikeListItemAdapter(viewModel);
        likesList.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the popup whenever the host pauses; the state-loss variant does not throw if the
        // host's state has already been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ic_close)
    public void onCancelButtonClicked() {
        dismissAllowingStateLoss();
    }

    /**
     * Yields one row per entry in items, and zero rows when the list is null, through
     * getItemCount.
     */
    class LikeListItemAdapter extends RecyclerView.Adapter<LikeListItemAdapter.LikeListItemViewHolder> {
        private List<LikersViewModel> items;

        LikeListItemAdapter(List<LikersViewModel> items) {
            this.items = items;
        }

        @Override
        public LikeListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.likes_list_item_layout, parent, false);
            return new LikeListItemViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(LikeListItemViewHolder holder, int position) {
            if (items == null || items.isEmpty()) {
                return;
            }
            // Reads the entry at the holder's adapter position; a null entry returns before
            // anything is set, so a recycled row keeps the text and flag from its earlier binding.
            LikersViewModel itemViewModel = items.get(holder.getAdapterPosition());
            if (itemViewModel == null) {
                return;
            }
            // The name line is the formatted string resource filled with first name, last name and
            // organization name, in that order.
            holder.tvUsername.setText(getString(R.string.ranking_leaderboard_likes_dialog_item_text,
                    itemViewModel.getUserFirstName(),
                    itemViewModel.getUserLastName(),
                    itemViewModel.getOrganizationName()));
            // Cancels any pending flag load and clears the image first, so a recycled row does not
            // show the previous user's flag while loading or when the new entry has no country
            // code.
            Glide.with(holder.ivFlag).clear(holder.ivFlag);
            holder.ivFlag.setImageDrawable(null);
            if (!TextUtils.isEmpty(itemViewModel.getCountryCode())) {
                // The flag URL comes from RankingDataManager for this country code; an empty code
                // or an empty URL leaves the flag blank.
                String countryImageUrl = RankingDataManager.getCountryFlagUrl(itemViewModel.getCountryCode());
                if (!TextUtils.isEmpty(countryImageUrl)) {
                    RequestOptions options = new RequestOptions().centerCrop();
                    GlideImageLoader.getInstance().load(countryImageUrl, options, holder.ivFlag, false);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        class LikeListItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_username)
            TextView tvUsername;
            @BindView(R.id.iv_flag)
            ImageView ivFlag;

            /**
             * Binds tvUsername and ivFlag from the row layout at construction, so both are set
             * before onBindViewHolder runs.
             */
            LikeListItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
