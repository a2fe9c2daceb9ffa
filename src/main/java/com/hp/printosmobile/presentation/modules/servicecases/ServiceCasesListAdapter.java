/*
 * Shows service cases as a RecyclerView list of collapsible rows, each with a header (press name,
 * a date, status) and a body of case details. setCases wraps each CaseViewModel in an
 * ExpandableModel that carries the row's expanded flag, then refreshes the whole list.
 * onBindViewHolder fills a row and wires its header to toggle the body. Expanding and collapsing
 * animate the body's height, and on expand each frame is reported to the
 * ServiceCasesAdapterCallback, which also receives share requests. The context passed in resolves
 * strings and formats dates, and the view-only flag hides the share button.
 */
package com.hp.printosmobile.presentation.modules.servicecases;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceCasesListAdapter extends RecyclerView.Adapter<ServiceCasesListAdapter.ServiceCaseViewHolder> {
    private static final String TAG = ServiceCasesListAdapter.class.getSimpleName();
    /**
     * Length of both the expand and collapse animations, in milliseconds as Animation.setDuration
     * expects.
     */
    private static final long ANIMATION_DURATION = 300;
    /**
     * Section index given to each case in populateSections: OPEN cases get this value, and every
     * other state gets INDEX_CLOSED_CASES.
     */
    private static final Integer INDEX_OPEN_CASES = 0;
    private static final Integer INDEX_CLOSED_CASES = 1;

    private Context context;
    private final ServiceCasesViewModel.ServiceCaseStateEnum serviceCaseState;
    /**
     * One entry per case, in the order given to setCases. An entry's expanded flag survives
     * rebinding of recycled holders until the next setCases rebuilds every entry.
     */
    private List<ExpandableModel> serviceCases;
    private final boolean isViewOnly;
    /**
     * Receives per-frame expand reports and share requests from rows.
     */
    private ServiceCasesListAdapter.ServiceCasesAdapterCallback callback;

    ServiceCasesListAdapter(Context context, ServiceCasesViewModel.ServiceCaseStateEnum serviceCaseState, boolean isViewOnly,
                            ServiceCasesAdapterCallback callback) {
        this.context = context;
        this.serviceCaseState = serviceCaseState;
        serviceCases = new ArrayList<>();
        this.isViewOnly = isViewOnly;
        this.callback = callback;
    }

    @Override
    public ServiceCaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_service_call_item, parent, false);
        return new ServiceCaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceCaseViewHolder holder, int position) {
        // Binding replaces the holder's model, so a recycled holder picks up the new entry's
        // expanded flag and texts.
        holder.bindViewModel(serviceCases.get(position));
        // A lone case is shown expanded and cannot be collapsed.
        if (containsSingleCase()) {
            holder.onCaseItemHeaderClicked();
            // The header listener set in the holder's constructor is replaced on each bind. A
            // recycled holder may earlier have been bound as the lone case with no listener, so
            // the else branch restores it.
            holder.headerLayout.setOnClickListener(null);
        } else {
            holder.headerLayout.setOnClickListener(v -> holder.onCaseItemHeaderClicked());
        }
    }

    private boolean containsSingleCase() {
        return serviceCases.size() == 1;
    }

    @Override
    public int getItemCount() {
        return serviceCases == null ? 0 : serviceCases.size();
    }

    /**
     * Shows value, or the unknown_value string when value is null. A null text view is ignored, so
     * callers need not check it.
     */
    private void setTextValue(TextView textView, String value) {
        if (textView == null) {
            return;
        }
        textView.setText(value == null ? context.getString(R.string.unknown_value) : value);
    }

    @Nullable
    private String getHeaderCellInfo(ServiceCasesViewModel.CaseViewModel caseViewModel) {
        Date dateInfo = null;
        switch (caseViewModel.getState()) {
            case OPEN:
                dateInfo = caseViewModel.getDateOpened();
                break;

            case CLOSED:
            case CANCELED:
                dateInfo = caseViewModel.getDateClosed();
                break;

            default:
                break;
        }
        return dateInfo != null ? getDateString(dateInfo) : "";
    }

    @Nullable
    private String getDateString(Date date) {
        String dateString = null;
        if (date != null) {
            dateString = HPDateUtils.getDateTimeString(context, date, context.getString(R.string.date_range_different_year), null);
        }
        return dateString;
    }

    /**
     * A null list keeps the current rows. Any other list, even an empty one, replaces all rows and
     * refreshes the whole RecyclerView. Every new row starts collapsed because isExpanded defaults
     * to false.
     */
    public void setCases(List<ServiceCasesViewModel.CaseViewModel> cases) {
        if (cases == null) {
            return;
        }
        clearAllCases();
        populateSections(cases);
        notifyDataSetChanged();
    }

    private void clearAllCases() {
        serviceCases.clear();
    }

    /**
     * Keeps input order. For example, cases in states [OPEN, CANCELED] give entries with
     * sectionIndex 0 and then 1.
     */
    private void populateSections(List<ServiceCasesViewModel.CaseViewModel> servicesCasesList) {
        for (int i = 0; i < servicesCasesList.size(); ++i) {
            ServiceCasesViewModel.CaseViewModel caseViewModel = servicesCasesList.get(i);

            ExpandableModel expandableModel = new ExpandableModel();
            expandableModel.caseViewModel = caseViewModel;
            expandableModel.caseType = caseViewModel.getState();
            int sectionIndex = caseViewModel.getState() == ServiceCasesViewModel.ServiceCaseStateEnum.OPEN ?
                    INDEX_OPEN_CASES : INDEX_CLOSED_CASES;
            expandableModel.sectionIndex = sectionIndex;
            serviceCases.add(expandableModel);

        }
    }

    /**
     * Per-row state: the case, a copy of its state, its section index, and whether its body is
     * open. In this class only isExpanded changes after creation.
     */
    public static class ExpandableModel {
        ServiceCasesViewModel.ServiceCaseStateEnum caseType;
        ServiceCasesViewModel.CaseViewModel caseViewModel;
        Integer sectionIndex;
        boolean isExpanded;
    }

    /**
     * Declared as an inner class so it can read the adapter's context, callback and isViewOnly.
     * Its view fields are filled by ButterKnife.bind from the view_service_call_item layout.
     */
    class ServiceCaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_layout)
        View headerLayout;
        @BindView(R.id.press_name_text_view)
        TextView pressNameTextView;
        @BindView(R.id.extra_info_text_view)
        TextView pressExtraInfoTextView;
        @BindView(R.id.machine_down_image)
        ImageView machineDownImage;
        @BindView(R.id.header_description_text)
        TextView headerDescriptionText;
        @BindView(R.id.status_text_view)
        TextView statusTextView;

        @BindView(R.id.container_layout)
        View bodyContainerLayout;
        @BindView(R.id.opened_date_text_view)
        TextView openedDateTextView;
        @BindView(R.id.end_date_layout)
        View endDateLayout;
        @BindView(R.id.end_date_label_text_view)
        TextView endDateLabelTextView;
        @BindView(R.id.end_date_text_view)
        TextView endDateTextView;
        @BindView(R.id.contact_text_view)
        TextView contactTextView;
        @BindView(R.id.call_id_text_view)
        TextView callIDTextView;
        @BindView(R.id.category_text_view)
        TextView categoryTextView;
        @BindView(R.id.description_text_view)
        TextView descriptionTextView;
        @BindView(R.id.machine_down_text_view)
        TextView machineDownTextView;

        @BindView(R.id.share_button)
        View shareButton;

        @BindView(R.id.manage_button)
        Button manageButton;

        /**
         * The model bound most recently. It stays null until the first bindViewModel, and the
         * share click is ignored while it is null.
         */
        ExpandableModel expandableModel;

        @SuppressLint("ClickableViewAccessibility")
        ServiceCaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            headerLayout.setOnClickListener(v -> onCaseItemHeaderClicked());
            // The button is disabled before the row's view is handed to the callback, so a second
            // tap cannot post another share while the first is handled.
            shareButton.setOnClickListener(v -> {
                if (callback != null && expandableModel != null) {
                    shareButton.setEnabled(false);
                    shareButton.setClickable(false);
                    callback.shareView(itemView, expandableModel.caseViewModel);
                }
            });


            // INVISIBLE hides the share button in view-only mode but keeps its space in the row
            // layout.
            shareButton.setVisibility(isViewOnly ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * The header is built before the body. Both read the same model and stop early if it has
         * no case.
         */
        void bindViewModel(ExpandableModel newExpandableModel) {
            expandableModel = newExpandableModel;

            buildCaseItemHeaderView();
            buildCaseItemBodyView();
        }

        /**
         * Flips the stored flag and animates to match it, then rewrites the header date text from
         * the case.
         */
        void onCaseItemHeaderClicked() {
            expandableModel.isExpanded = !expandableModel.isExpanded;
            if (expandableModel.isExpanded) {
                expandBodyView();
            } else {
                collapseBodyView();
            }
            pressExtraInfoTextView.setText(getHeaderCellInfo(expandableModel.caseViewModel));
        }

        /**
         * Shrinks the body linearly from its current measured height to zero. For example, 300 px
         * at interpolatedTime 0.5 gives 300 - 150 = 150 px. On the last frame the body is hidden
         * and its height reset to WRAP_CONTENT, so a later expand can measure its natural height.
         */
        private void collapseBodyView() {
            final int initialHeight = bodyContainerLayout.getMeasuredHeight();

            Animation collapseAnimation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        bodyContainerLayout.setVisibility(View.GONE);
                        bodyContainerLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        ViewGroup.LayoutParams params = bodyContainerLayout.getLayoutParams();
                        params.height = initialHeight - (int) (initialHeight * interpolatedTime);
                        bodyContainerLayout.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            collapseAnimation.setDuration(ANIMATION_DURATION);
            bodyContainerLayout.startAnimation(collapseAnimation);
        }

        /**
         * Measures the body at the parent's inner width with unbounded height to get its natural
         * height, starts it at 1 px, then grows it linearly. For example, a 200 px target at
         * interpolatedTime 0.25 gives 50 px. The final frame switches to WRAP_CONTENT so the body
         * can resize with its content after the animation.
         */
        private void expandBodyView() {
            View parent = (View) bodyContainerLayout.getParent();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            bodyContainerLayout.measure(widthSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            final int targetHeight = bodyContainerLayout.getMeasuredHeight();

            bodyContainerLayout.getLayoutParams().height = 1;
            bodyContainerLayout.setVisibility(View.VISIBLE);
            Animation expandAnimation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                    bodyContainerLayout.getLayoutParams().height = interpolatedTime == 1
                            ? LinearLayout.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);
                    bodyContainerLayout.requestLayout();
                    // Called on every frame with the row's current adapter position, so the
                    // callback can keep the list moving toward a row while it grows.
                    callback.onItemExpanded(getAdapterPosition());
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            expandAnimation.setDuration(ANIMATION_DURATION);
            bodyContainerLayout.startAnimation(expandAnimation);
        }

        @OnClick(R.id.manage_button)
        void onClickManageButton() {
            HPLogger.d(TAG, "click manage button.");
            AppUtils.startApplication(PrintOSApplication.getAppContext(), Uri.parse(expandableModel.caseViewModel.getManageUrl()));
            Analytics.sendEvent("manage service case");
        }

        private void buildCaseItemHeaderView() {
            final ServiceCasesViewModel.CaseViewModel caseViewModel = expandableModel.caseViewModel;
            if (caseViewModel == null) {
                return;
            }
            pressNameTextView.setText(caseViewModel.getPressName());
            pressExtraInfoTextView.setText(getHeaderCellInfo(caseViewModel));
            // The status label comes from the string resource the case state names.
            statusTextView.setText(context.getString(caseViewModel.getState().getDisplayNameString()));

            setTextValue(headerDescriptionText, caseViewModel.getDescription());
            // The machine-down icon is shown only when the case reports the machine as down.
            HPUIUtils.setVisibility(caseViewModel.getMachineDown(), machineDownImage);

            manageButton.setVisibility(TextUtils.isEmpty(caseViewModel.getManageUrl()) ? View.INVISIBLE : View.VISIBLE);
        }

        private void buildCaseItemBodyView() {
            final ServiceCasesViewModel.CaseViewModel caseViewModel = expandableModel.caseViewModel;
            if (caseViewModel == null) {
                return;
            }
            // Visibility follows the stored flag so a recycled holder does not keep the previous
            // row's expansion.
            bodyContainerLayout.setVisibility(expandableModel.isExpanded ? View.VISIBLE : View.GONE);
            setTextValue(openedDateTextView, getDateString(caseViewModel.getDateOpened()));
            setTextValue(endDateTextView, getDateString(caseViewModel.getDateClosed()));
            setTextValue(contactTextView, caseViewModel.getContact());
            setTextValue(callIDTextView, caseViewModel.getId());
            setTextValue(categoryTextView, caseViewModel.getCategory());
            setTextValue(descriptionTextView, caseViewModel.getDescription());

            // CLOSED labels the end date as the end date, and any other state as the canceled
            // date. The next statement hides the row entirely for OPEN.
            endDateLabelTextView.setText(context.getString(caseViewModel.getState() == ServiceCasesViewModel.ServiceCaseStateEnum.CLOSED
                    ? R.string.service_call_end_date
                    : R.string.service_call_canceled_date));
            endDateLayout.setVisibility(caseViewModel.getState() != ServiceCasesViewModel.ServiceCaseStateEnum.OPEN
                    ? View.VISIBLE
                    : View.GONE);
            // INVISIBLE keeps the text's space in the layout when the machine is not down.
            machineDownTextView.setVisibility(caseViewModel.getMachineDown() ? View.VISIBLE : View.INVISIBLE);

        }

    }

    /**
     * Implemented by the list fragment. onItemExpanded is called once per expand animation frame.
     */
    public interface ServiceCasesAdapterCallback {
        void onItemExpanded(int position);

        void shareView(View view, ServiceCasesViewModel.CaseViewModel caseViewModel);
    }
}
