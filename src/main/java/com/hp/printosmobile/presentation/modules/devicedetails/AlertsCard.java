/*
 * Both adapters read the card's own copy of the alerts. setAlerts replaces that copy, builds new
 * pager and list adapters over it and restarts the pager's auto-scroll, so repeated calls never
 * mix old and new alerts. The expanded flag decides whether the pager (collapsed) or the list and
 * its header (expanded) are visible, and the arrow toggles it. A tap on either view goes through
 * openAlert, which puts a copy of the whole list, the tapped index and the device fields from
 * setDevice into the alerts screen's intent. If setDevice was not called, those two extras are
 * null.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.AlertListItemBinding;
import com.hp.printosmobile.databinding.AlertPagerItemBinding;
import com.hp.printosmobile.databinding.AlertsCardBinding;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDetailsEvents.LatexAlertCardShareEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.alerts.LFProAlertsActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The alerts card of the Latex device details. Collapsed, it cycles through the alerts one at a
 * time; the arrow expands it into the full list with times. Tapping an alert opens the alerts
 * screen at that alert; the share button asks the screen to share the card.
 */
public class AlertsCard extends FrameLayout {

    /**
     * Inflated with attachToRoot true, so the card layout becomes this FrameLayout's child.
     */
    private final AlertsCardBinding binding;
    /**
     * Never null: it starts empty, and setAlerts swaps in a copy, so later changes to the caller's
     * list are not seen until the next call.
     */
    private List<AlertsModel> alerts = new ArrayList<>();
    /**
     * True while the full list is visible; only setExpanded changes it.
     */
    private boolean expanded;
    private String deviceName;
    private String deviceSerialNumber;

    public AlertsCard(Context context) {
        this(context, null);
    }

    public AlertsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AlertsCardBinding.inflate(LayoutInflater.from(context), this, true);
        binding.alertsList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so the list does not take part in a parent's nested scrolling.
        binding.alertsList.setNestedScrollingEnabled(false);
        binding.expandArrow.setOnClickListener(v -> setExpanded(!expanded));
        binding.alertsShareButton.setOnClickListener(v ->
                new LatexAlertCardShareEvent(binding.alertsShareButton, binding.alertCard, binding.expandArrow).selfPost());
        // Applies the collapsed visibility right away, so the views match the flag's default of
        // false.
        setExpanded(false);
    }

    /**
     * Shows these alerts (in the order given); a null list shows none.
     */
    public void setAlerts(List<AlertsModel> alerts) {
        this.alerts = alerts == null ? new ArrayList<>() : new ArrayList<>(alerts);
        // The plural form is chosen by count, for example the "one" form for 1 alert and the
        // "other" form for 3 in English.
        binding.msgTextView.setText(getResources().getQuantityString(R.plurals.alerts_count, this.alerts.size(),
                HPLocaleUtils.getLocalizedValue(this.alerts.size())));
        // New adapters replace the old ones instead of being notified, because they read the
        // alerts field directly.
        binding.alertsPager.setAdapter(new AlertsPagerAdapter());
        binding.alertsList.setAdapter(new AlertsListAdapter());
        binding.alertsPager.startAutoScroll();
    }

    /**
     * The printer the alerts are of, which the alerts screen names.
     */
    public void setDevice(String deviceName, String deviceSerialNumber) {
        this.deviceName = deviceName;
        this.deviceSerialNumber = deviceSerialNumber;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // The list and its header are shown and hidden together, always opposite to the pager.
        HPUIUtils.setVisibility(expanded, binding.alertsList, binding.expandedHeader);
        HPUIUtils.setVisibility(!expanded, binding.alertsPager);
        // The arrow turns 180 degrees when expanded and back to 0 when collapsed.
        binding.expandArrow.setRotation(expanded ? 180 : 0);
    }

    private void openAlert(int position) {
        Intent intent = new Intent(getContext(), LFProAlertsActivity.class);
        // A fresh ArrayList is put in the intent as a Serializable value, so the screen gets the
        // list in the card's order.
        intent.putExtra(LFProAlertsActivity.ARG_ALERTS_LIST, (Serializable) new ArrayList<>(alerts));
        // The index refers to that same list, so it matches the tapped alert.
        intent.putExtra(LFProAlertsActivity.ARG_ALERT_POSITION, position);
        intent.putExtra(LFProAlertsActivity.ARG_DEVICE_NAME, deviceName);
        intent.putExtra(LFProAlertsActivity.ARG_DEVICE_SERIAL_NUMBER, deviceSerialNumber);
        getContext().startActivity(intent);
    }

    private class AlertsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return alerts.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its root view, which instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AlertPagerItemBinding item = AlertPagerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            AlertsModel alert = alerts.get(position);
            item.alertImageView.setImageResource(alert.getAlertType().getImageDrawable());
            item.msgTextView.setText(alert.getMsg());
            // Capturing the position is enough here, since the adapter is rebuilt whenever the
            // alerts change.
            item.getRoot().setOnClickListener(v -> openAlert(position));
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the root view that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }
    }

    private class AlertsListAdapter extends RecyclerView.Adapter<AlertsListAdapter.AlertViewHolder> {

        @NonNull
        @Override
        public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlertViewHolder(AlertListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AlertViewHolder holder, int position) {
            AlertsModel alert = alerts.get(position);
            holder.item.alertImageView.setImageResource(alert.getAlertType().getImageDrawable());
            holder.item.msgTextView.setText(alert.getMsg());
            // A missing time sets empty text, which also clears text left over from a recycled
            // row.
            holder.item.timeStampTextView.setText(alert.getTimeStamp() == null ? ""
                    : HPLocaleUtils.getTimeInRelativeFormat(getContext(), alert.getTimeStamp()));
            // The position is read when the click happens rather than captured at bind, because a
            // holder can be rebound to another position.
            holder.item.getRoot().setOnClickListener(v -> openAlert(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return alerts.size();
        }

        class AlertViewHolder extends RecyclerView.ViewHolder {
            final AlertListItemBinding item;

            AlertViewHolder(AlertListItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
