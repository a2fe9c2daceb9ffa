/*
 * Shows a bottom-anchored dialog that lists selectable entries, with an optional title, an
 * optional alert row with positive and negative buttons, and an optional cancel label. A Builder
 * collects the settings, rejects an empty entry list, creates the fragment, copies its values in
 * through private setters and shows it. The fragment inflates its layout in onCreateView, looks up
 * its views in onViewCreated and fills every section in onStart. Entry taps, alert buttons,
 * cancel, show and dismiss are reported to a FloaterActionCallback; an entry tap or cancel also
 * closes the dialog, while the alert buttons leave it open.
 */
package com.hp.printosmobilelib.ui.widgets.floater;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is its own adapter listener, so row taps reach onItemClicked below and are relayed
 * to the callback.
 */
public class HPFloater<T> extends DialogFragment implements FloaterAdapter.FloaterAdapterListener {
    private static final String TAG_FLOATER = HPFloater.class.getSimpleName();

    private HPTextView titleLabel;
    private View titleDividerView;
    private HPTextView cancelLabel;
    private RecyclerView listRecycler;
    private LinearLayout alertContainer;
    private HPTextView alertTitleLabel;
    private HPTextView alertPosTextLabel;
    private HPTextView alertNegTextLabel;
    /**
     * Built from the Builder's raw selected value and matched against rows by item equality only.
     */
    private Entry<T> selectedItem;
    /**
     * One flag drives both touch-outside cancelling and back-key cancelability in onCreateDialog.
     */
    private boolean cancelableOnTouchOutSide;
    private boolean canShowCancelMessage;
    private boolean canShowAlertSection;
    private boolean canShowTitle;
    private CharSequence cancelMessage;
    private CharSequence title;
    private List<Entry<T>> entries;
    private FloaterActionCallback floaterListener;
    private CharSequence alertTitle;
    private CharSequence alertPosText;
    private CharSequence alertNegText;

    /**
     * Builder.show is the only caller of this private factory.
     */
    private static <T> HPFloater<T> getInstance() {
        return new HPFloater<>();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sections are filled on every start, not once, so onShow fires again whenever the
        // fragment restarts and each setup step must cope with running again.
        initView();
    }

    private void initView() {
        // The show callback fires before any section has been populated.
        dispatchShowEvent();
        setupTitleSectionView();
        setupAlertSectionView();
        setupEntriesSectionView();
        setupCancelSectionView();
    }

    private void dispatchShowEvent() {
        if (floaterListener != null) {
            floaterListener.onShow();
        }
    }

    private void setupCancelSectionView() {
        setVisibility(canShowCancelMessage, cancelLabel);
        if (canShowCancelMessage) {
            cancelLabel.setText(cancelMessage);
            cancelLabel.setOnClickListener(v -> onCancelCLicked());
        }
    }

    private void setupEntriesSectionView() {
        // An existing layout manager and adapter are reused, so a repeated onStart keeps the
        // current list rather than building a new one.
        RecyclerView.LayoutManager layoutManager = listRecycler.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        }
        listRecycler.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = listRecycler.getAdapter();
        if (adapter == null) {
            // The title flag passed here comes from the title text, the same test the Builder uses
            // for canShowTitle, so both agree on whether a title shows.
            adapter = new FloaterAdapter<>(!TextUtils.isEmpty(title), getEntries(), selectedItem, this);
        }
        listRecycler.setAdapter(adapter);

