/*
 * Hosts a horizontal strip of segment tabs above a content list and keeps the tab selection and
 * the content adapter in step. setAdapter attaches the caller's content adapter to the lower
 * RecyclerView and builds a tab adapter that reports taps back to that same adapter through
 * SegmentedAdapterCallback. setSegments must follow setAdapter, because the tabs are only filled
 * once the tab adapter exists. A tapped tab becomes selected and its display name is shown in the
 * state label. Tapping it again, or calling backToAll, clears the selection and reports null,
 * which stands for all segments.
 */
package com.hp.printosmobilelib.ui.widgets;

import android.content.Context;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;
import com.hp.printosmobilelib.ui.widgets.events.SegmentedRecyclerViewSortClickedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HPSegmentedRecyclerView extends FrameLayout {
    private RecyclerView header;
    /**
     * Holds the caller's items; the scroll, decoration and visibility helpers below all act on
     * this list, never on the tab strip.
     */
    private RecyclerView content;
    private View tabContainerSeparator;
    /**
     * Row holding the state label and the sort icon; setupUi hides it and only
     * setSegmentsVisible(true) shows it.
     */
    private View currentStateView;
    /**
     * Per instance, so each view writes to its own label.
     */
    private HPTextView currentStateTextView;
    private ImageView sortingImage;
    private View separator;
    private View contentSpacer;

    /**
     * Receives the id of the tapped segment, or null when the selection is cleared back to all.
     */
    public interface SegmentedAdapterCallback {
        void onSegmentTabClicked(String segmentId);
    }

    /**
     * Content adapters must extend this so that setAdapter can pass one object both as the list
     * adapter and as the tab callback.
     */
    public static abstract class SegmentedRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements SegmentedAdapterCallback {
        protected Context context;

        public SegmentedRecyclerViewAdapter(Context context) {
            super();
            this.context = context;
        }
    }

    /**
     * Non-static so it can update the enclosing view's state label and tab separator when the
     * selection changes.
     */
    private class SegmentTabAdapter extends RecyclerView.Adapter<SegmentTabAdapter.TabViewHolder> {

        private List<Segment> segments;
        /**
         * Source of truth for the selection: every rebind reads it, so the highlight survives
         * notifyDataSetChanged and view recycling.
         */
        private String selectedSegmentId;
        private final int whiteColor;
        private final int hpDefaultColor;
        private final Context context;
        private final String allStatusText;
        private final SegmentedAdapterCallback callback;
        /**
         * Only used to clear the highlight on the currently visible selected holder at once,
         * without waiting for a rebind.
         */
        private TabViewHolder lastSelectedTabViewHolder;

        SegmentTabAdapter(Context context, String allStatusText, SegmentedAdapterCallback callback) {
            this.context = context;
            this.allStatusText = allStatusText;
            this.callback = callback;

            whiteColor = ContextCompat.getColor(context, android.R.color.white);
            hpDefaultColor = ContextCompat.getColor(context, R.color.hp_blue);
        }

        /**
         * Replaces the list reference and rebinds every tab, which also recomputes each tab's
         * width for the new count.
         */
        void setSegments(List<Segment> segments) {
            this.segments = segments;
            notifyDataSetChanged();
        }

        void setSelectedSegmentId(String selectedSegmentId) {
            this.selectedSegmentId = selectedSegmentId;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return segments == null ? 0 : segments.size();
        }

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.segmented_recycler_view_tab, parent, false);
            return new TabViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, int position) {
            float tabHeight = context.getResources().getDimension(R.dimen.latex_devices_state_tab_height);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Tabs split the full screen width evenly, e.g. 1080 px across 4 segments gives 270 px
            // per tab; getItemCount is at least 1 whenever a bind happens.
            int currentTabWidth = metrics.widthPixels / getItemCount();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(currentTabWidth, (int) tabHeight);
            holder.tabContainer.setLayoutParams(lp);
            Segment segment = segments.get(position);
            int stateColor = ContextCompat.getColor(context, segment.color);
            boolean isSelected = selectedSegmentId != null && selectedSegmentId.equals(segment.id);
            // Stored so the click handler and setSelected can look the segment up again after the
            // holder is reused for another position.
            holder.index = position;
            holder.stateCount.setText(segment.tabName);
            // The last tab has no separator after it; setSelected keeps the same rule.
            holder.separator.setVisibility(position == getItemCount() - 1 ? View.GONE: View.VISIBLE);
            holder.stateBackground.setBackgroundColor(stateColor);
            holder.setSelected(isSelected);
        }

        /**
         * Returns early when nothing is selected, so repeated calls don't report null to the
         * callback again.
         */
        void backToAll() {
            if (selectedSegmentId == null) {
                return;
            }
            if (lastSelectedTabViewHolder != null) {
                lastSelectedTabViewHolder.setSelected(false);
                lastSelectedTabViewHolder = null;
            }
            this.selectedSegmentId = null;
            setStateText(allStatusText);
            callback.onSegmentTabClicked(null);
            tabContainerSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.hp_separator_color));
        }

        class TabViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

            private final ViewGroup tabContainer;
            private final View separator;
            private final TextView stateCount;
            private final View stateColor;
            private final View stateBackground;
            private int index;

            TabViewHolder(View itemView) {
                super(itemView);
                this.tabContainer = (ViewGroup) itemView.findViewById(R.id.tab_container);
                this.separator = itemView.findViewById(R.id.tabsSeparator);
                this.stateCount = (TextView) itemView.findViewById(R.id.stateDevicesCount);
                this.stateColor = itemView.findViewById(R.id.stateColor);
                this.stateBackground = itemView.findViewById(R.id.state_background);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Guards against a click that arrives after the segment list was replaced by a
                // shorter one or by null before this holder was rebound.
                if (segments == null || index < 0 || index >= segments.size()) {
                    return;
                }

                final Segment segment = segments.get(index);
                // Tapping the selected tab again toggles it off and returns to the all state.
                if (selectedSegmentId != null && selectedSegmentId.equals(segment.id)) {
                    backToAll();

                } else {
                    // Un-highlights the previous tab first so only one tab ever looks selected.
                    if (lastSelectedTabViewHolder != null) {
                        lastSelectedTabViewHolder.setSelected(false);
                    }

                    this.setSelected(true);
                    selectedSegmentId = segment.id;
                    setStateText(segment.displayName);
                    if (callback != null) {
                        callback.onSegmentTabClicked(selectedSegmentId);
                    }
                }
            }

            void setSelected(boolean selected) {
                // With an out-of-range index the visuals are skipped, but a selected holder is
                // still recorded as the last selected one.
                if (segments != null && index >= 0 && index < segments.size()) {
                    Segment segment = segments.get(index);
                    int stateColor = ContextCompat.getColor(context, segment.color);

                    stateCount.setTextColor(selected ? whiteColor : hpDefaultColor);
                    this.stateColor.setBackgroundColor(selected ? whiteColor : stateColor);
                    if (index != getItemCount() - 1) {
                        separator.setVisibility(selected ? View.GONE : View.VISIBLE);
                    }

                    // Fades the background in or out instead of switching it abruptly.
                    TransitionManager.beginDelayedTransition(tabContainer, new Fade());
                    stateBackground.setVisibility(selected ? View.VISIBLE : View.GONE);
                }

                // Cleared only by backToAll; on a normal switch the next selected holder simply
                // overwrites it.
                if (selected) {
                    lastSelectedTabViewHolder = this;
                }
            }
        }
    }

    public HPSegmentedRecyclerView(Context context) {
        this(context, null);
    }

    public HPSegmentedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HPSegmentedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // view will be visible when its adapter is set
        this.setVisibility(View.INVISIBLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.segmented_recyclerview, this);
        bindViews(view);
        setupUi();
    }

    private void bindViews(View view) {
        header = (RecyclerView) view.findViewById(R.id.recycler_view_header);
        tabContainerSeparator = view.findViewById(R.id.tab_container_separator);
        currentStateView = view.findViewById(R.id.current_state_view);
        currentStateTextView = (HPTextView) view.findViewById(R.id.currentStateText);
        sortingImage = (ImageView) view.findViewById(R.id.sortImageView);
        separator = view.findViewById(R.id.separator);
        contentSpacer = view.findViewById(R.id.contentSpacer);
        content = (RecyclerView) view.findViewById(R.id.recycler_view_content);
    }

    private void setupUi() {
        // The state row and its separator stay hidden until setSegmentsVisible(true).
        currentStateView.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);

        this.sortingImage.setOnClickListener(v -> sortClicked(sortingImage));
    }

    /**
     * Posts on the default EventBus; subscribers receive the sort ImageView inside the event.
     */
    private void sortClicked(final ImageView sortImage) {
        SegmentedRecyclerViewSortClickedEvent event = new SegmentedRecyclerViewSortClickedEvent(sortImage);
        EventBus.getDefault().post(event);
    }

    /**
     * The spacer shows only while the segment area is hidden, taking its place above the content.
     */
    public void setSegmentsVisible(boolean visible) {
        currentStateView.setVisibility(visible ? View.VISIBLE : View.GONE);
        separator.setVisibility(visible ? View.VISIBLE : View.GONE);
        header.setVisibility(visible ? View.VISIBLE : View.GONE);
        contentSpacer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setContentVisibility(boolean visible) {
        content.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAdapter(SegmentedRecyclerViewAdapter contentAdapter, String allStatusText) {
        setAdapter(contentAdapter, allStatusText, null);
    }

    /**
     * Each call builds a new tab adapter, so an earlier selection and tab list are dropped and
     * setSegments has to be called again. The view stays invisible until this method has run.
     */
    public void setAdapter(SegmentedRecyclerViewAdapter contentAdapter, String allStatusText, String selectedId) {
        content.setAdapter(contentAdapter);
        SegmentTabAdapter tabAdapter = new SegmentTabAdapter(getContext(), allStatusText, contentAdapter);
        // Set before the adapter is attached, so the first bind of the tabs already highlights the
        // given id.
        tabAdapter.setSelectedSegmentId(selectedId);
        header.setAdapter(tabAdapter);
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Before setAdapter the header has no SegmentTabAdapter and the call does nothing.
     */
    public void setSegments(List<Segment> segments) {
        RecyclerView.Adapter tabsAdapter = header.getAdapter();
        if (tabsAdapter instanceof SegmentTabAdapter) {
            ((SegmentTabAdapter) tabsAdapter).setSegments(segments);
        }
    }

    /**
     * Returns the middle visible position, e.g. first 4 and last 9 give 4 + 5 / 2 = 6 with integer
     * division. With any other layout manager it returns 0.
     */
    public int getCurrentIndex() {
        if (content != null && content.getLayoutManager() instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) content.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) content.getLayoutManager()).findLastVisibleItemPosition();
            return firstVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition) / 2;
        }
        return 0;
    }

    public void setHasFixedSize(boolean value) {
        content.setHasFixedSize(value);
    }

    public void addItemDecoration(DividerItemDecoration itemDecoration) {
        content.addItemDecoration(itemDecoration);
    }

    /**
     * Keeps at most one decoration per class: every existing decoration of the same runtime class
     * is removed before the new one is added. The removals are collected first and done
     * afterwards, because removing inside the index loop would shift the indexes being read.
     */
    public void addItemDecor(RecyclerView.ItemDecoration itemDecoration) {
        // check if argument was already added to RecycleView and remove it ..
        List<RecyclerView.ItemDecoration> objectsToRemove = new ArrayList<RecyclerView.ItemDecoration>();
        for (int i = 0; i < content.getItemDecorationCount(); i++) {
            if (content.getItemDecorationAt(i).getClass().equals(itemDecoration.getClass())) {
                objectsToRemove.add(content.getItemDecorationAt(i));
            }
        }

        for (RecyclerView.ItemDecoration currItem : objectsToRemove) {
            content.removeItemDecoration(currItem);
        }
        // .. now, add clean item decor
        content.addItemDecoration(itemDecoration);
    }

    /**
     * Uses scrollToPosition, which jumps straight to item 0 without animating.
     */
    public void smoothScrollToTop() {
        content.scrollToPosition(0);
    }

    public void setStateText(String stateText) {
        currentStateTextView.setText(stateText);
    }

    /**
     * For a linear layout, does nothing when the index is strictly inside the visible range. For
     * example, with positions 3 to 8 visible, 4 through 7 are left alone, while 3 or 8 scroll so
     * that the item sits 50 px below the top.
     */
    public void scrollToIndex(int currentIndex) {
        if (content != null) {
            RecyclerView.LayoutManager layoutManager = content.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (currentIndex >= firstVisibleItemPosition + 1 && currentIndex <= lastVisibleItemPosition - 1) {
                    return;
                }
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(currentIndex, 50);
            } else if (layoutManager != null) {
                // Other layout managers get a smooth scroll driven by a freshly built
                // RecyclerView.State.
                layoutManager.smoothScrollToPosition(content, new RecyclerView.State(), currentIndex);
            }
        }
    }

    /**
     * Does nothing until setAdapter has installed the tab adapter.
     */
    public void backToAll() {
        if (header != null && header.getAdapter() instanceof SegmentTabAdapter) {
            ((SegmentTabAdapter) header.getAdapter()).backToAll();
        }
    }

    /**
     * The color is a color resource id, resolved through ContextCompat.getColor each time a tab is
     * bound or selected.
     */
    public static class Segment {
        private final String id;
        private final int color;
        private final String tabName;
        private final String displayName;

        public Segment(String id, int color, String tabName, String displayName) {
            this.id = id;
            this.color = color;
            this.tabName = tabName;
            this.displayName = displayName;
        }
    }
}
