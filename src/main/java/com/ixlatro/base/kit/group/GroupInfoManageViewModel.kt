/*
 * Keeps two LiveData results that observers read after a group-info query or update.
 * queryGroupInfo goes through GroupApi, and updateGroupInfo shows loading and posts the
 * SimpleGroupInfo to the "/group/update" path under AudioConfig.baseUrl through OkHttpHelper. In
 * both methods an error is turned into a StatusResult built from the code and message. Setting
 * value directly means these callbacks must run on the main thread.
 */
package com.ixlatro.base.kit.group

import app.ui.binding.AbstractApiCallback
import app.ui.binding.AudioConfig
import app.ui.binding.GroupApi
import app.ui.binding.OkHttpHelper
import androidx.lifecycle.MutableLiveData
import com.ixlatro.base.base.viewmodel.BaseVMViewModel
import com.ixlatro.base.kit.model.SimpleGroupInfo
import com.ixlatro.base.kit.net.base.StatusResult

class GroupInfoManageViewModel : BaseVMViewModel() {

    val updateResult = MutableLiveData<StatusResult>()

    var queryResult = MutableLiveData<StatusResult>()

    fun queryGroupInfo(groupId: String?, frequencyLimit: Int) {
        GroupApi.getInstance()
            .queryGroupInfo(groupId, frequencyLimit, object : AbstractApiCallback<StatusResult>() {
                override fun onError(code: Int, msg: String) {
                    queryResult.value = StatusResult(code, msg)
                }

                override fun onSuccess(result: StatusResult?) {
                    // Unlike the update path, a null success result is passed through, so
                    // observers of queryResult can receive null.
                    queryResult.value = result
                }
            })
    }

    fun updateGroupInfo(params: SimpleGroupInfo) {
        showLoading()
        OkHttpHelper.post2(
            AudioConfig.baseUrl + "/group/update",
            params,
            object : AbstractApiCallback<StatusResult>() {
                override fun onError(code: Int, s: String?) {
                    updateResult.value = StatusResult(code, s)
                }

                override fun onSuccess(result: StatusResult?) {
                    if (result != null) {
                        updateResult.value = result
                    } else {
                        // A null success result becomes StatusResult(-1), so observers of
                        // updateResult never see null.
                        updateResult.value = StatusResult(-1)
                    }
                }
            })
    }
}
