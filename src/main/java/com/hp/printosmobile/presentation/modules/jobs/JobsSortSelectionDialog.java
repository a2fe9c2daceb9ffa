/*
 * Shows a full-screen picker where the user chooses one of five job columns to sort by, and the
 * sort direction. The column and order arrive as enum ordinals in the fragment arguments and are
 * read into fields in onViewCreated. Each tap on a column button changes those fields through
 * onSortChange, then repaints all five rows through updateSortItems. OK posts a
 * JobsSortSelectionDialogEvent with the chosen column and order and then dismisses; Cancel
 * dismisses without posting anything, so the caller keeps its previous sort.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobs.events.JobsSortSelectionDialogEvent;

import java.util.Date;

public class JobsSortSelectionDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle keys. The first three hold enum ordinals, so reading them back depends on each enum
     * keeping its declaration order.
     */
    private static final String SORT_COL_ARG = "SORT_COL_ARG";
    private static final String SORT_ORDER_ARG = "SORT_ORDER_ARG";
    private static final String JOB_ARG = "JOB_ARG";
    private static final String START_DATE_ARG = "START_DATE_ARG";
    private static final String END_DATE_ARG = "END_DATE_ARG";

    @BindView(R.id.end_date_image)
    ImageView endDateSortImage;
    @BindView(R.id.failure_sort_image)
    ImageView failureSortImage;
    @BindView(R.id.attempts_sort_image)
    ImageView attemptsSortImage;
    @BindView(R.id.copies_sort_image)
    ImageView copiesSortImage;
    @BindView(R.id.net_printing_sort_image)
    ImageView netPrintingSortImage;

    @BindView(R.id.end_date_sort_button)
    View endDateSortButton;
    @BindView(R.id.failure_sort_button)
    View failureSortButton;
    @BindView(R.id.attempts_sort_button)
    View attemptsSortButton;
    @BindView(R.id.copies_sort_button)
    View copiesSortButton;
    @BindView(R.id.net_printing_sort_button)
    View netPrintingSortButton;

    @BindView(R.id.end_date_text)
    TextView endDateSortText;
    @BindView(R.id.failure_sort_text)
    TextView failureSortText;
    @BindView(R.id.attempts_sort_text)
    TextView attemptsSortText;
    @BindView(R.id.copies_sort_text)
    TextView copiesSortText;
    @BindView(R.id.net_printing_sort_text)
    TextView netPrintingSortText;

    /**
     * The current selection: each column tap changes it, and OK sends it. Taps are not written
     * back to the arguments, so a newly created view starts again from the values given to
     * newInstance.
     */
    private JobsDataManager.SortCol sortCol;
    private JobsDataManager.SortOrder sortOrder;

    private JobsDataManager.JobsEnum jobsEnum;
    private Date startDate;
    private Date endDate;

    /**
     * Packs the three enums as ordinals and the two dates as Serializable values. None of the enum
     * parameters may be null, because ordinal() is called on each one.
     */
    public static JobsSortSelectionDialog newInstance(JobsDataManager.JobsEnum jobsEnum,
                                                      JobsDataManager.SortCol sortCol,
                                                      JobsDataManager.SortOrder sortOrder,
                                                      Date startDate, Date endDate) {
        JobsSortSelectionDialog fragment = new JobsSortSelectionDialog();
        Bundle args = new Bundle();
        args.putInt(JOB_ARG, jobsEnum.ordinal());
        args.putInt(SORT_COL_ARG, sortCol.ordinal());
        args.putInt(SORT_ORDER_ARG, sortOrder.ordinal());
        args.putSerializable(START_DATE_ARG, startDate);
        args.putSerializable(END_DATE_ARG, endDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_jobs_sort_selection, container, false);
        // The no-title feature is requested here, before the dialog's content is set, because a
        // window feature can't be requested after that.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // These defaults apply to any key missing from the arguments. For example, a dialog
        // created without newInstance starts on END_TIME ascending.
        jobsEnum = JobsDataManager.JobsEnum.ALL_JOBS;
        sortCol = JobsDataManager.SortCol.END_TIME;
        sortOrder = JobsDataManager.SortOrder.ASC;
        if (args != null) {
            if (args.containsKey(SORT_COL_ARG)) {
                // Each ordinal indexes values(), so an ordinal outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                int ord = args.getInt(SORT_COL_ARG);
                sortCol = JobsDataManager.SortCol.values()[ord];
            }
            if (args.containsKey(SORT_ORDER_ARG)) {
                int ord = args.getInt(SORT_ORDER_ARG);
                sortOrder = JobsDataManager.SortOrder.values()[ord];
            }
            if (args.containsKey(JOB_ARG)) {
                int ord = args.getInt(JOB_ARG);
                jobsEnum = JobsDataManager.JobsEnum.values()[ord];
            }
            if (args.containsKey(START_DATE_ARG)) {
                startDate = (Date) args.getSerializable(START_DATE_ARG);
            }
            if (args.containsKey(END_DATE_ARG)) {
                endDate = (Date) args.getSerializable(END_DATE_ARG);
            }
        }
        // Must come after ButterKnife.bind, because init uses the bound buttons and paints from
        // the sortCol and sortOrder just read.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window over the whole screen with a transparent background, so only
            // the inflated layout is drawn.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void init() {
        endDateSortButton.setOnClickListener(this);
        failureSortButton.setOnClickListener(this);
        attemptsSortButton.setOnClickListener(this);
        copiesSortButton.setOnClickListener(this);
        netPrintingSortButton.setOnClickListener(this);
        updateSortItems();
    }

    @OnClick(R.id.ok_button)
    public void onOkButton() {
        // Posts first and then dismisses with state loss allowed, so the dismiss doesn't throw if
        // the host has already saved its state.
        sortSelected(sortCol, sortOrder);
        this.dismissAllowingStateLoss();
    }

    private void sortSelected(JobsDataManager.SortCol sortCol, JobsDataManager.SortOrder sortOrder) {
        new JobsSortSelectionDialogEvent(sortCol, sortOrder).selfPost();
    }

    @Override
    public void onClick(View v) {
        // Maps each column button's id to its SortCol. A click from any other view changes
        // nothing.
        switch (v.getId()) {
            case R.id.end_date_sort_button:
                onSortChange(JobsDataManager.SortCol.END_TIME);
                break;

            case R.id.failure_sort_button:
                onSortChange(JobsDataManager.SortCol.NUMBER_OF_FAILURES);
                break;

            case R.id.attempts_sort_button:
                onSortChange(JobsDataManager.SortCol.PRINT_ATTEMPTS);
                break;

            case R.id.copies_sort_button:
                onSortChange(JobsDataManager.SortCol.NUMBER_OF_COPIES);
                break;
            case R.id.net_printing_sort_button:
                onSortChange(JobsDataManager.SortCol.NET_PRINTING_TIME);
                break;

        }

    }

    /**
     * Tapping the column that is already selected replaces the order with sortOrder.flip().
     * Tapping a different column selects it and resets the order to DESC. For example, from
     * END_TIME/ASC, tapping the failures button gives NUMBER_OF_FAILURES/DESC, and tapping it
     * again gives DESC.flip().
     */
    private void onSortChange(JobsDataManager.SortCol sortCol) {
        if (this.sortCol == sortCol) {
            sortOrder = sortOrder.flip();
        } else {
            this.sortCol = sortCol;
            sortOrder = JobsDataManager.SortOrder.DESC;
        }
        updateSortItems();
    }

    /**
     * Repaints all five rows, so only the row whose column matches sortCol, if any, shows as
     * selected.
     */
    private void updateSortItems() {
        updateSortItem(endDateSortButton, endDateSortImage, endDateSortText, JobsDataManager.SortCol.END_TIME);
        updateSortItem(failureSortButton, failureSortImage, failureSortText, JobsDataManager.SortCol.NUMBER_OF_FAILURES);
        updateSortItem(attemptsSortButton, attemptsSortImage, attemptsSortText, JobsDataManager.SortCol.PRINT_ATTEMPTS);
        updateSortItem(copiesSortButton, copiesSortImage, copiesSortText, JobsDataManager.SortCol.NUMBER_OF_COPIES);
        updateSortItem(netPrintingSortButton, netPrintingSortImage, netPrintingSortText, JobsDataManager.SortCol.NET_PRINTING_TIME);
    }

    /**
     * The selected row gets the c62 background and white text. Its image shows an up arrow for ASC
     * and a down arrow for any other order, with a rounded white frame behind it. Every other row
     * gets a white background, hp_default text, and no image or frame, which clears any earlier
     * highlight.
     */
    private void updateSortItem(View sortButton, ImageView sortImage, TextView sortText, JobsDataManager.SortCol sortCol) {
        sortButton.setBackgroundColor(ResourcesCompat.getColor(getResources(), sortCol == this.sortCol ? R.color.c62 : android.R.color.white, null));
        sortText.setTextColor(ResourcesCompat.getColor(getResources(), sortCol == this.sortCol ? android.R.color.white : R.color.hp_default, null));
        sortImage.setImageDrawable(sortCol == this.sortCol ? ResourcesCompat.getDrawable(getResources(),
                sortOrder == JobsDataManager.SortOrder.ASC ? R.drawable.up_arrow_big :
                        R.drawable.down_arrow_big, null) : null);
        sortImage.setBackground(sortCol == this.sortCol ? ResourcesCompat.getDrawable(getResources(),
                R.drawable.rounded_white_frame, null) : null);
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        // Dismisses without posting an event, so the sort already in use stays as it was.
        this.dismissAllowingStateLoss();
    }
}
