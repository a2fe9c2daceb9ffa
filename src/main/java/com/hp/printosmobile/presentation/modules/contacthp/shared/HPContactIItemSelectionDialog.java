/*
 * Shows a full-screen dialog that lists the labels of a key-to-label map as radio buttons, with an
 * optional search bar that narrows the list, and hands the chosen key to a callback when apply is
 * pressed. Title, map, initial key and search flag travel in the fragment arguments and are read
 * in onCreate, and the views are bound and the adapter is built in onViewCreated. The adapter
 * keeps the current key in a LiveData that every row observes, so one tap updates the check state
 * of all visible rows. After the first layout the list height is capped at half the dialog, and
 * the no-match message is centred inside that space.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

import io.intercom.android.sdk.utilities.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HPContactIItemSelectionDialog extends DialogFragment {
    /**
     * Bundle keys that getInstance writes and readArgs reads back.
     */
    private static final String TITLE_ARG = "title_arg";
    private static final String LIST_ARG = "list_arg";
    private static final String SELECTION_ARG = "selection_arg";
    private static final String IS_SEARCH_ENABLED_ARG = "is_search_enabled_arg";

    public interface OnItemSelected {
        void onItemSelected(String key);
    }

    public static final String TAG = HPContactIItemSelectionDialog.class.getName();

    private String title;
    private String initialSelection;
    private HashMap<String, String> itemMap;
    private OnItemSelected callback;
    private boolean isSearchEnabled;

    @BindView(R.id.dialog_layout)
    View dialogLayout;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.search_bar)
    HPEditText searchBar;
    @BindView(R.id.item_list)
    RecyclerView itemRecyclerView;
    @BindView(R.id.error)
    TextView error;

    /**
     * The inputs go into the arguments bundle, but the callback is kept only in a field. A dialog
     * that is recreated from its arguments therefore has no callback, and apply then just
     * dismisses.
     */
    public static HPContactIItemSelectionDialog getInstance(String title, HashMap<String, String> itemMap, String initialSelection, boolean isSearchEnabled, OnItemSelected callback) {
        final Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putSerializable(LIST_ARG, itemMap);
        // A null selection is left out of the bundle, so initialSelection stays null and no row
        // starts checked.
        if (initialSelection != null) {
            args.putString(SELECTION_ARG, initialSelection);
        }
        args.putBoolean(IS_SEARCH_ENABLED_ARG, isSearchEnabled);

        final HPContactIItemSelectionDialog instance = new HPContactIItemSelectionDialog();
        instance.setArguments(args);
        instance.callback = callback;

        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AccountDialogStyle);

        // Arguments are read here, before setupUi uses them in onViewCreated.
        readArgs();
    }

    private void readArgs() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey(TITLE_ARG)) {
                title = bundle.getString(TITLE_ARG);
            }
            if (bundle.containsKey(LIST_ARG)) {
                // The unchecked cast matches the HashMap that getInstance stored.
                itemMap = (HashMap<String, String>) bundle.getSerializable(LIST_ARG);
            }
            if (bundle.containsKey(SELECTION_ARG)) {
                initialSelection = bundle.getString(SELECTION_ARG);
            }
            if (bundle.containsKey(IS_SEARCH_ENABLED_ARG)) {
                isSearchEnabled = bundle.getBoolean(IS_SEARCH_ENABLED_ARG);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.contact_hp_item_selection_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupUi. The adapter constructor scrolls itemRecyclerView,
        // and its first filter result writes to searchBar and error.
        ButterKnife.bind(this, view);
        setupUi();
    }

    private void setupUi() {
        titleTextView.setText(title);
        HPUIUtils.setVisibility(isSearchEnabled, searchBar);

        ItemAdapter itemAdapter = new ItemAdapter(itemMap, initialSelection);
        itemRecyclerView.setAdapter(itemAdapter);

        searchBar.forceHideClearButton(true);
        searchBar.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change filters the list again. The Filter does the matching off the
                // main thread and applies the result on it.
                itemAdapter.getFilter().filter(s);

            }
        });

        itemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, such as the start of a drag, hides the soft
                // keyboard.
                HPUIUtils.hideSoftKeyboard(getContext(), searchBar);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        itemRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the sizing below runs only once, after the
                // first layout has given the views their measured heights.
                itemRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Handler handler = new Handler();
                // Sizing runs 50 ms later through a Handler created on the main thread, where the
                // layout callback runs.
                handler.postDelayed(() -> {
                    final float percent = 0.5f;
                    // The list is capped at half the dialog's measured height and never grown past
                    // its own height. For example, a 1600 px dialog with a 1200 px list gives 800,
                    // while a 600 px list keeps 600.
                    final int maxHeight = (int) Math.min(percent * dialogLayout.getMeasuredHeight(), itemRecyclerView.getMeasuredHeight());
                    final ViewGroup.LayoutParams layoutParams = itemRecyclerView.getLayoutParams();

                    layoutParams.height = maxHeight;
                    itemRecyclerView.setLayoutParams(layoutParams);
                    itemRecyclerView.requestLayout();

                    final int maxMargin = HPUIUtils.dpToPx(itemRecyclerView.getContext(), 50);
                    // The no-match message is centred vertically in the list's area, with its top
                    // margin capped at 50 dp. For example, an 800 px list and a 100 px message
                    // give 350, which is cut to 150 px at 3 px per dp.
                    final int balancedMargin = (maxHeight - error.getMeasuredHeight()) / 2;
                    final int margin = Math.min(balancedMargin, maxMargin);
                    final ConstraintLayout.LayoutParams errorLayoutParams = (ConstraintLayout.LayoutParams) error.getLayoutParams();

                    errorLayoutParams.topMargin = margin;
                    error.setLayoutParams(errorLayoutParams);
                    error.requestLayout();
                }, 50L);
            }
        });
    }

    private void hideKeyboard() {
        HPUIUtils.hideSoftKeyboard(getActivity(), searchBar);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Touches outside the window do not cancel the dialog, but back still does. Tapping
            // around the content closes it through onClickOutside on dialog_layout.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(true);
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.apply_button)
    public void onApplyClicked() {
        if (callback != null) {
            RecyclerView.Adapter adapter = itemRecyclerView.getAdapter();

            if (adapter instanceof ItemAdapter) {

                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                // The key passed on is whatever selectedKey holds: the initial key, the last
                // tapped row's key, or null if neither exists. A selection that the current filter
                // hides is still reported.
                callback.onItemSelected(itemAdapter.selectedKey.getValue());
            }
        }

        dismissAllowingStateLoss();
    }

    @OnClick(R.id.dialog_layout)
    public void onClickOutside() {
        dismissAllowingStateLoss();
    }

    /**
     * Adapter over the map entries as (key, label) pairs. itemList holds all entries in the map's
     * iteration order, filteredList holds the ones currently shown, and selectedKey holds the
     * chosen key shared by all rows.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> implements Filterable {
        MutableLiveData<String> selectedKey = new MutableLiveData<>();

        List<Pair<String, String>> filteredList;
        List<Pair<String, String>> itemList = new ArrayList<>();

        ItemAdapter(Map<String, String> map, String value) {
            // Set to the initial key's index in itemList, and left at -1 when that key is null or
            // absent.
            int defaultPosition = -1;
            for (String item : map.keySet()) {
                Pair<String, String> pair = new Pair<>(item, map.get(item));

                itemList.add(pair);

                if (item.equals(value))
                    defaultPosition = itemList.size() - 1;
            }

            // The initial key is stored even when no entry matches it, and apply reports it unless
            // a row is tapped.
            selectedKey.setValue(value);
            if (defaultPosition != -1) {
                itemRecyclerView.scrollToPosition(defaultPosition);
            }

            // An empty pattern is contained in every label, so this first filter shows the whole
            // list once its result is published.
            getFilter().filter("");
        }

        Filter filter;

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence charSequence) {
                        // The pattern and each label are both lower-cased, so matching is a
                        // case-insensitive substring test on the label and never on the key. For
                        // example, "ger" matches both "Germany" and "Algeria".
                        String filterPattern = charSequence.toString().toLowerCase();

                        List<Pair<String, String>> filteredItems = new ArrayList<>();

                        for (int i = 0; i < itemList.size(); i++) {
                            Pair<String, String> item = itemList.get(i);

                            final String text = item.second.toLowerCase();
                            if (text != null && filterPattern != null && text.contains(filterPattern)) {
                                filteredItems.add(item);
                            }
                        }

                        FilterResults results = new FilterResults();
                        results.values = filteredItems;
                        results.count = filteredItems.size();
                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                        filteredList = (List<Pair<String, String>>) filterResults.values;

                        boolean isEmpty = filterResults.count == 0;

                        String text = searchBar.getText() == null ? "" : searchBar.getText().toString();

                        // The message includes the current search text and is shown only when no
                        // label matched. notifyDataSetChanged then rebinds every row from the new
                        // filteredList.
                        error.setText(getString(R.string.contact_hp_empty_selection_msg, text));

                        HPUIUtils.setVisibilityForViews(isEmpty, error);
                        notifyDataSetChanged();
                    }
                };
            }
            return filter;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_hp_item_selection_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // position indexes filteredList, not itemList, so the key always comes from the pair
            // on screen.
            final Pair<String, String> pair = filteredList.get(position);
            final String selectedValue = selectedKey.getValue();

            holder.item.setText(pair.second);
            // Binding sets the check state from the current key. Later changes reach the row
            // through the observer registered in ItemViewHolder.
            holder.item.setChecked(pair.first.equals(selectedValue));

            // A tap stores this row's key. The LiveData update then checks every observing row
            // against its own key, which clears the previous choice.
            holder.item.setOnClickListener(v -> {
                selectedKey.setValue(pair.first);
                hideKeyboard();
            });

            // The key is kept so the observer compares later selections with the item this holder
            // shows now, even after the holder is reused.
            holder.key = pair.first;
        }

        @Override
        public int getItemCount() {
            // There are zero rows until the first filter result has been published.
            return filteredList == null ? 0 : filteredList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item)
            RadioButton item;

            String key;

            ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Each new holder observes selectedKey for the lifetime of the dialog's view, so
                // its observer is removed when that view is destroyed. A holder with no key yet,
                // or a null selection, stays unchecked.
                selectedKey.observe(getViewLifecycleOwner(), s -> item.setChecked(s != null && s.equals(key)));
            }
        }
    }
}
