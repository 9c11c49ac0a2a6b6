/*
 * Lets the user pick which backend the app talks to. A spinner offers a fixed list of named
 * channels, each carrying a server API, server IP, API type and web port. On start, the channel
 * matching the values already stored in the session manager is preselected. Choosing a channel
 * pushes its values into the view model's LiveData for the bound form, and the IP and API fields
 * are unlocked only for the "other" channel. Confirm then writes the IP, API and web port fields,
 * as currently shown, back to the session manager and closes the screen.
 */
package com.alvefen.tclapplication.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alvefen.tclapplication.R
import com.alvefen.tclapplication.activity.Account.MyItems.objects.ItemOption
import com.alvefen.tclapplication.application.MyApplication
import com.alvefen.tclapplication.databinding.ActivityApiChannelBinding
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog
import com.alvefen.tclapplication.utility.Utils
import com.alvefen.tclapplication.viewmodel.ApiChannelViewModel

class ApiChannelActivity : AppCompatActivity() {

    private lateinit var binding: ActivityApiChannelBinding
    private lateinit var viewModel: ApiChannelViewModel
    /**
     * Initialized when the activity object is constructed, before onCreate, so the session
     * manager's stored server values are read at that point. It is reassigned only through
     * setSelectedItemOptionData.
     */
    private var selectedApiChannel: ItemOption = getDefaultApiChannel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_api_channel)
        viewModel = ViewModelProvider(this).get(ApiChannelViewModel::class.java)
        binding.viewModel = viewModel
        // Lets the binding observe the LiveData that setSelectedItemOptionData posts into the view
        // model, so those values reach the layout.
        binding.lifecycleOwner = this
        // Applies the preselected channel to the form and to the field lock state before the user
        // makes any choice.
        setSelectedItemOptionData(selectedApiChannel)
        binding.spinnerApiChannel.setCustomSpinnerClickListener {
            // The dialog receives the current channel name to mark the selection and a freshly
            // built channel list, and its callback makes the picked entry current.
            CountryDialog.showEditItemsSpinner(this, "Select Api Channel" , selectedApiChannel.name , getApiChannels())
            { selectApiChannel ->
                setSelectedItemOptionData(selectApiChannel)
            }
        }
        binding.customToolbar.setOnActionLeftClickListener {
            try {
              this.onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Saves the edit text contents, not the selected channel's values, so anything typed into
        // the unlocked "other" fields is what gets stored; the toast shows the server API value.
        binding.btnConfirm.setOnClickListener {
            var ip = binding.etServerIP.getString()
            var server = binding.etServerAPI.getString()
            var webPort = binding.etServerWebPort.getString()
            Utils.showToast(this , "IP Address has been updated on $server")
            MyApplication.getSessionManager().setBaseUrlServer(ip)
            MyApplication.getSessionManager().setBaseUrlServerApi(server)
            MyApplication.getSessionManager().setBaseUrlServerWebPort(webPort)
            finish()
        }
    }

    /**
     * The one place where a channel becomes current: it updates the field, the spinner label, the
     * four LiveData values and the field lock. The mapping is id to server API, parent_id to
     * server IP, category_ids to API type and otherId to web port.
     */
    private fun setSelectedItemOptionData(selectApiChannel: ItemOption) {
        selectedApiChannel = selectApiChannel
        binding.spinnerApiChannel.setSpinnerSelected(selectedApiChannel.name)
        // postValue delivers on the main thread asynchronously, so the form shows the new values
        // after this call returns rather than immediately.
        viewModel.apiServerApi.postValue(selectedApiChannel.id)
        viewModel.apiServer.postValue(selectedApiChannel.parent_id)
        viewModel.apiServerType.postValue(selectedApiChannel.category_ids)
        viewModel.apiServerWebPort.postValue(selectedApiChannel.otherId)
        // Passes the channel name, not its id, so the lock check matches the entry named "other"
        // (id "mobile_apiother").
        setFieldEditable(selectedApiChannel.name)
    }

    /**
     * Only the IP and API fields change focusability here; the web port field is left as it is.
     */
    private fun setFieldEditable(apiId:String?){
        binding.etServerIP.setEditTextFocusable(isOtherApi(apiId))
        binding.etServerAPI.setEditTextFocusable(isOtherApi(apiId))
    }

    private fun isOtherApi(apiId:String?) : Boolean{
        // A null name compares false and so keeps the fields locked.
        return apiId == "other"
    }

    // Falls back to the "prod" channel when the stored server API matches no channel
    private fun getDefaultApiChannel() : ItemOption{
        var selectedApiChannel:ItemOption? = null
        for (apiChannel in getApiChannels()){
            // Among channels whose id equals the stored server API, the one whose server IP also
            // matches the stored IP wins; otherwise the first id match is kept. "pre_prod" and
            // "prod" both use id "ios", so the IP tells them apart.
            if(apiChannel.id == MyApplication.getSessionManager().getBaseUrlServerApi()){
                if (selectedApiChannel == null) selectedApiChannel = apiChannel
                if (apiChannel.parent_id == MyApplication.getSessionManager().getBaseUrlServer()) {
                    selectedApiChannel = apiChannel
                    break
                }
            }
        }
        // Example: a stored server API of "mobile_api3" selects dev3 in the loop above, while a
        // value matching no id leaves this null, so the prod entry is used.
        if (selectedApiChannel == null) {
            for (apiChannel in getApiChannels()) {
                if (apiChannel.name == "prod") {
                    selectedApiChannel = apiChannel
                    break
                }
            }
        }
        // Non-null here because the fallback loop always finds the "prod" entry that
        // getApiChannels adds.
        return selectedApiChannel!!
    }

    /**
     * Builds a new list on every call, in a fixed order that sets the spinner order and the
     * first-match order used by getDefaultApiChannel. All dev entries, plus "other" and "wms",
     * share one IP and API type, and dev6 differs only in its web port.
     */
    private fun getApiChannels(): ArrayList<ItemOption> {
        val defaultServerApiType = "mobile_api"
        val defaultServerIPs = "apiuat2.shop.example"
        val defaultServerWebPort = "qa.shop.example/pwa"
        val definedServerApis = ArrayList<ItemOption>()
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api"
            name = "dev"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api1"
            name = "dev1"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api2"
            name = "dev2"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api3"
            name = "dev3"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api4"
            name = "dev4"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api5"
            name = "dev5"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api6"
            name = "dev6"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = "203.0.113.10:3001"
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api7"
            name = "dev7"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_apiother"
            name = "other"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        definedServerApis.add(ItemOption().apply {
            id = "mobile_api_wms"
            name = "wms"
            category_ids = defaultServerApiType
            parent_id = defaultServerIPs
            otherId = defaultServerWebPort
        })
        // Listed before prod, so when the stored IP matches neither entry, the id-only match in
        // getDefaultApiChannel keeps this one.
        definedServerApis.add(ItemOption().apply {
            id = "ios"
            name = "pre_prod"
            category_ids = "pre_prod"
            parent_id = "203.0.113.20"
            otherId = "shop.example"
        })
        definedServerApis.add(ItemOption().apply {
            id = "ios"
            name = "prod"
            category_ids = "prod"
            parent_id = "api.shop.example"
            otherId = "shop.example"
        })
        return definedServerApis;
    }
}
