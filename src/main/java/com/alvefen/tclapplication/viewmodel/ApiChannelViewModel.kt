/*
 * A ViewModel holding four LiveData strings that start with no value, so each reads null until the
 * screen or code sets it. Keeping them in a ViewModel lets typed values outlive a screen rotation.
 */
package com.alvefen.tclapplication.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The API channel fields of ApiChannelActivity: server IP, API path, server type and web host,
 * bound two-way to the screen's fields.
 */
class ApiChannelViewModel : ViewModel() {
    val apiServer = MutableLiveData<String>()
    val apiServerApi = MutableLiveData<String>()
    val apiServerType = MutableLiveData<String>()
    val apiServerWebPort = MutableLiveData<String>()
}
