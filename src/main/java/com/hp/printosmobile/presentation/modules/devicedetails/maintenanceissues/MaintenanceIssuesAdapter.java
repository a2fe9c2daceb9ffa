/*
 * Shows maintenance issues in a RecyclerView, with one inflated item_maintenance_issue row per
 * MaintenanceIssuesDataModel. setModels replaces the list and redraws every row. onBindViewHolder
 * copies each model's status colour, resolution icon, routine id and two highlighted text lines
 * into the row's views. Each view holder keeps the resolution it was last bound with, so a tap on
 * the row can show that resolution's message as a toast.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.util.List;

public class MaintenanceIssuesAdapter extends RecyclerView.Adapter<MaintenanceIssuesAdapter.MaintenanceIssuesViewHolder> {

   private List<MaintenanceIssuesDataModel> models;

   /**
    * The list is kept by reference, not copied. Null is accepted and makes getItemCount report no
    * rows.
    */
   public void setModels(List<MaintenanceIssuesDataModel> models) {
      this.models = models;
      notifyDataSetChanged();
   }

   @NonNull
   @Override
   public MaintenanceIssuesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new MaintenanceIssuesViewHolder(LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_maintenance_issue, parent, false));
   }

   @Override
   public void onBindViewHolder(@NonNull MaintenanceIssuesViewHolder holder, int position) {
      // models cannot be null here, because RecyclerView binds only positions below getItemCount,
      // which is 0 when models is null.
      MaintenanceIssuesDataModel model = models.get(position);
      Context context = holder.itemView.getContext();
      // Holders are recycled across positions, so the resolution is stored on every bind; this
      // makes the click listener read the resolution of the row currently shown.
      holder.resolution = model.resolution;
      holder.severityIndicator.setBackgroundColor(ContextCompat.getColor(context, model.status.getColorRes()));
      holder.timeResolutionIndicator.setImageResource(model.resolution.getDrawableRes());
      holder.routineIdTextView.setText(model.routineId);
      // The formatted label, the raw subsystem value and a hp_black colour span are handed to
      // HPUIUtils.getSpannable, which builds the text shown.
      holder.subsystemTextView.setText(HPUIUtils.getSpannable(context.getString(R.string.maintenance_issues_subsystem,
              model.subsystem), model.subsystem, new ForegroundColorSpan(ContextCompat.getColor(context, R.color.hp_black))));
      holder.lastPerformedTextView.setText(HPUIUtils.getSpannable(context.getString(R.string.maintenance_issues_last_performed,
              model.lastPerformed), model.lastPerformed, new ForegroundColorSpan(ContextCompat.getColor(context, R.color.hp_black))));
   }

   @Override
   public int getItemCount() {
      return models == null ? 0 : models.size();
   }

   static class MaintenanceIssuesViewHolder extends RecyclerView.ViewHolder {

      /**
       * Written on each bind and read only by the click listener set up in the constructor.
       */
      private MaintenanceIssuesResolution resolution;

      @BindView(R.id.severity_indicator)
      View severityIndicator;

      @BindView(R.id.time_resolution_indicator)
      ImageView timeResolutionIndicator;

      @BindView(R.id.routine_id_text_view)
      TextView routineIdTextView;

      @BindView(R.id.subsystem_text_view)
      TextView subsystemTextView;

      @BindView(R.id.last_performed_text_view)
      TextView lastPerformedTextView;

      public MaintenanceIssuesViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);

         // The application context, not the row's context, is captured for building the toast.
         Context context = PrintOSApplication.getAppContext();
         view.setOnClickListener((view1) -> {
            Analytics.sendEvent("click maintenance issue item");
            // No toast is shown while no resolution has been bound yet.
            if (this.resolution != null) {
               HPToast.createWith(context)
                       .setText(context.getString(resolution.getMsg()))
                       .setTextAppearance(new TextConfig(R.color.white, 14, TypefaceManager.HPTypeface.HP_REGULAR, R.color.hp_semi_transparent))
                       .show();
            }
         });
      }
   }
}
