/*
 * Shows one insight's label, description, jam-or-failure icon and its corrective action texts as a
 * list. The model and the view-only flag travel in the fragment arguments, but the callback is
 * held only in a field; when it is missing, as after the system recreates the fragment, the host
 * activity is used if it implements the callback interface. Sharing hides both buttons, captures
 * the dialog layout as a bitmap, restores them, stores the bitmap under a fixed file name and
 * passes the file's Uri to the callback. The callback also hears of every dismissal.
 */
package com.hp.printosmobile.presentation.modules.insights;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.CorrectiveActionItemBinding;
import com.hp.printosmobile.databinding.DialogCorrectiveActionsBinding;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The corrective actions (hints) against one reason of jams or failures.
 */
public class CorrectiveActionsDialog extends DialogFragment implements SharableObject {

    public static final String TAG = CorrectiveActionsDialog.class.getSimpleName();
    private static final String ARG_INSIGHT_MODEL = TAG + "_INSIGHT_MODEL";
    private static final String ARG_IS_VIEW_ONLY = TAG + "_IS_VIEW_ONLY";
    private static final String SCREENSHOT_FILE_NAME = "corrective_actions_screenshot";

    /**
     * What the dialog tells the screen that opened it.
     */
    public interface CorrectiveActionsDialogCallback {
        /**
         * Receives the Uri returned by FileUtils.store and this dialog as the SharableObject,
         * whose getShareAction names the share.
         */
        void onScreenshotCreated(InsightsViewModel.InsightModel model, Uri bitmapPath, SharableObject sharableObject);

        void onDialogDismiss();
    }

    private DialogCorrectiveActionsBinding binding;
    private InsightsViewModel.InsightModel insightModel;
    private CorrectiveActionsDialogCallback callback;

    /**
     * The callback is not put in the arguments, so it lives only as long as this instance.
     */
    public static CorrectiveActionsDialog getInstance(InsightsViewModel.InsightModel insightModel, boolean isViewOnly,
                                                      CorrectiveActionsDialogCallback callback) {
        CorrectiveActionsDialog dialog = new CorrectiveActionsDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INSIGHT_MODEL, insightModel);
        args.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
        dialog.setArguments(args);
        dialog.callback = callback;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCorrectiveActionsBinding.inflate(inflater, container, false);
        // Without arguments the dialog is not view-only, so the share button shows.
        boolean isViewOnly = false;
        if (getArguments() != null) {
            insightModel = (InsightsViewModel.InsightModel) getArguments().getSerializable(ARG_INSIGHT_MODEL);
            isViewOnly = getArguments().getBoolean(ARG_IS_VIEW_ONLY);
        }
        if (callback == null && getActivity() instanceof CorrectiveActionsDialogCallback) {
            callback = (CorrectiveActionsDialogCallback) getActivity();
        }

        binding.shareButton.setVisibility(isViewOnly ? View.GONE : View.VISIBLE);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.shareButton.setOnClickListener(v -> performSharing());

        // The list stays empty when there is no model or it has no actions, so the dialog shows no
        // hints instead of failing.
        List<String> actions = new ArrayList<>();
        if (insightModel != null) {
            binding.eventNameTextView.setText(insightModel.getLabel());
            binding.eventDescriptionTextView.setText(insightModel.getDescription());
            // Any kind other than JAM gets the failure icon.
            binding.kpiImageView.setImageResource(insightModel.getInsightKpiEnum() == InsightsViewModel.InsightKpiEnum.JAM
                    ? R.drawable.insights_jam : R.drawable.insights_failure);
            if (insightModel.getCorrectiveActions() != null) {
                actions.addAll(insightModel.getCorrectiveActions());
            }
        }
        binding.hintsTitleTextView.setText(R.string.insights_corrective_actions_title);
        binding.correctiveActionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.correctiveActionsList.setAdapter(new ActionsAdapter(actions));
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDialogDismiss();
        }
    }

    /**
     * Shares a picture of the dialog without its buttons.
     */
    public void performSharing() {
        // Without a view there is nothing to capture, and without a callback nowhere to send it,
        // so the call does nothing.
        if (binding == null || callback == null) {
            return;
        }
        // The buttons are made INVISIBLE rather than GONE, so they keep their space and the
        // captured layout does not shift.
        binding.shareButton.setVisibility(View.INVISIBLE);
        binding.closeButton.setVisibility(View.INVISIBLE);
        Bitmap bitmap = FileUtils.getScreenShot(binding.dialogLayout);
        binding.shareButton.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.VISIBLE);
        // If no bitmap could be taken, nothing is stored and the callback is not called.
        if (bitmap != null) {
            Uri uri = FileUtils.store(getContext(), bitmap, SCREENSHOT_FILE_NAME);
            callback.onScreenshotCreated(insightModel, uri, this);
        }
    }

    @Override
    public String getShareAction() {
        // Name of this share, reported through the SharableObject interface.
        return "Corrective Actions";
    }

    /**
     * One text row per corrective action string, in the order given.
     */
    private static class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.ActionViewHolder> {

        private final List<String> actions;

        ActionsAdapter(List<String> actions) {
            this.actions = actions;
        }

        @NonNull
        @Override
        public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ActionViewHolder(CorrectiveActionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
            holder.binding.correctiveActionText.setText(actions.get(position));
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }

        static class ActionViewHolder extends RecyclerView.ViewHolder {
            final CorrectiveActionItemBinding binding;

            ActionViewHolder(CorrectiveActionItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
