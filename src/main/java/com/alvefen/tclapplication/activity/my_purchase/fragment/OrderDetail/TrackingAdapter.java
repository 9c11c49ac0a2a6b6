/*
 * Shows a list of TrackingStatus entries as rows of item_tracking_status, one per entry in list
 * order. The list is kept by reference, so the caller must notify the adapter after changing it.
 * Each bind restyles the title by isDone, hides an empty date and shows the track link only for a
 * done, trackable step.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;

import java.util.List;

/**
 * An order line's steps, one a row: the title (bold once reached, grey while to come) and the date
 * it was reached. A reached step that can be tracked offers "track item", which asks for the
 * courier's tracking.
 */
public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.ViewHolder> {

    private final Context context;
    private final List<TrackingStatus> statuses;
    private final IShipmentTrackClickListener listener;

    public TrackingAdapter(Context context, List<TrackingStatus> statuses, IShipmentTrackClickListener listener) {
        this.context = context;
        this.statuses = statuses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tracking_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrackingStatus status = statuses.get(position);
        holder.tvTitle.setText(status.getTitle());
        // Both the typeface and the colour are set on every bind because a recycled row keeps the
        // previous row's style.
        holder.tvTitle.setTypeface(null, status.isDone() ? Typeface.BOLD : Typeface.NORMAL);
        holder.tvTitle.setTextColor(status.isDone() ? ContextCompat.getColor(context, android.R.color.black)
                : ContextCompat.getColor(context, android.R.color.darker_gray));
        holder.tvDate.setText(status.getDate());
        // A null date would throw here, so getDate must give a string; an empty one hides the date
        // with GONE, so it takes no space.
        holder.tvDate.setVisibility(status.getDate().isEmpty() ? View.GONE : View.VISIBLE);
        if (status.isDone() && status.isTrackable()) {
            holder.tvTrack.setVisibility(View.VISIBLE);
            // The click does not pass which row was tapped, so the listener cannot tell steps
            // apart.
            holder.tvTrack.setOnClickListener(v -> listener.onClickShipmentTrack());
        } else {
            holder.tvTrack.setVisibility(View.GONE);
            // The listener is cleared as well, so a recycled holder that once showed a trackable
            // step cannot fire for this one.
            holder.tvTrack.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDate;
        final TextView tvTrack;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTrackingTitle);
            tvDate = itemView.findViewById(R.id.tvTrackingDate);
            tvTrack = itemView.findViewById(R.id.tvTrackingTrack);
        }
    }
}
