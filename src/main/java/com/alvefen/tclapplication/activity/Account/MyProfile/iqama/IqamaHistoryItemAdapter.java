/*
 * Every row of the outer list is inflated from the header layout whatever its kind;
 * onBindViewHolder then shows either the title and message or an inner RecyclerView, chosen by
 * whether the row's iqama list is null. The inner list uses the private IqamaAdapter, which shares
 * the outer adapter's context for inflation and shows each iqama's id and expiry date.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.databinding.ItemIqamaHistoryBinding;
import com.alvefen.tclapplication.databinding.ItemIqamaHistoryHeaderBinding;
import com.alvefen.tclapplication.utility.Utils;

import java.util.List;

/**
 * The iqama history (item_iqama_history_header): a row with a title and message, and a row
 * listing the iqamas (item_iqama_history: id and expiry date).
 */
public class IqamaHistoryItemAdapter extends RecyclerView.Adapter<IqamaHistoryItemAdapter.Holder> {

    /**
     * Used to inflate both outer and inner rows and to build the inner layout manager.
     */
    private final Context context;
    /**
     * Held by reference, not copied; changes to the caller's list show only after the adapter is
     * notified.
     */
    private final List<IqamaHistoryVo> items;

    public IqamaHistoryItemAdapter(Context context, List<IqamaHistoryVo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType is not overridden, so every row shares one
        // holder type.
        return new Holder(ItemIqamaHistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IqamaHistoryVo item = items.get(position);
        // A non-null list, even an empty one, makes this a list row; only a null list shows title
        // and message.
        boolean isList = item.getIqamaVoList() != null;
        // Visibility is set for both kinds on every bind, because a recycled holder may last have
        // shown the other kind.
        holder.binding.tvIqamaHistoryTitle.setVisibility(isList ? View.GONE : View.VISIBLE);
        holder.binding.tvIqamaExipreMsg.setVisibility(isList ? View.GONE : View.VISIBLE);
        holder.binding.rvIqamaHistory.setVisibility(isList ? View.VISIBLE : View.GONE);
        if (isList) {
            // A new layout manager and inner adapter are made on each bind, so nothing from a
            // recycled row's previous list remains.
            holder.binding.rvIqamaHistory.setLayoutManager(new LinearLayoutManager(context));
            holder.binding.rvIqamaHistory.setAdapter(new IqamaAdapter(item.getIqamaVoList()));
        } else {
            holder.binding.tvIqamaHistoryTitle.setText(item.getTitle());
            holder.binding.tvIqamaExipreMsg.setText(item.getMsg());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemIqamaHistoryHeaderBinding binding;

        Holder(ItemIqamaHistoryHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Not static, so it can inflate with the outer adapter's context.
     */
    private class IqamaAdapter extends RecyclerView.Adapter<IqamaAdapter.IqamaHolder> {
        private final List<IqamaVo> iqamas;

        IqamaAdapter(List<IqamaVo> iqamas) {
            this.iqamas = iqamas;
        }

        @NonNull
        @Override
        public IqamaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new IqamaHolder(ItemIqamaHistoryBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull IqamaHolder holder, int position) {
            IqamaVo iqama = iqamas.get(position);
            holder.binding.tvIqamaId.setText(iqama.getIqmaId());
            // Expiry is in seconds, so it is multiplied by 1000 to get milliseconds, e.g. 86400
            // becomes 86400000, before formatting as dd/MM/yyyy.
            holder.binding.tvIqamaExpire.setText(Utils.convertMillisecondeIntoParticularFormat(iqama.getExpiry() * 1000L, "dd/MM/yyyy"));
        }

        @Override
        public int getItemCount() {
            return iqamas.size();
        }

        class IqamaHolder extends RecyclerView.ViewHolder {
            final ItemIqamaHistoryBinding binding;

            IqamaHolder(ItemIqamaHistoryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
