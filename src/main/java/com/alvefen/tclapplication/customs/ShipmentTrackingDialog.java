/*
 * Builds one dialog per call from the tracking binding and three inputs. The response gives the
 * header texts, the status list feeds a flat list of step lines, and the event list is grouped by
 * date into day blocks, each with its own inner list of events. Nothing is shown when the activity
 * is missing or finishing.
 */
package com.alvefen.tclapplication.customs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.DeliveryTrackingResponse;
import com.alvefen.tclapplication.DeliveryTrackingStatusVo;
import com.alvefen.tclapplication.DeliveryTrackingVo;
import com.alvefen.tclapplication.databinding.DialogShipmentTrackingBinding;
import com.alvefen.tclapplication.databinding.ItemTrackingEventBinding;
import com.alvefen.tclapplication.databinding.ItemTrackingEventItemBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A shipment's courier and tracking id, its progress through the tracking steps (done, current,
 * still to come) and the courier's events grouped under their dates; the close icon closes it.
 */
public class ShipmentTrackingDialog {

    public static void show(Activity activity, List<DeliveryTrackingStatusVo> statuses,
                            DeliveryTrackingResponse response, List<DeliveryTrackingVo> events) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A new Dialog is made on each call and show() keeps no handle, so only the close icon or
        // the Dialog's own back handling can close it.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogShipmentTrackingBinding binding = DialogShipmentTrackingBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // response, statuses and events must be non-null, because each is used without a check.
        binding.tvCourierName.setText(response.getCourierName());
        // A null or empty id hides the whole trackingIdLayout rather than leaving an empty value.
        if (TextUtils.isEmpty(response.getTrackingId())) {
            binding.trackingIdLayout.setVisibility(View.GONE);
        } else {
            binding.tvTrackingIdName.setText(response.getTrackingId());
        }

        binding.rvShipmentStatus.setLayoutManager(new LinearLayoutManager(activity));
        // statuses is held as given, so the order of the list is the order in which the steps are
        // drawn.
        binding.rvShipmentStatus.setAdapter(new StatusAdapter(statuses));

        // Events come in order; those of one date go under one heading.
        Map<String, List<DeliveryTrackingVo>> byDate = new LinkedHashMap<>();
        // Dates are matched as equal strings in order of first sight: dates A, A, B, A give
        // heading A with events 1, 2 and 4, then heading B with event 3.
        for (DeliveryTrackingVo event : events) {
            List<DeliveryTrackingVo> day = byDate.get(event.getDate());
            if (day == null) {
                day = new ArrayList<>();
                byDate.put(event.getDate(), day);
            }
            day.add(event);
        }
        binding.rvShipmentTracking.setLayoutManager(new LinearLayoutManager(activity));
        // The entries are copied into a list so the adapter can index them by position.
        binding.rvShipmentTracking.setAdapter(new DayAdapter(new ArrayList<>(byDate.entrySet())));

        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * One line per step: done (1) in black, the current step (2) in bold, steps to come (0) grey.
     */
    private static class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<DeliveryTrackingStatusVo> statuses;

        StatusAdapter(List<DeliveryTrackingStatusVo> statuses) {
            this.statuses = statuses;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews made in code with 8 dp padding, for example 24 px at
            // density 3.0.
            TextView row = new TextView(parent.getContext());
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DeliveryTrackingStatusVo status = statuses.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(status.getTitle());
            // Codes other than 0 and 2 fall through to black normal text, so 1 and any unknown
            // code look alike; 2 is black bold and 0 is grey normal.
            row.setTypeface(null, status.getStatus() == 2 ? Typeface.BOLD : Typeface.NORMAL);
            row.setTextColor(status.getStatus() == 0 ? Color.GRAY : Color.BLACK);
        }

        @Override
        public int getItemCount() {
            return statuses.size();
        }
    }

    private static class DayAdapter extends RecyclerView.Adapter<DayAdapter.Holder> {
        /**
         * Entries keep the LinkedHashMap's insertion order, so days appear in the order in which
         * their first event arrived.
         */
        private final List<Map.Entry<String, List<DeliveryTrackingVo>>> days;

        DayAdapter(List<Map.Entry<String, List<DeliveryTrackingVo>>> days) {
            this.days = days;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Day blocks are inflated from the item layout against the parent without attaching,
            // because the RecyclerView attaches them.
            return new Holder(ItemTrackingEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Map.Entry<String, List<DeliveryTrackingVo>> day = days.get(position);
            holder.binding.tvDate.setText(day.getKey());
            // Each day block gets a new inner adapter on every bind, so a recycled block shows the
            // events of the right day.
            holder.binding.rvEnventItem.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.binding.rvEnventItem.setAdapter(new EventAdapter(day.getValue()));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemTrackingEventBinding binding;

            Holder(ItemTrackingEventBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    private static class EventAdapter extends RecyclerView.Adapter<EventAdapter.Holder> {
        /**
         * One day's events in arrival order, shared with the map built in show().
         */
        private final List<DeliveryTrackingVo> events;

        EventAdapter(List<DeliveryTrackingVo> events) {
            this.events = events;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTrackingEventItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DeliveryTrackingVo event = events.get(position);
            holder.binding.tvShipmentStatus.setText(event.getStatus());
            holder.binding.tvLocation.setText(event.getLocation());
            holder.binding.tvTime.setText(event.getTime());
            // The divider appears only between events: a day with 3 events shows it under the
            // first two.
            holder.binding.divider.setVisibility(position == events.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemTrackingEventItemBinding binding;

            Holder(ItemTrackingEventItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