        // Only the first start adds the divider; without this check each restart would stack
        // another decoration.
        if (listRecycler.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), getEntries().size(), false);
            listRecycler.addItemDecoration(decoration);
        }
    }

    /**
     * Lazily creates an empty list, so the adapter and decoration never receive null when no
     * entries were set.
     */
    private List<Entry<T>> getEntries() {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        return entries;
    }

    private void setupAlertSectionView() {
        // The container and its three labels switch between VISIBLE and GONE together.
        setVisibility(canShowAlertSection, alertContainer, alertTitleLabel, alertPosTextLabel, alertNegTextLabel);
        if (canShowAlertSection) {
            alertTitleLabel.setText(alertTitle);
            alertPosTextLabel.setText(alertPosText);
            alertNegTextLabel.setText(alertNegText);
            // Each button reports its own text and which button it is; neither one dismisses the
            // dialog.
            alertPosTextLabel.setOnClickListener(v -> onAlertPosButtonCLicked(alertPosText));
            alertNegTextLabel.setOnClickListener(v -> onAlertNegButtonClicked(alertNegText));
        }
    }

    private void onAlertNegButtonClicked(CharSequence alertNegText) {
        if (floaterListener != null) {
            floaterListener.onAlertButtonCLicked(alertNegText, AlertButton.NEGATIVE);
        }
    }

    private void onAlertPosButtonCLicked(CharSequence alertPosText) {
        if (floaterListener != null) {
            floaterListener.onAlertButtonCLicked(alertPosText, AlertButton.POSITIVE);
        }
    }

    private void setupTitleSectionView() {
        setVisibility(canShowTitle, titleLabel, titleDividerView);
        if (canShowTitle) {
            titleLabel.setText(title);
        }
    }

    /**
     * The callback hears onDismiss here, and the dismissal that follows also passes through
     * onDismiss(DialogInterface), which notifies it again.
     */
    private void onCancelCLicked() {
        if (floaterListener != null) {
            floaterListener.onDismiss();
        }
        // The state-loss variant lets the dismissal go ahead even after the host has saved its
        // state, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touch-outside and back-key cancelling are always both on or both off, driven by the same
        // flag.
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutSide);
        setCancelable(cancelableOnTouchOutSide);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom edge at full width and content height.
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Drops the window title bar; requestFeature only takes effect before the window
            // content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * The base fragment owns the dialog's cancel and dismiss listeners; a cancel also dismisses,
     * so this reaches the callback for back, touch outside and dismiss alike.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (floaterListener != null) {
            floaterListener.onDismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.floater_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are found here and filled later in onStart, so the setup methods depend on this
        // having run first.
        bindViews(view);
    }

    private void bindViews(View view) {
        titleLabel = view.findViewById(R.id.tv_floater_title);
        titleDividerView = view.findViewById(R.id.title_divider_view);
        listRecycler = view.findViewById(R.id.rv_floater_list);
        cancelLabel = view.findViewById(R.id.tv_floater_cancel);
        alertContainer = view.findViewById(R.id.ll_alert);
        alertTitleLabel = view.findViewById(R.id.tv_alert_title);
        alertPosTextLabel = view.findViewById(R.id.tv_alert_pos);
        alertNegTextLabel = view.findViewById(R.id.tv_alert_neg);
    }

    private void setTitleSection(boolean canShowTitle, CharSequence title) {
        this.canShowTitle = canShowTitle;
        this.title = title;
    }

    private void setAlertSection(boolean canShowAlertSection, CharSequence alertTitle,
                                 CharSequence alertPosText, CharSequence alertNegText) {
        this.canShowAlertSection = canShowAlertSection;
        this.alertTitle = alertTitle;
        this.alertPosText = alertPosText;
        this.alertNegText = alertNegText;
    }

    private void setCancelSection(boolean cancelableOnTouchOutSide,
                                  boolean canShowCancelMessage, CharSequence cancelMessage) {
        this.cancelableOnTouchOutSide = cancelableOnTouchOutSide;
        this.canShowCancelMessage = canShowCancelMessage;
        this.cancelMessage = cancelMessage;
    }

    /**
     * A null list is ignored, keeping any earlier entries.
     */
    private void setEntries(List<Entry<T>> entries) {
        if (entries != null) {
            this.entries = entries;
        }
    }

    private void setSelectedItem(T selectedItem) {
        // Uses the item's toString as display name with default colours; the colours do not affect
        // matching because Entry equality uses the item only. Builder.show calls this only for
        // non-null values, since toString would fail on null.
        this.selectedItem = new Entry<>(selectedItem, selectedItem.toString());
    }

    private void setFloaterActionCallbackListener(FloaterActionCallback floaterCallback) {
        this.floaterListener = floaterCallback;
    }


    /**
     * Reports the item, its display name and the tapped position, then closes the dialog whether
     * or not a callback is set.
     */
    @Override
    public void onItemClicked(Entry selectedEntry, int position) {
        if (floaterListener != null) {
            floaterListener.onClick(selectedEntry.getItem(), selectedEntry.getDisplayName(), position);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Hidden sections use GONE, so they take no space; a null array and null views are skipped.
     */
    private void setVisibility(boolean visible, View... targetViews) {
        if (targetViews == null) {
            return;
        }
        for (View targetView : targetViews) {
            if (targetView != null) {
                targetView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Each show() builds a new fragment that receives the Builder's own entries list by reference,
     * so entries added afterwards also land in that fragment's list.
     */
    public static class Builder<T> {
        private boolean cancelableOnTouchOutSide;
        private boolean canShowCancelMessage;
        private boolean canShowAlertSection;
        private boolean canShowTitle;
        private CharSequence cancelMessage;
        private CharSequence alertTitle;
        private CharSequence alertPosText;
        private CharSequence alertNegText;
        private CharSequence floaterTitle;
        private List<Entry<T>> entries;
        private T selectedItem;
        private FloaterActionCallback floaterListener;

        private Builder() {
        }

        public static <T> Builder<T> create() {
            return new Builder<>();
        }

        /**
         * Lets callers check for entries before show(), which throws when there are none.
         */
        public boolean hasActionItems() {
            return !getEntries().isEmpty();
        }

        private List<Entry<T>> getEntries() {
            if (entries == null) {
                entries = new ArrayList<>();
            }
            return entries;
        }

        public Builder<T> setTitleMessage(CharSequence title) {
            // Null or empty text hides both the title and its divider, and also makes the adapter
            // round the first row's top corners.
            canShowTitle = !TextUtils.isEmpty(title);
            floaterTitle = title;
            return this;
        }

        @SafeVarargs
        public final Builder<T> addActionList(Entry<T>... entries) {
            add(entries);
            return this;
        }

        @SafeVarargs
        public final Builder<T> addActionList(T... entries) {
            add(wrap(entries));
            return this;
        }

        public final Builder<T> addActionList(List<Entry<T>> entries) {
            add(entries);
            return this;
        }

        private void add(List<Entry<T>> entries) {
            List<Entry<T>> entryList = getEntries();
            // contains relies on Entry.equals, so duplicates are found by item alone; adding items
            // A, B, A yields two rows, A then B.
            for (Entry<T> entry : entries) {
                if (!entryList.contains(entry)) {
                    entryList.add(entry);
                }
            }
        }

        /**
         * Same de-duplication as the list overload, applied to a varargs array.
         */
        private void add(Entry<T>[] entries) {
            List<Entry<T>> entryList = getEntries();
            for (Entry<T> entry : entries) {
                if (!entryList.contains(entry)) {
                    entryList.add(entry);
                }
            }
        }

        private List<Entry<T>> wrap(T[] entries) {
            List<Entry<T>> entryList = new ArrayList<>();
            for (T entry : entries) {
                entryList.add(new Entry<T>(entry, entry.toString()));
            }
            return entryList;
        }

        public Builder<T> setCancelMessage(CharSequence cancelMessage) {
            // Null or empty text hides the cancel label.
            canShowCancelMessage = !TextUtils.isEmpty(cancelMessage);
            this.cancelMessage = cancelMessage;
            return this;
        }

        /**
         * The field starts false, so unless this is called the dialog cannot be cancelled by back
         * key or outside touch.
         */
        public Builder<T> setCancelableOnTouchOutSide(boolean cancelableOnTouchOutSide) {
            this.cancelableOnTouchOutSide = cancelableOnTouchOutSide;
            return this;
        }


        public Builder<T> setSelectedItem(T selectedItem) {
            this.selectedItem = selectedItem;
            return this;
        }

        public Builder<T> setFloaterCallback(FloaterActionCallback<T> floaterListener) {
            this.floaterListener = floaterListener;
            return this;
        }

        public HPFloater<T> show(FragmentManager supportFragmentManager) {
            // Throws IllegalArgumentException before any fragment is created when no entries were
            // added.
            validate();
            HPFloater<T> instance = HPFloater.getInstance();
            instance.setTitleSection(canShowTitle, floaterTitle);
            instance.setAlertSection(canShowAlertSection, alertTitle, alertPosText, alertNegText);
            instance.setEntries(getEntries());
            instance.setCancelSection(cancelableOnTouchOutSide, canShowCancelMessage, cancelMessage);
            // Without a selected item the fragment's selection stays null and no row is drawn as
            // selected.
            if (selectedItem != null) {
                instance.setSelectedItem(selectedItem);
            }
            // setStyle takes effect only if called before the dialog is created, so it comes ahead
            // of show.
            instance.setStyle(STYLE_NO_TITLE, R.style.FloaterDialogStyle);
            instance.setFloaterActionCallbackListener(floaterListener);
            instance.show(supportFragmentManager, TAG_FLOATER);
            return instance;
        }

        private void validate() {
            if (getEntries().isEmpty()) {
                throw new IllegalArgumentException("floater entries list is empty !");
            }
        }

        /**
         * Takes the negative text before the positive text.
         */
        public Builder<T> addAlert(String title, String negTextButton, String posText) {
            boolean titleEmpty = TextUtils.isEmpty(title);
            boolean positiveEmpty = TextUtils.isEmpty(posText);
            boolean negativeEmpty = TextUtils.isEmpty(negTextButton);
            // The alert row shows only when all three texts are non-empty; with a title and
            // positive text but an empty negative text it stays hidden, though all three values
            // are still stored.
            canShowAlertSection = !titleEmpty && !positiveEmpty && !negativeEmpty;
            this.alertTitle = title;
            this.alertPosText = posText;
            this.alertNegText = negTextButton;
            return this;
        }
    }

    public enum AlertButton {
        POSITIVE, NEGATIVE
    }

    /**
     * Only onClick must be implemented; the dismiss, alert-button and show notifications do
     * nothing by default.
     */
    public interface FloaterActionCallback<T> {
        void onClick(T selectedItem, CharSequence displayedName, int position);

        default void onDismiss() {
        }

        default void onAlertButtonCLicked(CharSequence buttonText, AlertButton alertButton) {

        }

        default void onShow() {
        }

    }

    /************** Bean: entry **************/
    public static class Entry<T> {
        private T item;
        private CharSequence displayName;
        /**
         * The four colour fields hold colour resource ids, which the view holder resolves; they
         * are fixed at construction.
         */
        private final int textColor;
        private final int bgColor;
        private final int selectedBgColor;
        private final int selectedTextColor;
        /**
         * Optional icon drawn at the start of the row label; null means no icon.
         */
        private Drawable startDrawable;

        public Entry(T item, CharSequence displayName) {
            // Defaults to hp_blue text on a white background, and white text on an hp_blue
            // background when selected.
            this(item, displayName, R.color.hp_blue, R.color.white, R.color.white, R.color.hp_blue);
        }

        public Entry(T item, CharSequence displayName, int textColor) {
            // Background defaults to white; the selected colours come from the four-argument
            // constructor's defaults.
            this(item, displayName, textColor, R.color.white);
        }

        public Entry(T item, CharSequence displayName, int textColor, int bgColor) {
            this(item, displayName, textColor, bgColor, R.color.white, R.color.hp_blue);
        }

        public Entry(T item, CharSequence displayName, int textColor, int bgColor, int selectedTextColor, int selectedBgColor) {
            this.item = item;
            this.displayName = displayName;
            this.textColor = textColor;
            this.bgColor = bgColor;
            this.selectedTextColor = selectedTextColor;
            this.selectedBgColor = selectedBgColor;
        }

        public CharSequence getDisplayName() {
            return displayName;
        }

        public T getItem() {
            return item;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getBgColor() {
            return bgColor;
        }

        public int getSelectedTextColor() {
            return selectedTextColor;
        }

        public int getSelectedBgColor() {
            return selectedBgColor;
        }

        public void setStartDrawable(Drawable startDrawable) {
            this.startDrawable = startDrawable;
        }

        public Drawable getStartDrawable() {
            return startDrawable;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object o) {
            // Equality uses the item alone, so entries with the same item but different names or
            // colours are equal; an entry with a null item throws when compared with another
            // Entry.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Entry entry = (Entry) o;
            return getItem().equals(entry.getItem());
        }

        @Override
        public int hashCode() {
            // Hashes only the item, matching equals; a null item hashes without error.
            return Objects.hash(getItem());
        }
    }
}
