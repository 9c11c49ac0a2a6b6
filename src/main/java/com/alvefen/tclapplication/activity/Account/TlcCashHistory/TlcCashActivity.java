/*
 * Hosts the TLC cash screens in one frame and holds the history state that both fragments read and
 * write. The detail fragment appends each loaded page to transactionHistoryList and
 * completeTransactionHistoryList and updates currentPage and totalPage. It then calls
 * updateTranscationOverViewMapList so the overview map stays in step. groupByDay turns a flat list
 * into the day-keyed map that the list adapters draw.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashHistoryVo;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashTransactionHistoryVo;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.databinding.ActivityTlcCashBinding;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * TLC cash, opened from the account home: the balance and the latest transactions
 * (TlcCashHistoryFragment), and the whole history (TlcCashHistoryDetailFragment). The history
 * loaded so far is kept here, so both fragments show the same pages.
 */
public class TlcCashActivity extends BaseActivity {

    /** How many of the latest transactions the overview lists. */
    public static final int OVERVIEW_SIZE = 2;

    /**
     * Maps a day's text to that day's transactions and is rebuilt by
     * updateTranscationOverViewMapList. It is a LinkedHashMap, so days keep the order in which
     * they were first met.
     */
    public final LinkedHashMap<String, List<TlcCashTransactionHistoryVo>> transactionHistoryMap = new LinkedHashMap<>();
    public final ArrayList<TlcCashTransactionHistoryVo> transactionHistoryList = new ArrayList<>();
    public final ArrayList<TlcCashTransactionHistoryVo> completeTransactionHistoryList = new ArrayList<>();
    public TlcCashHistoryVo.TotalCash totalCash;
    public TlcCashHistoryVo.ExpirySoon expirySoonVo;
    /**
     * The last page the server reported as loaded, and its page count. Both stay 0 until a page
     * answer arrives, so currentPage < totalPage is false until then.
     */
    public int currentPage = 0;
    public int totalPage = 0;

    private ActivityTlcCashBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTlcCashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolbar.setTitle(getString(R.string.button_tlc_cash));
        binding.customToolbar.setOnActionLeftClickListener(this::onBackPressed);
        // Only on a fresh start. After a recreation the fragment manager restores the shown
        // fragment itself, and replacing it here would reset it.
        if (savedInstanceState == null) {
            replaceFragment(new TlcCashHistoryFragment(), false);
        }
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(binding.frameLayoutTlcCashHistory.getId(), fragment);
        // With the back stack, back undoes this replace and shows the previous fragment again; the
        // entry is named by the fragment's class.
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /** The overview: the latest transactions of transactionHistoryList, grouped by their day. */
    public void updateTranscationOverViewMapList() {
        transactionHistoryMap.clear();
        // The subList bounds work like this: 5 loaded gives items 0 and 1, 1 loaded gives item 0,
        // and none gives an empty view and an empty map. The map is cleared first so days from
        // earlier overviews don't linger.
        groupByDay(transactionHistoryList.subList(0, Math.min(OVERVIEW_SIZE, transactionHistoryList.size())),
                transactionHistoryMap);
    }

    /** Adds the transactions to the map under their day ("dd MMMM yyyy"), keeping their order. */
    public static void groupByDay(List<TlcCashTransactionHistoryVo> transactions,
                                  LinkedHashMap<String, List<TlcCashTransactionHistoryVo>> map) {
        // Transactions A and B of one day and C of the next give {day1: [A, B], day2: [C]}. Lists
        // already in the map are appended to, so a later page that starts on an existing day
        // extends that day instead of adding a new row.
        for (TlcCashTransactionHistoryVo transaction : transactions) {
            String day = Utils.getFormattedDate(transaction.getDate(), "dd MMMM yyyy");
            List<TlcCashTransactionHistoryVo> list = map.get(day);
            if (list == null) {
                list = new ArrayList<>();
                map.put(day, list);
            }
            list.add(transaction);
        }
    }
}
