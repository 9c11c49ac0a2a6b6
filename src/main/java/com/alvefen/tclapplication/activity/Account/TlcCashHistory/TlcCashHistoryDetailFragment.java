/*
 * Shows the summed balance and every loaded transaction grouped by day, and loads further pages on
 * demand. Its transactionMap is handed to TlcCashHistroyRecyclerViewAdapter by reference, so
 * grouping a new page into it and notifying the adapter is enough to grow the list. When the
 * adapter binds the last day row it calls onPageEndListener, which asks the presenter for
 * currentPage + 1. The answer is appended to the activity's lists and to the map, and the loading
 * flag keeps one request in flight at a time.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.FAQsActivity;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashHistoryVo;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashTransactionHistoryVo;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.model.ITlcCashHistoryPresenter;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.model.ITlcCashHistoryView;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.model.TlcCashHistoryPresenter;
import com.alvefen.tclapplication.customs.TlcCashTransactionTcDialog;
import com.alvefen.tclapplication.databinding.FragmentTlcCashHistoryDetailBinding;
import com.alvefen.tclapplication.object.AppSettings;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The whole TLC cash history ("View all"), grouped by day; the next page is loaded when the list
 * reaches the last loaded day and the server has more pages.
 */
public class TlcCashHistoryDetailFragment extends Fragment implements ITlcCashHistoryView,
        TlcCashHistroyRecyclerViewAdapter.OnTlcCashTransactionListener,
        TlcCashHistroyItemAdapter.OnTlcCashTransactionClickListener {

    /**
     * Tag sent with next-page requests and handed back unchanged by the presenter; this fragment
     * doesn't branch on it.
     */
    public static final int NEXT_PAGE_TYPE = 102;

    private TlcCashActivity mActivity;
    private ITlcCashHistoryPresenter mTlcCashPresenter;
    private final LinkedHashMap<String, List<TlcCashTransactionHistoryVo>> transactionMap = new LinkedHashMap<>();
    private TlcCashHistroyRecyclerViewAdapter adapter;
    /**
     * True from a page request until its answer or failure, so repeated binds of the last row
     * meanwhile send nothing more.
     */
    private boolean loading = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment must live in TlcCashActivity; any other host fails this cast.
        mActivity = (TlcCashActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTlcCashHistoryDetailBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_tlc_cash_history_detail, container, false);
        mTlcCashPresenter = new TlcCashHistoryPresenter(this);

        double total = 0.0;
        if (mActivity.totalCash != null) {
            // Both parts are parsed from text and the sum is floored at zero: "10.5" and "4" give
            // 14.5, while "-5" and "3" give 0.0. With no totalCash yet, 0.0 is shown.
            total = Math.max(0.0, Double.parseDouble(mActivity.totalCash.getMyCash())
                    + Double.parseDouble(mActivity.totalCash.getPromoCash()));
        }
        binding.tvTotalTlcCash.setText(AppSettings.currencyFormat(mActivity, total));
        binding.tvFaq.setOnClickListener(v -> startActivity(new Intent(mActivity, FAQsActivity.class)));

        // Starts from everything already loaded, including pages fetched before this fragment
        // opened.
        TlcCashActivity.groupByDay(mActivity.completeTransactionHistoryList, transactionMap);
        adapter = new TlcCashHistroyRecyclerViewAdapter(transactionMap, this, this, mActivity);
        binding.rvTlcCashTransactionDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvTlcCashTransactionDetail.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onPageEndListener() {
        // With currentPage 1 and totalPage 3 this asks for page 2. At 3 of 3, or while a request
        // is out, nothing is sent.
        if (!loading && mActivity.currentPage < mActivity.totalPage) {
            loading = true;
            mTlcCashPresenter.getTlcCashHistory(mActivity, NEXT_PAGE_TYPE, mActivity.currentPage + 1);
        }
    }

    @Override
    public void onItemTcClick(TlcCashTransactionHistoryVo item) {
        new TlcCashTransactionTcDialog(mActivity, item.getTnc()).show();
    }

    @Override
    public void onTlcCashHistorySuccess(TlcCashHistoryVo tlcCashHistoryVo, int dataType) {
        // Cleared before the checks so a null or late answer doesn't block later requests.
        loading = false;
        if (tlcCashHistoryVo == null || !isAdded()) {
            return;
        }
        // Both activity lists take the page, so the overview and a reopened detail view see it
        // too.
        mActivity.transactionHistoryList.addAll(tlcCashHistoryVo.getTransactionHistory());
        mActivity.completeTransactionHistoryList.addAll(tlcCashHistoryVo.getTransactionHistory());
        // The page numbers come from the answer's meta, not from the number that was requested.
        mActivity.currentPage = tlcCashHistoryVo.getPageMeta().getCurrentPage();
        mActivity.totalPage = tlcCashHistoryVo.getPageMeta().getPageCount();
        mActivity.updateTranscationOverViewMapList();
        // Only the new page is grouped here; transactions whose day is already in the map join
        // that day's list.
        TlcCashActivity.groupByDay(tlcCashHistoryVo.getTransactionHistory(), transactionMap);
        // Posted: this may answer while the list is binding its last row.
        getView().post(adapter::notifyDataSetChanged);
    }

    @Override
    public void onTlcCashHistoryFailure(MessageError msg, int dataType) {
        // Only the flag is reset, so a later bind of the last row tries again.
        loading = false;
    }
}
