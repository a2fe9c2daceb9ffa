/*
 * Keeps the Focus feed as one ordered list of discussion models and footer markers, and gives each
 * entry a view type. Manual and automatic discussions share one layout but get different holders,
 * and every other type gets the footer layout. Callers page in discussions with append and add or
 * remove footers with the show and hide methods, each of which notifies the RecyclerView of the
 * exact position it changed. FocusFooterViewHolder shows only the container that matches its
 * footer type, and the old-discussions footer posts ShowOldDiscussionsClickedEvent when tapped.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.drilldown.FeedDrillDownActivity;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Focus feed adapter.
 */
class FeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = FeedListAdapter.class.getSimpleName();
    /**
     * Footer view types are in the 7000s and discussion types in the 1000s; INVALID_POST_ITEM is
     * returned for discussion types not listed in the switch, and onCreateViewHolder gives it a
     * footer holder.
     */
    private static final int TYPE_LOADING_VIEW = 7001;
    private static final int TYPE_NO_MORE_DATA_VIEW = 7002;
    private static final int TYPE_ERROR_RETRY_VIEW = 7003;
    private static final int TYPE_SHOW_OLD_DISCUSSIONS_VIEW = 7004;
    private static final int TYPE_MANUAL_DIS_VIEW = 1001;
    private static final int TYPE_AUTOMATIC_DIS_VIEW = 1002;
    private static final int INVALID_POST_ITEM = -1;

    /**
     * Mixed entries: FocusDiscussionViewModel instances and FooterType constants, matched with
     * indexOf and contains, which use equals.
     */
    private final List<Object> items = new ArrayList<>();

    public FeedListAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // An entry that is neither a footer nor a discussion falls through to
        // super.getItemViewType, which returns 0 and so also gets a footer holder.
        Object item = items.get(position);
        if (item instanceof FooterType) {
            if (item == FooterType.LOADING) {
                return TYPE_LOADING_VIEW;
            }
            if (item == FooterType.NO_MORE_DATA) {
                return TYPE_NO_MORE_DATA_VIEW;
            }
            if (item == FooterType.ERROR_RETRY) {
                return TYPE_ERROR_RETRY_VIEW;
            }
            if (item == FooterType.SHOW_OLD_DISCUSSIONS) {
                return TYPE_SHOW_OLD_DISCUSSIONS_VIEW;
            }
        }

        if (item instanceof FocusDiscussionViewModel) {
            FocusDiscussionViewModel.DiscussionType discussionType = ((FocusDiscussionViewModel) item).getType();
            // All four automatic subtypes share AutoPostItemViewHolder; only MANUAL gets the
            // manual holder.
            switch (discussionType) {
                case MANUAL:
                    return TYPE_MANUAL_DIS_VIEW;
                case AUTOMATIC_ERROR:
                case AUTOMATIC_CELEBRATION:
                case AUTOMATIC_RECOMMENDATION:
                case AUTOMATIC:
                    return TYPE_AUTOMATIC_DIS_VIEW;
                default:
                    return INVALID_POST_ITEM;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two discussion types gets the footer holder, including
        // INVALID_POST_ITEM and 0.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MANUAL_DIS_VIEW) {
            View view = inflater.inflate(R.layout.post_item_viewholder, parent, false);
            holder = new ManualPostItemViewHolder(view);
        } else if (viewType == TYPE_AUTOMATIC_DIS_VIEW) {
            View view = inflater.inflate(R.layout.post_item_viewholder, parent, false);
            holder = new AutoPostItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.recycler_view_focus_footer, parent, false);
            holder = new FocusFooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding needs the view type, the entry class and the holder class to agree, so a
        // discussion that got a footer holder through INVALID_POST_ITEM binds nothing.
        int itemViewType = getItemViewType(position);
        Object item = items.get(position);
        boolean isPostHeader = (itemViewType == TYPE_MANUAL_DIS_VIEW ||
                itemViewType == TYPE_AUTOMATIC_DIS_VIEW);
        boolean isDiscussionItem = item instanceof FocusDiscussionViewModel;
        boolean isPostHolder = holder instanceof PostItemViewHolder;
        if (isPostHeader && isDiscussionItem && isPostHolder) {
            PostItemViewHolder postItemViewHolder = ((PostItemViewHolder) holder);
            postItemViewHolder.bind((FocusDiscussionViewModel) item);
            // A tap on the whole row opens the drill-down screen for that discussion, passing
            // false as the flag.
            postItemViewHolder.itemView.setOnClickListener(v ->
                    FeedDrillDownActivity.startActivityWithDiscussionModel(v.getContext(), (FocusDiscussionViewModel) item, false));
        }

        boolean isFooter = item instanceof FooterType;
        boolean isFocusFooterHolder = holder instanceof FocusFooterViewHolder;
        if (isFooter && isFocusFooterHolder) {
            ((FocusFooterViewHolder) holder).bind((FooterType) item);
        }
    }

    /**
     * add list of discussions to the feed list
     *
     * @param freshItems
     */
    public void append(List<FocusDiscussionViewModel> freshItems) {
        // Entries are matched with equals: a fresh model equal to one already listed replaces it
        // in place with a change notice; otherwise it is added at the end, e.g. with 5 entries it
        // goes to index 5 and notifyItemInserted(5) is sent.
        for (FocusDiscussionViewModel freshItem : freshItems) {
            int index = items.indexOf(freshItem);
            if (index != -1) {
                items.set(index, freshItem);
                notifyItemChanged(index);
            } else {
                items.add(freshItem);
                notifyItemInserted(items.size() - 1);
            }
        }
    }

    /**
     * delete post from the feed list
     *
     * @param discussion
     */
    public void deletePost(FocusDiscussionViewModel discussion) {
        // Removes the first entry equal to the discussion; a missing one is only logged.
        int index = items.indexOf(discussion);
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        } else {
            HPLogger.logD(TAG, "trying to remove a discussion that doesn't exist in the feed list any more");
        }
    }

    /**
     * update a discussion in the feed list
     *
     * @param discussion
     */
    public void updateDiscussion(FocusDiscussionViewModel discussion) {
        // Replaces the first entry equal to the discussion in place and redraws that row; a
        // missing one is only logged.
        int index = items.indexOf(discussion);
        if (index != -1) {
            items.set(index, discussion);
            notifyItemChanged(index);
        } else {
            HPLogger.logD(TAG, "trying to update a discussion that doesn't exist in the feed list any more");
        }
    }

    /**
     * show footer loading view
     */
    public void showFooterLoading() {
        // The loading footer is added at most once and only after the list has entries, so an
        // empty feed never shows the loading row by itself.
        boolean shouldShowLoadingFooter = !items.contains(FooterType.LOADING) && !items.isEmpty();
        if (shouldShowLoadingFooter) {
            items.add(FooterType.LOADING);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * hide footer loading view
     */
    public void hideFooterLoading() {
        int index = items.indexOf(FooterType.LOADING);
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        } else {
            HPLogger.logD(TAG, "we are trying to remove the loading view from a feed list " +
                    " that doesnt contain one . error in adding/removing loading footer view");
        }
    }

    /**
     * show footer view saying that no more data
     */
    public void showNoMoreDataFooter() {
        // The same once-only, non-empty rule as the loading footer applies to the no-more-data
        // footer.
        boolean shouldShowNoMoreDataFooter = !items.contains(FooterType.NO_MORE_DATA) && !items.isEmpty();
        if (shouldShowNoMoreDataFooter) {
            items.add(FooterType.NO_MORE_DATA);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * show footer view saying that more auto discussions available
     */
    public void showOldDiscussionsFooter() {
        // Unlike the loading footer, this one is added even to an empty list, so it can be the
        // only row.
        boolean shouldShowOldDiscussionsFooter = !items.contains(FooterType.SHOW_OLD_DISCUSSIONS);
        if (shouldShowOldDiscussionsFooter) {
            items.add(FooterType.SHOW_OLD_DISCUSSIONS);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Hide footer view
     */
    public void hideOlderDiscussionsFooter() {
        // Show adds at most one of this footer, so removing by value takes out the entry at the
        // index found above.
        int index = items.indexOf(FooterType.SHOW_OLD_DISCUSSIONS);
        if (index != -1) {
            items.remove(FooterType.SHOW_OLD_DISCUSSIONS);
            notifyItemRemoved(index);
        } else {
            HPLogger.logD(TAG, "we are trying to remove the show older discussion view from a feed list " +
                    "that doesnt contain one ");
        }
    }


    public static class ShowOldDiscussionsClickedEvent extends HPEvent {

        public static void fireSticky() {
            // Called from the old-discussions footer's click listener.
            new ShowOldDiscussionsClickedEvent().stickySelfPost();
        }

    }

    /**
     * Unlike the equals lookups above, this matches discussions by id alone, skips footer entries,
     * and returns the first matching position or -1.
     */
    public int getDiscussionIndex(long discussionId){
        for(int i = 0; i < items.size(); i++){
            Object item = items.get(i);
            if(item instanceof FocusDiscussionViewModel && ((FocusDiscussionViewModel)item).getId() == discussionId){
                return i;
            }
        }
        return -1;
    }

    /**
     * Constants stored directly in the item list as footer markers; the show methods keep at most
     * one of each of the three they add.
     */
    private enum FooterType {
        LOADING,
        NO_MORE_DATA,
        ERROR_RETRY,
        SHOW_OLD_DISCUSSIONS
    }

    /**
     * Focus footer view holder class.
     */
    static class FocusFooterViewHolder extends RecyclerView.ViewHolder {

        ViewGroup loadingContainer;
        ViewGroup errorRetryContainer;
        ViewGroup noMoreDataContainer;
        ViewGroup showOldDiscussionsContainer;

        public FocusFooterViewHolder(View itemView) {
            super(itemView);
            loadingContainer = itemView.findViewById(R.id.rl_loading);
            errorRetryContainer = itemView.findViewById(R.id.rl_error_retry);
            noMoreDataContainer = itemView.findViewById(R.id.rl_no_more_data);
            showOldDiscussionsContainer = itemView.findViewById(R.id.rl_older_discussions_container);
        }

        public void bind(FooterType type) {
            // Hides all four containers before showing one, because a recycled footer holder may
            // still show another footer type.
            HPUIUtils.setVisibility(false, loadingContainer, errorRetryContainer, noMoreDataContainer, showOldDiscussionsContainer);
            HPUIUtils.setVisibility(true, getViewGroup(type));
            if (type == FooterType.SHOW_OLD_DISCUSSIONS) {
                View viewGroup = getViewGroup(type);
                if (viewGroup != null) {
                    viewGroup.setOnClickListener(v -> ShowOldDiscussionsClickedEvent.fireSticky());
                }
            }
        }

        /**
         * Maps each footer type to its container; any other value gives null.
         */
        private View getViewGroup(FooterType type) {
            if (type == FooterType.LOADING) {
                return loadingContainer;
            }
            if (type == FooterType.NO_MORE_DATA) {
                return noMoreDataContainer;
            }
            if (type == FooterType.ERROR_RETRY) {
                return errorRetryContainer;
            }
            if (type == FooterType.SHOW_OLD_DISCUSSIONS) {
                return showOldDiscussionsContainer;
            }
            return null;
        }
    }
}
