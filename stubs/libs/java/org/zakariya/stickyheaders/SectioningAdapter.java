// Stand-in for StickyHeaders (org.zakariya.stickyheaders).
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose data is a list of sections; each section has an optional header,
 * its items and an optional footer. Subclasses describe the sections and create and bind holders
 * per section; this class maps those onto flat adapter positions.
 * <p>
 * A section with a header takes two positions for it: the header itself and a "ghost header"
 * (an empty placeholder of the header's size, used by {@link StickyHeaderLayoutManager}).
 * A view type packs the base type (header, ghost header, item, footer) in the low byte and the
 * subclass's user type in the next byte.
 */
public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private int section;
        private int numberOfItemsInSection;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }

        public boolean isGhostHeader() {
            return false;
        }

        public boolean isFooter() {
            return false;
        }

        public int getSection() {
            return section;
        }

        public int getNumberOfItemsInSection() {
            return numberOfItemsInSection;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        private int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isGhostHeader() {
            return true;
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isFooter() {
            return true;
        }
    }

    /** Where one section starts in the flat list and what it holds. */
    private static class Section {
        int adapterPosition;
        int numberOfItems;
        int length;
        boolean hasHeader;
        boolean hasFooter;
    }

    private List<Section> sections;
    private int totalNumberOfItems;

    // ---- What subclasses describe --------------------------------------------------------

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionFooterUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View ghostView = new View(parent.getContext());
        return new GhostHeaderViewHolder(ghostView);
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int sectionIndex) {
    }

    // ---- Position mapping ------------------------------------------------------------------

    private void buildSectionIndex() {
        sections = new ArrayList<>();
        int position = 0;
        for (int s = 0, n = getNumberOfSections(); s < n; s++) {
            Section section = new Section();
            section.adapterPosition = position;
            section.hasHeader = doesSectionHaveHeader(s);
            section.hasFooter = doesSectionHaveFooter(s);
            section.numberOfItems = getNumberOfItemsInSection(s);
            // Every section's items are counted here, so no section can be collapsed in this stub;
            // the StickyHeaders library lets a section be collapsed, and its items then take no
            // adapter positions.
            section.length = section.numberOfItems + (section.hasHeader ? 2 : 0) + (section.hasFooter ? 1 : 0);
            position += section.length;
            sections.add(section);
        }
        totalNumberOfItems = position;
    }

    private List<Section> getSections() {
        if (sections == null) {
            buildSectionIndex();
        }
        return sections;
    }

    /**
     * The section that holds the given adapter position, or -1 if none does.
     */
    public int getSectionForAdapterPosition(int adapterPosition) {
        List<Section> all = getSections();
        for (int s = 0; s < all.size(); s++) {
            Section section = all.get(s);
            if (adapterPosition >= section.adapterPosition && adapterPosition < section.adapterPosition + section.length) {
                return s;
            }
        }
        return -1;
    }

    /**
     * The index within its section of the item at the given adapter position. Header, ghost header
     * and footer positions give values outside 0..itemCount-1.
     */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        Section section = getSections().get(sectionIndex);
        int local = adapterPosition - section.adapterPosition;
        return section.hasHeader ? local - 2 : local;
    }

    public static int unmaskBaseViewType(int itemViewTypeMask) {
        return itemViewTypeMask & 0xFF;
    }

    public static int unmaskUserViewType(int itemViewTypeMask) {
        return (itemViewTypeMask >> 8) & 0xFF;
    }

    private static int maskViewType(int baseType, int userType) {
        return ((userType & 0xFF) << 8) | (baseType & 0xFF);
    }

    private int getItemViewBaseType(Section section, int adapterPosition) {
        int local = adapterPosition - section.adapterPosition;
        if (section.hasHeader) {
            if (local == 0) {
                return TYPE_HEADER;
            }
            if (local == 1) {
                return TYPE_GHOST_HEADER;
            }
        }
        if (section.hasFooter && local == section.length - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    // ---- Notifications ----------------------------------------------------------------------

    /**
     * Re-reads every section and refreshes the whole list.
     */
    public void notifyAllSectionsDataSetChanged() {
        buildSectionIndex();
        notifyDataSetChanged();
    }

    /**
     * Re-reads the sections and refreshes one section: its items are changed, and items it gained
     * or lost are inserted or removed at its end.
     */
    public void notifySectionDataSetChanged(int sectionIndex) {
        if (sections == null || sectionIndex < 0 || sectionIndex >= sections.size()) {
            notifyAllSectionsDataSetChanged();
            return;
        }
        Section old = sections.get(sectionIndex);
        int oldCount = sections.size();
        buildSectionIndex();
        if (sections.size() != oldCount) {
            notifyDataSetChanged();
            return;
        }
        Section now = sections.get(sectionIndex);
        if (old.hasHeader != now.hasHeader || old.hasFooter != now.hasFooter) {
            notifyDataSetChanged();
            return;
        }
        int start = now.adapterPosition;
        if (now.length > old.length) {
            notifyItemRangeChanged(start, old.length);
            notifyItemRangeInserted(start + old.length, now.length - old.length);
        } else if (now.length < old.length) {
            notifyItemRangeChanged(start, now.length);
            notifyItemRangeRemoved(start + now.length, old.length - now.length);
        } else {
            notifyItemRangeChanged(start, now.length);
        }
    }

    // ---- RecyclerView.Adapter --------------------------------------------------------------

    @Override
    public int getItemCount() {
        getSections();
        return totalNumberOfItems;
    }

    @Override
    public int getItemViewType(int position) {
        int sectionIndex = getSectionForAdapterPosition(position);
        if (sectionIndex < 0) {
            throw new IndexOutOfBoundsException("adapterPosition " + position + " is not in any section");
        }
        Section section = getSections().get(sectionIndex);
        int baseType = getItemViewBaseType(section, position);
        switch (baseType) {
            case TYPE_HEADER:
                return maskViewType(baseType, getSectionHeaderUserType(sectionIndex));
            case TYPE_GHOST_HEADER:
                return maskViewType(baseType, 0);
            case TYPE_FOOTER:
                return maskViewType(baseType, getSectionFooterUserType(sectionIndex));
            default:
                return maskViewType(baseType,
                        getSectionItemUserType(sectionIndex, getPositionOfItemInSection(sectionIndex, position)));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int baseType = unmaskBaseViewType(viewType);
        int userType = unmaskUserViewType(viewType);
        switch (baseType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, userType);
            default:
                return onCreateItemViewHolder(parent, userType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int sectionIndex = getSectionForAdapterPosition(position);
        Section section = getSections().get(sectionIndex);
        holder.section = sectionIndex;
        holder.numberOfItemsInSection = section.numberOfItems;
        int viewType = holder.getItemViewType();
        int baseType = unmaskBaseViewType(viewType);
        int userType = unmaskUserViewType(viewType);
        switch (baseType) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, sectionIndex, userType);
                break;
            case TYPE_GHOST_HEADER:
                onBindGhostHeaderViewHolder((GhostHeaderViewHolder) holder, sectionIndex);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, sectionIndex, userType);
                break;
            default:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                int itemIndex = getPositionOfItemInSection(sectionIndex, position);
                itemHolder.positionInSection = itemIndex;
                onBindItemViewHolder(itemHolder, sectionIndex, itemIndex, userType);
                break;
        }
    }
}
