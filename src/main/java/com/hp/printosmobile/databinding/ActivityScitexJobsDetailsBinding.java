/*
 * Gathers typed references to the views of a details layout so calling code can fill and arrange
 * them without its own lookups. Control runs from either inflate overload into bind. bind finds
 * each required view by resource ID below the root and, only when all are present, passes them to
 * the private constructor, which stores them in final public fields. One entry,
 * bondingAgentLayout, is itself a binding built by ActivityScitexJobsDetailsInkItemBinding.bind
 * over an included item layout, so that class's checks run inside this bind. After construction
 * the object keeps no other state and only hands out the views, with getRoot giving the view to
 * place in a window or container.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class ActivityScitexJobsDetailsBinding implements ViewBinding {
    /**
     * Top view of the inflated layout and the value of getRoot; bind casts the given view to
     * LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object, not a plain view, because the included layout has its own inner
     * views; reach them through its colorNameTextView, consumptionValueTextView, inkColorView and
     * inkLayout fields.
     */
    @NonNull
    public final ActivityScitexJobsDetailsInkItemBinding bondingAgentLayout;

    @NonNull
    public final HPTextView ejectedLabelTextView;

    @NonNull
    public final ResizeTextView ejectedValueTextView;

    @NonNull
    public final HPTextView endTimeTextView;

    @NonNull
    public final HPTextView fluteTextView;

    @NonNull
    public final LinearLayout headerCard;

    /**
     * Shows no rows until calling code gives it a layout manager and an adapter; nothing here sets
     * either.
     */
    @NonNull
    public final RecyclerView inkList;

    @NonNull
    public final HPTextView jobsNameTextView;

    @NonNull
    public final HPTextView lengthWidthTextView;

    @NonNull
    public final HPTextView linearLabelTextView;

    @NonNull
    public final ConstraintLayout linearMeterCard;

    @NonNull
    public final ResizeTextView linearValueTextView;

    @NonNull
    public final HPTextView loadedLabelTextView;

    @NonNull
    public final ResizeTextView loadedValueTextView;

    /**
     * Guidelines draw nothing and only serve as ConstraintLayout anchors; they are bound so code
     * can move them at run time, for example with setGuidelinePercent.
     */
    @NonNull
    public final Guideline mainCenterGuideline;

    @NonNull
    public final Guideline oneThirdGuideline;

    @NonNull
    public final HPTextView printTimeTextView;

    @NonNull
    public final HPTextView printedLabelTextView;

    @NonNull
    public final HPTextView printedOnTextView;

    @NonNull
    public final ResizeTextView printedValueTextView;

    @NonNull
    public final HPTextView runsTextView;

    @NonNull
    public final HPTextView scitextJobsInkConsumptionPerChannelLabel;

    /**
     * Scrolling parent of the content; its scroll position belongs to the view itself, so it is
     * lost if bind is called again on a freshly inflated layout.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ConstraintLayout sheetsCard;

    @NonNull
    public final HPTextView sheetsLabelTextView;

    @NonNull
    public final ConstraintLayout sqmCard;

    @NonNull
    public final HPTextView sqmLabelTextView;

    @NonNull
    public final ResizeTextView sqmValueTextView;

    @NonNull
    public final HPTextView startTimeTextView;

    @NonNull
    public final ConstraintLayout substrateInkCard;

    @NonNull
    public final HPTextView substrateInkUsageLabel;

    @NonNull
    public final ImageView timeArrow;

    @NonNull
    public final ConstraintLayout timeCard;

    @NonNull
    public final HPTextView totalInkUsageTextView;

    @NonNull
    public final Guideline twoThirdsGuideline;

    /**
     * Private, and called only from bind after every lookup has succeeded, so no field can start
     * out null and none changes afterwards.
     */
    private ActivityScitexJobsDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ActivityScitexJobsDetailsInkItemBinding bondingAgentLayout,
            @NonNull HPTextView ejectedLabelTextView, @NonNull ResizeTextView ejectedValueTextView,
            @NonNull HPTextView endTimeTextView, @NonNull HPTextView fluteTextView,
            @NonNull LinearLayout headerCard, @NonNull RecyclerView inkList,
            @NonNull HPTextView jobsNameTextView, @NonNull HPTextView lengthWidthTextView,
            @NonNull HPTextView linearLabelTextView, @NonNull ConstraintLayout linearMeterCard,
            @NonNull ResizeTextView linearValueTextView, @NonNull HPTextView loadedLabelTextView,
            @NonNull ResizeTextView loadedValueTextView, @NonNull Guideline mainCenterGuideline,
            @NonNull Guideline oneThirdGuideline, @NonNull HPTextView printTimeTextView,
            @NonNull HPTextView printedLabelTextView, @NonNull HPTextView printedOnTextView,
            @NonNull ResizeTextView printedValueTextView, @NonNull HPTextView runsTextView,
            @NonNull HPTextView scitextJobsInkConsumptionPerChannelLabel,
            @NonNull NestedScrollView scrollContainer, @NonNull ConstraintLayout sheetsCard,
            @NonNull HPTextView sheetsLabelTextView, @NonNull ConstraintLayout sqmCard,
            @NonNull HPTextView sqmLabelTextView, @NonNull ResizeTextView sqmValueTextView,
            @NonNull HPTextView startTimeTextView, @NonNull ConstraintLayout substrateInkCard,
            @NonNull HPTextView substrateInkUsageLabel, @NonNull ImageView timeArrow,
            @NonNull ConstraintLayout timeCard, @NonNull HPTextView totalInkUsageTextView,
            @NonNull Guideline twoThirdsGuideline) {
        // Plain assignments in parameter order. Adding a view means adding a field, a parameter,
        // an assignment here, and a lookup plus a matching argument in bind; the positional
        // argument list makes a swapped pair of same-typed views compile without error.
        this.rootView = rootView;
        this.bondingAgentLayout = bondingAgentLayout;
        this.ejectedLabelTextView = ejectedLabelTextView;
        this.ejectedValueTextView = ejectedValueTextView;
        this.endTimeTextView = endTimeTextView;
        this.fluteTextView = fluteTextView;
        this.headerCard = headerCard;
        this.inkList = inkList;
        this.jobsNameTextView = jobsNameTextView;
        this.lengthWidthTextView = lengthWidthTextView;
        this.linearLabelTextView = linearLabelTextView;
        this.linearMeterCard = linearMeterCard;
        this.linearValueTextView = linearValueTextView;
        this.loadedLabelTextView = loadedLabelTextView;
        this.loadedValueTextView = loadedValueTextView;
        this.mainCenterGuideline = mainCenterGuideline;
        this.oneThirdGuideline = oneThirdGuideline;
        this.printTimeTextView = printTimeTextView;
        this.printedLabelTextView = printedLabelTextView;
        this.printedOnTextView = printedOnTextView;
        this.printedValueTextView = printedValueTextView;
        this.runsTextView = runsTextView;
        this.scitextJobsInkConsumptionPerChannelLabel = scitextJobsInkConsumptionPerChannelLabel;
        this.scrollContainer = scrollContainer;
        this.sheetsCard = sheetsCard;
        this.sheetsLabelTextView = sheetsLabelTextView;
        this.sqmCard = sqmCard;
        this.sqmLabelTextView = sqmLabelTextView;
        this.sqmValueTextView = sqmValueTextView;
        this.startTimeTextView = startTimeTextView;
        this.substrateInkCard = substrateInkCard;
        this.substrateInkUsageLabel = substrateInkUsageLabel;
        this.timeArrow = timeArrow;
        this.timeCard = timeCard;
        this.totalInkUsageTextView = totalInkUsageTextView;
        this.twoThirdsGuideline = twoThirdsGuideline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance on every call; the binding never replaces its root.
        return rootView;
    }

    @NonNull
    public static ActivityScitexJobsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout_ attributes into layout
        // params, so use the three-argument form when the result will go into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScitexJobsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call, even when attaching. With true, inflate would
        // return the parent rather than the layout's root, and bind would then search and cast the
        // wrong view. Passing parent still lets the inflater build layout params that suit that
        // parent.
        View root = inflater.inflate(R.layout.activity_scitex_jobs_details, parent, false);
        // Precondition: a true attachToParent needs a non-null parent, because addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws only once the root is already
        // in the parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as its root is a LinearLayout holding
     * every ID below.
     */
    @NonNull
    public static ActivityScitexJobsDetailsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup fails and the block is left, it still
        // holds the ID of the view that was not found.
        int id;
        // The labeled block gives one failure exit: any failed lookup breaks to the throw after
        // it, and success returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.bonding_agent_layout;
            // findChildViewById searches below rootView and returns null rather than throwing when
            // no view has the ID. The result type is a generic cast, so a view of another class
            // under this ID fails here with ClassCastException.
            View bondingAgentLayout = ViewBindings.findChildViewById(rootView, id);
            if (bondingAgentLayout == null) {
                // Leaves the block at the first missing view, so later IDs are never checked. If
                // two views are absent, only the earlier one in this sequence is reported.
                break missingId;
            }
            // The nested bind runs at once and throws its own NullPointerException if a view
            // inside the included layout is absent, naming that inner ID rather than one from this
            // layout.
            ActivityScitexJobsDetailsInkItemBinding bondingAgentLayoutBinding = ActivityScitexJobsDetailsInkItemBinding.bind(bondingAgentLayout);

            // The remaining lookups repeat the same find-then-check step in field-name order; none
            // depends on an earlier one except through that order of reporting.
            id = R.id.ejected_label_text_view;
            HPTextView ejectedLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (ejectedLabelTextView == null) {
                break missingId;
            }

            id = R.id.ejected_value_text_view;
            ResizeTextView ejectedValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (ejectedValueTextView == null) {
                break missingId;
            }

            id = R.id.end_time_text_view;
            HPTextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTextView == null) {
                break missingId;
            }

            id = R.id.flute_text_view;
            HPTextView fluteTextView = ViewBindings.findChildViewById(rootView, id);
            if (fluteTextView == null) {
                break missingId;
            }

            id = R.id.header_card;
            LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            // Typed as RecyclerView, so the view under ink_list must be that class or a subclass
            // for the assignment to succeed.
            id = R.id.ink_list;
            RecyclerView inkList = ViewBindings.findChildViewById(rootView, id);
            if (inkList == null) {
                break missingId;
            }

            id = R.id.jobs_name_text_view;
            HPTextView jobsNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobsNameTextView == null) {
                break missingId;
            }

            id = R.id.length_width_text_view;
            HPTextView lengthWidthTextView = ViewBindings.findChildViewById(rootView, id);
            if (lengthWidthTextView == null) {
                break missingId;
            }

            id = R.id.linear_label_text_view;
            HPTextView linearLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (linearLabelTextView == null) {
                break missingId;
            }

            id = R.id.linear_meter_card;
            ConstraintLayout linearMeterCard = ViewBindings.findChildViewById(rootView, id);
            if (linearMeterCard == null) {
                break missingId;
            }

            id = R.id.linear_value_text_view;
            ResizeTextView linearValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (linearValueTextView == null) {
                break missingId;
            }

            id = R.id.loaded_label_text_view;
            HPTextView loadedLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (loadedLabelTextView == null) {
                break missingId;
            }

            id = R.id.loaded_value_text_view;
            ResizeTextView loadedValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (loadedValueTextView == null) {
                break missingId;
            }

            id = R.id.main_center_guideline;
            Guideline mainCenterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (mainCenterGuideline == null) {
                break missingId;
            }

            id = R.id.one_third_guideline;
            Guideline oneThirdGuideline = ViewBindings.findChildViewById(rootView, id);
            if (oneThirdGuideline == null) {
                break missingId;
            }

            id = R.id.print_time_text_view;
            HPTextView printTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (printTimeTextView == null) {
                break missingId;
            }

            id = R.id.printed_label_text_view;
            HPTextView printedLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (printedLabelTextView == null) {
                break missingId;
            }

            id = R.id.printed_on_text_view;
            HPTextView printedOnTextView = ViewBindings.findChildViewById(rootView, id);
            if (printedOnTextView == null) {
                break missingId;
            }

            id = R.id.printed_value_text_view;
            ResizeTextView printedValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (printedValueTextView == null) {
                break missingId;
            }

            id = R.id.runs_text_view;
            HPTextView runsTextView = ViewBindings.findChildViewById(rootView, id);
            if (runsTextView == null) {
                break missingId;
            }

            id = R.id.scitext_jobs_ink_consumption_per_channel_label;
            HPTextView scitextJobsInkConsumptionPerChannelLabel = ViewBindings.findChildViewById(rootView, id);
            if (scitextJobsInkConsumptionPerChannelLabel == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.sheets_card;
            ConstraintLayout sheetsCard = ViewBindings.findChildViewById(rootView, id);
            if (sheetsCard == null) {
                break missingId;
            }

            id = R.id.sheets_label_text_view;
            HPTextView sheetsLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (sheetsLabelTextView == null) {
                break missingId;
            }

            id = R.id.sqm_card;
            ConstraintLayout sqmCard = ViewBindings.findChildViewById(rootView, id);
            if (sqmCard == null) {
                break missingId;
            }

            id = R.id.sqm_label_text_view;
            HPTextView sqmLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (sqmLabelTextView == null) {
                break missingId;
            }

            id = R.id.sqm_value_text_view;
            ResizeTextView sqmValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (sqmValueTextView == null) {
                break missingId;
            }

            id = R.id.start_time_text_view;
            HPTextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTextView == null) {
                break missingId;
            }

            id = R.id.substrate_ink_card;
            ConstraintLayout substrateInkCard = ViewBindings.findChildViewById(rootView, id);
            if (substrateInkCard == null) {
                break missingId;
            }

            id = R.id.substrate_ink_usage_label;
            HPTextView substrateInkUsageLabel = ViewBindings.findChildViewById(rootView, id);
            if (substrateInkUsageLabel == null) {
                break missingId;
            }

            // The only plain ImageView in this layout; it gets the same null check as the custom
            // text views.
            id = R.id.time_arrow;
            ImageView timeArrow = ViewBindings.findChildViewById(rootView, id);
            if (timeArrow == null) {
                break missingId;
            }

            id = R.id.time_card;
            ConstraintLayout timeCard = ViewBindings.findChildViewById(rootView, id);
            if (timeCard == null) {
                break missingId;
            }

            id = R.id.total_ink_usage_text_view;
            HPTextView totalInkUsageTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalInkUsageTextView == null) {
                break missingId;
            }

            id = R.id.two_thirds_guideline;
            Guideline twoThirdsGuideline = ViewBindings.findChildViewById(rootView, id);
            if (twoThirdsGuideline == null) {
                break missingId;
            }

            // Reached only when all lookups passed. The cast assumes the root is a LinearLayout,
            // so binding a view of another type fails with ClassCastException here rather than at
            // the first lookup.
            return new ActivityScitexJobsDetailsBinding((LinearLayout) rootView,
                    bondingAgentLayoutBinding, ejectedLabelTextView, ejectedValueTextView,
                    endTimeTextView, fluteTextView, headerCard, inkList, jobsNameTextView,
                    lengthWidthTextView, linearLabelTextView, linearMeterCard, linearValueTextView,
                    loadedLabelTextView, loadedValueTextView, mainCenterGuideline, oneThirdGuideline,
                    printTimeTextView, printedLabelTextView, printedOnTextView, printedValueTextView,
                    runsTextView, scitextJobsInkConsumptionPerChannelLabel, scrollContainer, sheetsCard,
                    sheetsLabelTextView, sqmCard, sqmLabelTextView, sqmValueTextView, startTimeTextView,
                    substrateInkCard, substrateInkUsageLabel, timeArrow, timeCard, totalInkUsageTextView,
                    twoThirdsGuideline);
        }
        // getResourceName returns the full package:type/entry form, so a missing time card is
        // reported with text ending in id/time_card. An ID with no resource name would make this
        // call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time makes a mismatch between layout and binding show up at once, not
        // as a later null dereference in code that uses a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
