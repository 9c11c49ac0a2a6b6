/*
 * Lists the super sales from MultiSuperSalePresenter and opens MyItemViewPagerActivity for the one
 * tapped. The first load shows a blocking dialog, and later loads come from pull-to-refresh. Both
 * end in onSuccess, which replaces the shared sales list and redraws, or in onFailed, which sends
 * an expired session to login and otherwise shows a toast.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleListResponse;
import com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects.SuperSaleResult;
import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.databinding.ItemSuperSaleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The running super sales the seller has items in, when there is more than one. Tapping one opens
 * its super sale tabs (pending, approved, rejected) for that sale and its dates.
 */
public class MultiSuperSalesActivity extends BaseActivity implements IMultiSuperSale {
    /**
     * Backs the adapter and SaleHolder; only onSuccess changes it, and it always clears the list
     * before refilling, so a refresh never duplicates rows.
     */
    private final List<SuperSaleResult> sales = new ArrayList<>();
    private RecyclerView.Adapter<SaleHolder> adapter;
    private SwipeRefreshLayout refreshLayout;
    private MultiSuperSalePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_super_sales);
        CustomToolbar toolbar = findViewById(R.id.custom_toolbar);
        toolbar.setTitle(getString(R.string.item_super_sale));
        toolbar.setOnActionLeftClickListener(this::onBackPressed);

        RecyclerView list = findViewById(R.id.lvSuperSales);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<SaleHolder>() {
            @NonNull
            @Override
            public SaleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SaleHolder(ItemSuperSaleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SaleHolder holder, int position) {
                holder.bind(position);
            }

            @Override
            public int getItemCount() {
                return sales.size();
            }
        };
        list.setAdapter(adapter);

        presenter = new MultiSuperSalePresenter(this);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        // A refresh reloads without the dialog; the swipe layout's own spinner is stopped in both
        // callbacks.
        refreshLayout.setOnRefreshListener(this::load);
        // Shown only before the first request; the presenter cancels it when the response or the
        // failure arrives.
        JsDialogLoading.show(this);
        load();
    }

    private void load() {
        // Needs a logged-in user: the token comes from the session manager and the id from user
        // storage.
        presenter.setSuperSales(MyApplication.getSessionManager().getToken(), MyApplication.getUserStorage().getLoggedUser().getId());
    }

    @Override
    public void onSuccess(SuperSaleListResponse response) {
        refreshLayout.setRefreshing(false);
        // A response missing notifications, super_sales or result leaves the list empty instead of
        // failing.
        sales.clear();
        if (response.getNotifications() != null && response.getNotifications().getSuperSales() != null
                && response.getNotifications().getSuperSales().getResult() != null) {
            sales.addAll(response.getNotifications().getSuperSales().getResult());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(MessageError error) {
        refreshLayout.setRefreshing(false);
        // An expired session closes this screen and opens login instead of showing a message.
        if (CommonError.fromInt(error.getCode()) == CommonError.SESSION_EXPIRED) {
            finish();
            startActivity(new Intent(this, LoginRegisterActivity.class));
            return;
        }
        // Only NETWORK_ERROR gets the no-connection text; every other code, DATA_ERROR included,
        // gets the generic request error.
        Toast.makeText(this, getString(CommonError.fromInt(error.getCode()) == CommonError.NETWORK_ERROR
                ? R.string.msg_no_internet_connection : R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns a seconds string into a day label, e.g. "60" becomes 60000 milliseconds before it is
     * formatted as dd MMM yyyy in the device's time zone. The value must be digits, because
     * Long.parseLong throws on null or other text.
     */
    private static String day(String seconds) {
        return DateFormat.format("dd MMM yyyy", Long.parseLong(seconds) * 1000).toString();
    }

    /**
     * An inner class, not static, so it can read sales and start activities from this activity.
     */
    class SaleHolder extends RecyclerView.ViewHolder {
        private final ItemSuperSaleBinding binding;

        SaleHolder(ItemSuperSaleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(int position) {
            SuperSaleResult sale = sales.get(position);
            // Rows are numbered from 1, so position 0 shows "1".
            binding.tvSaleIndex.setText(String.valueOf(position + 1));
            // A sale titled "Sale" with 3 pending items reads "Sale (3)".
            binding.tvSaleName.setText(sale.getTitle() + " (" + sale.getPendingCount() + ")");
            binding.btnSaleDate.setText(day(sale.getValidFrom()) + " - " + day(sale.getValidTo()));
            // The divider is hidden only under the last row. Each bind sets it one way or the
            // other, so recycled rows stay correct.
            binding.buttonMyAccountLineBottom.setVisibility(position == sales.size() - 1 ? View.GONE : View.VISIBLE);
            // The listener captures this bind's sale and passes its id with the raw seconds
            // strings of its dates, so the tab screen gets this sale and its period.
            binding.getRoot().setOnClickListener(v -> startActivity(new Intent(MultiSuperSalesActivity.this, MyItemViewPagerActivity.class)
                    .putExtra("MY_ITEM_TYPE", 28)
                    .putExtra("SUPER_SALE_ID", sale.getId())
                    .putExtra("SUPER_SALE_FROM", sale.getValidFrom())
                    .putExtra("SUPER_SALE_TO", sale.getValidTo())));
        }
    }
}
