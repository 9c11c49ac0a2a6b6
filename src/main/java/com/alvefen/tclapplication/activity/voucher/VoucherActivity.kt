/*
 * Lets the user pick or type a voucher code for an order and hands the outcome back to the screen
 * that started it. On creation it reads the order details from the intent, asks the presenter for
 * the voucher list and sets the code field's button to remove or apply, depending on whether a
 * code was passed in. The presenter answers through onVoucherSuccess, onVoucherFailure or
 * onValidateVoucherSuccess, and the request code tells a failed list load apart from a failed code
 * check. A code worth more than zero, or a removal, finishes with RESULT_OK, while back finishes
 * with RESULT_CANCELED.
 */
package com.alvefen.tclapplication.activity.voucher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvefen.tclapplication.HandleError.MessageError
import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.customs.CustomAddCartVoucherCode
import com.alvefen.tclapplication.databinding.ActivityVoucherBinding
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils
import com.alvefen.tclapplication.`object`.AppSettings

class VoucherActivity:AppCompatActivity(), IVoucherView,
                            VoucherItemViewModel.OnItemClickListener,
                            CustomAddCartVoucherCode.OnCartVoucherCodeListener {
    private lateinit var binding:  ActivityVoucherBinding
    private lateinit var viewModel: VoucherViewModel
    private lateinit var mPresenter: IVoucherPresenter

    /**
     * Holds eligible vouchers first, then locked ones. It is rebuilt on each list success and
     * handed to the adapter.
     */
    private var mVoucherList: MutableList<Voucher>
    private lateinit var voucherAdapter: VoucherAdapter

    private lateinit var pageValue:String
    private lateinit var subTotal:String
    private lateinit var productIds: String
    private lateinit var totalAmount: String
    private lateinit var appliedVoucherCode: String

    /**
     * Request codes passed to the presenter and given back in onVoucherFailure, so the error lands
     * in the right place on screen.
     */
    val VOUCHER_LIST: Int = 101
    val APPLY_VOUCHER: Int = 102
    init {
        mVoucherList = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setVoucherActivity(this);
        viewModel = VoucherViewModel(this)
        binding.viewModel = viewModel

        // toString() on a missing extra gives the text "null", not an empty string.
        pageValue =intent.getStringExtra("PAGE_VALUE").toString()
        productIds = intent.getStringExtra("product_ids").toString()
        subTotal= intent.getStringExtra("PRODUCT_SUB_TOTAL").toString()
        totalAmount = intent.getStringExtra("PRODUCT_TOTAL_AMOUNT").toString()
        // A missing VOUCHER_CODE becomes an empty string, so the screen then starts in apply
        // mode.
        appliedVoucherCode = intent.getStringExtra("VOUCHER_CODE") ?: ""
        mPresenter = VoucherPresenter(this)
        // The list request starts here, and its results come back through the IVoucherView
        // callbacks below.
        mPresenter.getAvailableVoucherList(this, productIds, subTotal,totalAmount, VOUCHER_LIST)

        binding.voucherCode.setListener(this)
        if(appliedVoucherCode.length >0){
            binding.voucherCode.voucherCode = appliedVoucherCode
            binding.voucherCode.setVoucherCTA(getString(R.string.btn_voucher_remove))
        }else{
            binding.voucherCode.setVoucherCTA(getString(R.string.btn_voucher_apply))
        }
    }

    //Action handlers
    fun onApplyVoucherClick(){
        val voucherCode = binding.voucherCode.voucherCode
        // An empty field sends no request and shows no error.
        if(voucherCode.length > 0)
            mPresenter.validateVoucherCode(this, binding.voucherCode.voucherCode, productIds, subTotal, totalAmount, APPLY_VOUCHER)
    }

    fun onBackPressedClick(){
        onBackPressed()
    }


    override fun onVoucherSuccess(voucherList: List<Voucher>) {
        // The product count comes from splitting on commas, so "a,b,c" gives 3, and an empty
        // string still gives 1.
        FirebaseAnalyticsUtils.viewVoucher(MyApplication.getSessionManager().currencySettings, productIds.split(",").size,
            AppSettings.currencyConvert(totalAmount.toDouble()).toString(), pageValue, voucherList.size)
        mVoucherList.clear()
        var availableVoucher = ArrayList<Voucher>()
        var unlockVouchers= ArrayList<Voucher>()
        // Splits the vouchers on isValid and keeps the server's order within each group.
        for (voucher in voucherList){
            if(voucher.isValid)
                availableVoucher.add(voucher)
            else
                unlockVouchers.add(voucher)
        }
        if(availableVoucher.size > 0) {
            // Only the first item of each group carries header text. With 2 valid and 3 locked
            // vouchers, the headers sit on items 0 and 2 of the combined list.
            availableVoucher[0].headerTitle = getString(R.string.title_eligible_vouchers)
            mVoucherList.addAll(availableVoucher)
        }
        if(unlockVouchers.size >0) {
            unlockVouchers[0].headerTitle = getString(R.string.title_unlock_vouchers)
            unlockVouchers[0].headerDescription = getString(R.string.description_unlock_vouchers)
            mVoucherList.addAll(unlockVouchers)
        }
        viewModel.updateVoucherDataStatus(mVoucherList.size >0)
        // An empty list shows the no-voucher message. A list with only locked vouchers shows the
        // not-eligible message instead. When eligible vouchers exist, the message is not updated.
        if(mVoucherList.size == 0)
            viewModel.updateNoVoucherMsg(getString(R.string.msg_no_voucher_available))
        else if(availableVoucher.size == 0) {
            viewModel.updateNoVoucherMsg(getString(R.string.msg_no_voucher_eligible_available))

        }
        setAdapter()
    }


    override fun onVoucherFailure(error: MessageError, requestCode: Int) {
        // A failed list load hides the list area, and a failed check shows its message under the
        // code field. Other request codes are ignored.
        if(requestCode == VOUCHER_LIST)
            viewModel.updateVoucherDataStatus(false)
        else if(requestCode == APPLY_VOUCHER)
            binding.voucherCode.setVoucherError(error.message)
    }

    override fun onValidateVoucherSuccess(voucherAmount: Double, voucherCode: String?) {
        // An amount of zero or less counts as an invalid code, and the screen stays open.
        if(voucherAmount > 0) {
            FirebaseAnalyticsUtils.applyVoucher(voucherCode, pageValue)
            val returnIntent = Intent()
            // The caller gets the amount as a Double under VOUCHER_VALUE, together with the code.
            returnIntent.putExtra("VOUCHER_VALUE", voucherAmount)
            returnIntent.putExtra("VOUCHER_CODE", voucherCode)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }else
            binding.voucherCode.setVoucherError(getString(R.string.label_invalidate_voucher))

    }

    override fun onPreAppliedVoucherSuccess(voucher: Voucher?) {
    }


    private fun setAdapter(){
        // Marks the item whose code matches the applied one, ignoring case, so "save10" matches
        // "SAVE10".
        if(appliedVoucherCode.isNotEmpty()) {
            for (voucherModel in mVoucherList) {
                val voucherCode = voucherModel.code
                val isSelected = voucherCode.equals(appliedVoucherCode, ignoreCase =true)
                voucherModel.isSelected = isSelected
            }
        }
        // A new adapter is built each time the list arrives.
        voucherAdapter = VoucherAdapter(this, mVoucherList, appliedVoucherCode, this)
        binding.rvVoucherList.layoutManager = LinearLayoutManager(this)
        binding.rvVoucherList.adapter = voucherAdapter

    }


    //Interface
    override fun onItemCheckedChangeListener(voucherVo: Voucher) {
        // Clears every selection before the check. The tapped voucher is not marked selected here.
        for (voucherModel in voucherAdapter.itemList) {
            voucherModel.isSelected = false
        }
        voucherAdapter.notifyDataSetChanged()
        binding.voucherCode.voucherCode = voucherVo.code
        viewModel.updateStatus(true)
        onApplyVoucher(voucherVo.code)
    }

    override fun onTextChangeChange(text: String) {
        val status = text.isNotEmpty()
        viewModel.updateStatus(status)
    }

    override fun onRemoveVoucher(voucherCode: String) {
        // Remove can be tapped before the list has loaded, while voucherAdapter is still unset.
        if(this::voucherAdapter.isInitialized) {
            for (voucherModel in voucherAdapter.itemList) {
                voucherModel.isSelected = false
            }
            voucherAdapter.notifyDataSetChanged()
            viewModel.updateStatus(false)
        }
        FirebaseAnalyticsUtils.removeVoucher(voucherCode, pageValue)
        val intent = Intent()
        // Returns RESULT_OK without the VOUCHER_VALUE and VOUCHER_CODE extras that an apply sets.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onApplyVoucher(voucher: String) {
        val dataVoucherCode = binding.voucherCode.voucherCode
        if(dataVoucherCode.isNotEmpty())
            // Validates the argument, although the emptiness check is made on the field text.
            mPresenter.validateVoucherCode(this, voucher, productIds, subTotal, totalAmount, APPLY_VOUCHER)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes with RESULT_CANCELED and no data.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    override fun onItemClickListener(voucherVo: Voucher) {
    }

}
