/*
 * Shows the TLC cash summary screen: the total balance, its split into refund and purchase parts,
 * an upcoming expiry notice and a short transaction overview list. All data lives on the hosting
 * TlcCashActivity (history lists, overview map, totals, expiry, paging), so the fragment and its
 * adapter read from that shared state rather than keeping their own. onCreate asks the presenter
 * for history, and the presenter reports back through onTlcCashHistorySuccess, which appends into
 * the activity's lists, rebuilds its overview map and refreshes every section. onCreateView hides
 * each section, then renders from whatever the activity already holds, so a re-created view shows
 * data loaded earlier.
 */
package com.alvefen.tclapplication.activity.Account.TlcCashHistory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.FAQsActivity
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCash
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashHistoryVo
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCashTransactionHistoryVo
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.model.ITlcCashHistoryPresenter
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.model.ITlcCashHistoryView
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.model.TlcCashHistoryPresenter
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.customs.TlcCashTransactionTcDialog
import com.alvefen.tclapplication.databinding.FragmentTlcCashHistoryBinding
import com.alvefen.tclapplication.`object`.AppSettings
import com.alvefen.tclapplication.utility.Utils

class TlcCashHistoryFragment() : Fragment(), ITlcCashHistoryView, TlcCashHistroyRecyclerViewAdapter.OnTlcCashTransactionListener,
    TlcCashHistroyItemAdapter.OnTlcCashTransactionClickListener {

    /**
     * Set only when the host is a TlcCashActivity; every later method dereferences it, so the
     * fragment must be hosted by that activity.
     */
    lateinit var mActivity: TlcCashActivity
    private lateinit var fragmentView: View
    private lateinit var fragmentTlcCashBinding : FragmentTlcCashHistoryBinding
    private lateinit var mTlcCashPresenter : ITlcCashHistoryPresenter
    lateinit var tlcCashHistoryOverviewList: RecyclerView
    lateinit var listHeaderLayout: ConstraintLayout
    lateinit var tvTotalTlcCash: TextView
    lateinit var tvTlcCahsMoreDetails: TextView
    lateinit var tvFaq: TextView
    lateinit var tvTlcCashExpire: TextView
    lateinit var tlcCashDetailLayout: ConstraintLayout
    lateinit var tvMyTlcCash: TextView
    lateinit var tvPromoTlcCash: TextView
    lateinit var headerLayout: RelativeLayout
    /**
     * Bound to the activity's transactionHistoryMap, so it sees new data only after that map is
     * rebuilt and notifyDataSetChanged is called.
     */
    private lateinit var adapter: TlcCashHistroyRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            if(it is TlcCashActivity) mActivity = it
        }

        // The presenter gets this fragment as its view, so results arrive in
        // onTlcCashHistorySuccess or onTlcCashHistoryFailure.
        mTlcCashPresenter = TlcCashHistoryPresenter(this)
        mTlcCashPresenter.getTlcCashHistory(mActivity,101,1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentTlcCashBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_tlc_cash_history, container, false)
        fragmentView = fragmentTlcCashBinding.root
        tlcCashHistoryOverviewList = fragmentView.findViewById(R.id.tlcCashHistoryOverviewList)
        listHeaderLayout = fragmentView.findViewById(R.id.listHeaderLayout)
        tvTotalTlcCash = fragmentView.findViewById(R.id.tvTotalTlcCash)
        tvTlcCahsMoreDetails = fragmentView.findViewById(R.id.tvTlcCahsMoreDetails)
        tvFaq = fragmentView.findViewById(R.id.tvFaq)
        tvTlcCashExpire = fragmentView.findViewById(R.id.tvTlcCashExpire)
        tlcCashDetailLayout = fragmentView.findViewById(R.id.tlcCashDetailLayout)
        tvMyTlcCash = fragmentView.findViewById(R.id.tvMyTlcCash)
        tvPromoTlcCash = fragmentView.findViewById(R.id.tvPromoTlcCash)
        headerLayout = fragmentView.findViewById(R.id.headerLayout)
        // Header, FAQ link, detail panel and list start hidden; the update methods reveal each one
        // only when the activity holds data for it.
        headerLayout.visibility = View.GONE
        tvFaq.visibility = View.GONE

        fragmentTlcCashBinding.tvViewAll.setOnClickListener {
            mActivity.replaceFragment(TlcCashHistoryDetailFragment(),false)
        }

        tlcCashDetailLayout.visibility =  View.GONE

        tlcCashHistoryOverviewList.visibility = View.GONE
        tlcCashHistoryOverviewList.layoutManager = LinearLayoutManager(mActivity)

        // This fragment is passed twice because it implements both the transaction listener and
        // the item click listener interfaces.
        adapter = TlcCashHistroyRecyclerViewAdapter(mActivity.transactionHistoryMap,this,this,mActivity)
        tlcCashHistoryOverviewList.adapter = adapter

        tvFaq.setOnClickListener {
            startActivity(Intent(mActivity, FAQsActivity::class.java))
        }

        // The more-details link opens the breakdown panel, and tapping the panel closes it again.
        tvTlcCahsMoreDetails.setOnClickListener {
            tlcCashDetailLayout.visibility =  View.VISIBLE
        }

        tlcCashDetailLayout.setOnClickListener {
            tlcCashDetailLayout.visibility =  View.GONE
        }

        // Renders from the activity's current state before any new response arrives.
        updateTlcCashTotal()
        updateListView()
        updateTlcCashExpiry()

        return fragmentView
    }

    override fun onItemTcClick(item: TlcCashTransactionHistoryVo) {
        TlcCashTransactionTcDialog(mActivity,item.tnc).show()
    }

    /**
     * Both sections are hidden first and then re-shown by updateListView, which only ever turns
     * them visible.
     */
    override fun onTlcCashHistorySuccess(tlcCashHistoryVo: TlcCashHistoryVo?, dataType: Int) {
        listHeaderLayout.visibility = View.GONE
        tlcCashHistoryOverviewList.visibility = View.GONE

        tlcCashHistoryVo?.let {
            mActivity.transactionHistoryList.addAll(it.transactionHistory)
            mActivity.completeTransactionHistoryList.addAll(it.transactionHistory)
            mActivity.totalCash = it.totalCash
            mActivity.expirySoonVo = it.expirySoon

            // The map must be rebuilt before notifyDataSetChanged so the adapter binds the new
            // entries.
            mActivity.updateTranscationOverViewMapList()
            adapter.notifyDataSetChanged()
            updateListView()
            updateTlcCashTotal()
            updateTlcCashExpiry()
            // Paging values come from the response's pageMeta and are kept on the activity.
            mActivity.currentPage = it.pageMeta.currentPage
            mActivity.totalPage = it.pageMeta.pageCount

            // The stored total is the unclamped sum of both parts, for example myCash "30.5" and
            // promoCash "20" store "50.5".
            it.totalCash?.let { totalCash ->
                MyApplication.sessionManager.setTlcCash(TlcCash((totalCash.myCash.toDouble() + totalCash.promoCash.toDouble()).toString(),totalCash.myCash,totalCash.promoCash))
            }
        }
    }

    /**
     * Failures are ignored, so the sections hidden in onCreateView stay hidden.
     */
    override fun onTlcCashHistoryFailure(msg: MessageError, dataType: Int) {

    }

    override fun onPageEndListener() {

    }

    /**
     * With two entries the list shows but its header does not; the header needs at least three.
     */
    private fun updateListView(){
        if(mActivity.completeTransactionHistoryList.size>2) listHeaderLayout.visibility = View.VISIBLE
        if(mActivity.completeTransactionHistoryList.size>0) tlcCashHistoryOverviewList.visibility = View.VISIBLE
    }

    /**
     * Shown only when the activity has an expirySoonVo; the text combines the formatted amount and
     * the date formatted as "dd MMMM yyyy".
     */
    private fun updateTlcCashExpiry(){
        mActivity.expirySoonVo?.let {
            tvTlcCashExpire.visibility = View.VISIBLE
            tvTlcCashExpire.text = "${getString(R.string.your_tlc_cash_worth_title)} ${
                AppSettings.currencyFormat(mActivity,mActivity.expirySoonVo!!.amount.toDouble())} ${
                getString(R.string.will_expire_on_title)} ${Utils.getFormattedDate(mActivity.expirySoonVo!!.date,"dd MMMM yyyy")}"
        } ?: run {
            tvTlcCashExpire.visibility = View.GONE
        }
    }

    /**
     * With no totalCash the label shows a formatted zero and the header and FAQ link stay hidden.
     */
    private fun updateTlcCashTotal(){
        try {
            var totalCash=0.0
            mActivity.totalCash?.let {
                totalCash = it.myCash.toDouble()+it.promoCash.toDouble()
                // Negative sums are clamped, so myCash 10 with promoCash -15 gives -5, shown as 0,
                // and the details link is hidden.
                totalCash = if(totalCash<0) 0.0 else totalCash
                headerLayout.visibility = View.VISIBLE
                tvFaq.visibility = View.VISIBLE
            }

            tvTotalTlcCash.text = AppSettings.currencyFormat(mActivity,totalCash)
           // totalCash is above zero only when mActivity.totalCash was non-null, which the !!
           // reads below depend on.
           if(totalCash>0.0){
               tvTlcCahsMoreDetails.visibility = View.VISIBLE
               // Each part gets its own line only when that part is positive; a zero or negative
               // part is hidden.
               if(mActivity.totalCash!!.myCash.toDouble()>0.0){
                   tvMyTlcCash.visibility = View.VISIBLE
                   tvMyTlcCash.text = "${getString(R.string.tlc_cash_against_refund_title)} ${AppSettings.currencyFormat(mActivity,mActivity.totalCash!!.myCash.toDouble())}"
               }else{
                   tvMyTlcCash.visibility = View.GONE
               }

               if(mActivity.totalCash!!.promoCash.toDouble()>0.0){
                   tvPromoTlcCash.visibility = View.VISIBLE
                   tvPromoTlcCash.text = "${getString(R.string.tlc_cash_against_purchase_title)} ${AppSettings.currencyFormat(mActivity,mActivity.totalCash!!.promoCash.toDouble())}"
               }else{
                   tvPromoTlcCash.visibility = View.GONE
               }
           }else{
               tvTlcCahsMoreDetails.visibility = View.GONE
           }

        }catch (e: Exception){
            e.stackTrace
        }

    }

}
