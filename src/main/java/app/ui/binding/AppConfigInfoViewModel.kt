/*
 * Loads the app config list, company server details, history message settings and deleted group
 * messages, and puts each into its own LiveData for observers. The config and company-server
 * fetches go through a list of server entries in order. An entry that UrlUtil.isUrl accepts is
 * requested as it is. Any other entry has its host name resolved to IPs, or to
 * DefaultHostProvider's hosts, and each IP-substituted address is tried until one gives a usable
 * answer. Each fetch runs as the block passed to BaseViewModel2.request and returns a CommonResult
 * holding either the model or code -1, and each success lambda writes its LiveData only when it
 * gets non-null data.
 */
package app.ui.binding

import androidx.lifecycle.MutableLiveData
import com.ixlatro.base.base.BaseViewModel2
import com.ixlatro.base.kit.net.base.StatusResult
import com.ixlatro.chat.model.GroupDeletedMsgInfo
import com.ixlatro.chat.model.HistoryMsgConfigInfo
import com.ixviria.qxda.model.AppCommonServerInfo
import com.ixviria.qxda.model.CommonResult
import com.ixviria.qxda.model.CompanyServerInfo
import com.ixviria.qxda.model.ConfigItemInfo

class AppConfigInfoViewModel : BaseViewModel2() {
    /**
     * Written by both fetchCompanyServerInfo and refreshCompanyServerInfo, so observers see
     * whichever finished last. It starts null, and nothing in this class sets it back to null.
     */
    val companyServerInfo = MutableLiveData<CompanyServerInfo?>(null)
    /**
     * Set by fetchAppConfigInfo with the non-empty list from the first server that answers. It
     * stays null until then.
     */
    val configItemList = MutableLiveData<List<ConfigItemInfo?>?>(null)
    val historyMsgConfig = MutableLiveData<HistoryMsgConfigInfo?>(null)
    val groupDeletedMsg = MutableLiveData<GroupDeletedMsgInfo?>(null)
    /**
     * Nothing is cleared here, so all four LiveData values keep their last data across a reset.
     */
    override fun onReset() {}
    /**
     * The server entries come from AppSdkManager.getCommonServerInfo(). A null or empty
     * commonServer list skips every request and goes straight to the failure result.
     */
    fun fetchAppConfigInfo(
        url: String,
        onStart: Function0<Unit>? = null,
        onError: Function1<in StatusResult?, out Unit>? = null,
        onFinish: Function0<Unit>? = null
    ) {
        request(onStart, {
            val appInfo = AppSdkManager.getCommonServerInfo()
            var rsp: CommonResult<*>? = null
            if (appInfo.commonServer != null && appInfo.commonServer.size > 0) {
                for (hostHead in appInfo.commonServer) {
                    if (rsp != null) break
                    if (UrlUtil.isUrl(hostHead)) {
                        val result = CommonApi.request(ApiRequest.build(hostHead))
                        // A successful response whose list is empty counts as a miss, and the walk
                        // moves on to the next entry or IP. The cast needs the model to be a List.
                        if (result != null && result.isSuccess() && result.model != null && ((result.model as List<*>)).isNotEmpty()
                        ) {
                            rsp = result
                            break
                        }
                    } else {
                        // 将域名解析为 IP 后逐个尝试
                        val hostName = UrlUtil.extractHost(hostHead)
                        if (hostName.isNotEmpty()) {
                            // Only a null from parseServers falls back to the default hosts. An
                            // empty list leaves this entry with no address to try.
                            val ips = CommonApi.parseServers(hostName) ?: DefaultHostProvider.defaultHosts()
                            for (ip in ips) {
                                if (ip.isNotEmpty()) {
                                    val result = CommonApi.request(ApiRequest.build(hostHead.replace(hostName, ip)))
                                    if (result != null && result.isSuccess() && result.model != null && ((result.model as List<*>)).isNotEmpty()
                                    ) {
                                        rsp = result
                                        // This break only leaves the IP loop. The outer loop then
                                        // stops on its next pass, so later hosts are not tried.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Starts as the success result. It is swapped for a failure result with code -1 when
            // no server delivered a list.
            var info: CommonResult<List<ConfigItemInfo?>?> = CommonResult<List<ConfigItemInfo?>?>("成功")
            var resultList: List<ConfigItemInfo?>? = null
            if (rsp != null) {
                resultList = rsp.model as List<ConfigItemInfo?>?
            }
            // resultList is null exactly when rsp is null, because rsp is only set when its model
            // is non-null.
            if (resultList == null) {
                info = CommonResult<List<ConfigItemInfo?>?>("失败...")
                info.setCode(-1)
            } else {
                // rsp cannot be null here, since resultList came from it. The list is moved into
                // the fresh result, so the message and code returned are those of info, not those
                // of the server response.
                info.model = rsp!!.model as List<ConfigItemInfo?>
            }
            info
        }, { data -> if (data != null) configItemList.setValue(data) }, onError, onFinish)
    }

    /**
     * 根据公司码获取公司服务器信息
     * @param companyCode String 公司码
     * @param onStart Function0<Unit>?
     * @param onError OneArgFunction<StatusResult?, UnitResult>?
     * @param onFinish Function0<Unit>?
     */
    fun fetchCompanyServerInfo(
        companyCode: String,
        onStart: Function0<Unit>? = null,
        onError: Function1<in StatusResult?, out Unit>? = null,
        onFinish: Function0<Unit>? = null
    ) {
        // 入参
        val paramsMap: MutableMap<String, String> = hashMapOf<String, String>()
        // companyCode is the only parameter. The same map is sent both as the JSON body and as the
        // separate params argument of every postRequest.
        paramsMap.put("companyCode", companyCode)
        request(onStart, {
            // This is the same walk as in fetchAppConfigInfo, but each entry is posted to the URL
            // from ApiConfig.getQueryCompanyServerUrl. A response counts only when its
            // CompanyServerInfo passes isValid.
            val appInfo = AppSdkManager.getCommonServerInfo()
            var rsp: CommonResult<*>? = null
            if (appInfo.commonServer != null && appInfo.commonServer.size > 0) {
                for (hostHead in appInfo.commonServer) {
                    if (rsp != null) break
                    if (UrlUtil.isUrl(hostHead)) {
                        val result = CommonApi.postRequest(
                            ApiConfig.getQueryCompanyServerUrl(hostHead),
                            AppSdk.createJsonRequestBody(paramsMap),
                            paramsMap,
                        )
                        if (result != null && result.isSuccess && result.model != null &&
                            (result.model as CompanyServerInfo).isValid
                        ) {
                            rsp = result
                            break
                        }
                    } else {
                        // 将域名解析为 IP 后逐个尝试，成功时记下可用地址
                        val hostName = UrlUtil.extractHost(hostHead)
                        if (hostName.isNotEmpty()) {
                            val ips = CommonApi.parseServers(hostName) ?: DefaultHostProvider.defaultHosts()
                            for (ip in ips) {
                                if (ip.isNotEmpty()) {
                                    // baseUrl is the entry with its host swapped for this IP. It
                                    // serves as the base for the query URL and is also the value
                                    // passed to updateServerIp on success.
                                    val baseUrl = hostHead.replace(hostName, ip)
                                    val result = CommonApi.postRequest(
                                        ApiConfig.getQueryCompanyServerUrl(baseUrl),
                                        AppSdk.createJsonRequestBody(paramsMap),
                                        paramsMap,
                                    )
                                    if (result != null && result.isSuccess() && result.model != null &&
                                        (result.model as CompanyServerInfo).isValid()
                                    ) {
                                        // Only the IP path calls updateServerIp. A success through
                                        // an entry that isUrl accepts records nothing.
                                        AppSdkManager.updateServerIp(hostHead, baseUrl)
                                        rsp = result
                                        // As in fetchAppConfigInfo, this break only leaves the IP
                                        // loop. The outer loop then stops on its next pass, so the
                                        // remaining entries in commonServer are not requested.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // model stays null exactly when no entry produced a valid response.
            var model: CompanyServerInfo? =null
            if (rsp != null){
                model = rsp.model as CompanyServerInfo?
            }
            var info: CommonResult<CompanyServerInfo> = CommonResult<CompanyServerInfo>("成功")
            if (model == null) {
                info = CommonResult<CompanyServerInfo>("失败...")
                info.setCode(-1)
            } else {
                // info.model and rsp.model are the same object, so the host rewrite below also
                // changes the CompanyServerInfo inside the server response.
                info.model = rsp!!.model as CompanyServerInfo
                val serverInfo = info.model
                // An appServerHost that UrlUtil.isUrl rejects has its host name resolved, but only
                // when StringUtil.isDomain accepts that name.
                if (serverInfo != null && !UrlUtil.isUrl(serverInfo.appServerHost)) {
                    LogUtil.d("im_log", "origin app server host -> " + serverInfo.appServerHost)
                    val hostName = UrlUtil.extractHost(serverInfo.appServerHost)
                    if (StringUtil.isDomain(hostName)) {
                        // There is no default-host fallback here. A null or empty result leaves
                        // appServerHost unchanged.
                        val ips = CommonApi.parseServers(hostName)
                        if (ips != null && ips.isNotEmpty()) {
                            // Only the first IP is used. With IPs [I1, I2], every occurrence of
                            // the host name becomes I1.
                            serverInfo.appServerHost = serverInfo.appServerHost.replace(hostName, ips.get(0))
                            LogUtil.d("im_log", "resolve app server host -> " + serverInfo.appServerHost)
                        }
                    }
                }
            }
            // Success and failure both leave through this return. The success lambda below only
            // passes non-null data to companyServerInfo.
            info
        }, { data -> if (data != null) companyServerInfo.setValue(data) }, onError, onFinish)
    }

    /**
     * 根据公司码获取公司服务器信息（刷新时使用）
     * @param companyCode String 公司码
     * @param onStart Function0<Unit>?
     * @param onError OneArgFunction<StatusResult?, UnitResult>?
     * @param onFinish Function0<Unit>?
     */
    fun refreshCompanyServerInfo(
        companyCode: String,
        onStart: Function0<Unit>? = null,
        onError: Function1<in StatusResult?, out Unit>? = null,
        onFinish: Function0<Unit>? = null
    ) {
        // 入参
        val paramsMap: MutableMap<String, String> = hashMapOf<String, String>()
        paramsMap.put("companyCode", companyCode)
        request(onStart, {
            // 先读取该公司码对应的服务器列表
            var appInfo: AppCommonServerInfo? = null
            try {
                // The per-company server list is read from a file whose name StringUtil.toFileName
                // derives from companyCode. Any exception leaves appInfo null, so this first pass
                // is skipped and only the default list below is tried.
                appInfo = CommonApi.readServerInfo(
                    BaseApplication.getInstance().getFilePath(StringUtil.toFileName(companyCode)),
                    "txt"
                )
            } catch (ignored: Exception) {
            }
            var rsp: CommonResult<*>? = null
            if (appInfo != null && appInfo.commonServer != null && appInfo.commonServer.size > 0) {
                // Uses the same walk and acceptance test as fetchCompanyServerInfo, including
                // updateServerIp after a success through an IP.
                for (hostHead in appInfo.commonServer) {
                    if (rsp != null) break
                    if (UrlUtil.isUrl(hostHead)) {
                        val result = CommonApi.postRequest(
                            ApiConfig.getQueryCompanyServerUrl(hostHead),
                            AppSdk.createJsonRequestBody(paramsMap),
                            paramsMap,
                        )
                        if (result != null && result.isSuccess() && result.model != null &&
                            (result.model as CompanyServerInfo).isValid
                        ) {
                            rsp = result
                            break
                        }
                    } else {
                        val hostName = UrlUtil.extractHost(hostHead)
                        if (hostName.isNotEmpty()) {
                            val ips = CommonApi.parseServers(hostName) ?: DefaultHostProvider.defaultHosts()
                            for (ip in ips) {
                                if (ip.isNotEmpty()) {
                                    val baseUrl = hostHead.replace(hostName, ip)
                                    val result = CommonApi.postRequest(
                                        ApiConfig.getQueryCompanyServerUrl(baseUrl),
                                        AppSdk.createJsonRequestBody(paramsMap),
                                        paramsMap,
                                    )
                                    if (result != null && result.isSuccess() && result.model != null &&
                                        (result.model as CompanyServerInfo).isValid()
                                    ) {
                                        AppSdkManager.updateServerIp(hostHead, baseUrl)
                                        rsp = result
                                        // This leaves only the IP loop. The rsp check at the top
                                        // of the outer loop then ends the walk, so the remaining
                                        // entries are not requested.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 未取到时改用默认的服务器列表再试一次
            if (rsp == null || rsp.model == null) {
                // If this read throws, appInfo keeps the list read from the company file, so the
                // loop below walks that same list a second time. If both reads failed, appInfo
                // stays null and nothing is requested.
                try {
                    // The default list is read from ServerConfig.defaultServerUrl() with an empty
                    // second argument, where the company file used "txt".
                    appInfo = CommonApi.readServerInfo(ServerConfig.defaultServerUrl(), "")
                } catch (ignored: Exception) {
                }
                if (appInfo != null && appInfo.commonServer != null && appInfo.commonServer.size > 0) {
                    for (hostHead in appInfo.commonServer) {
                        // rsp is still null whenever this pass starts, because every assignment
                        // above comes with a non-null model. This check only ends the walk after
                        // an IP success.
                        if (rsp != null) break
                        if (UrlUtil.isUrl(hostHead)) {
                            val result = CommonApi.postRequest(
                                ApiConfig.getQueryCompanyServerUrl(hostHead),
                                AppSdk.createJsonRequestBody(paramsMap),
                                paramsMap,
                            )
                            if (result != null && result.isSuccess()
                                && result.model != null &&
                                (result.model as CompanyServerInfo).isValid
                            ) {
                                rsp = result
                                break
                            }
                        } else {
                            val hostName = UrlUtil.extractHost(hostHead)
                            if (hostName.isNotEmpty()) {
                                val ips = CommonApi.parseServers(hostName) ?: DefaultHostProvider.defaultHosts()
                                for (ip in ips) {
                                    if (ip.isNotEmpty()) {
                                        val baseUrl = hostHead.replace(hostName, ip)
                                        val result = CommonApi.postRequest(
                                            ApiConfig.getQueryCompanyServerUrl(baseUrl),
                                            AppSdk.createJsonRequestBody(paramsMap),
                                            paramsMap,
                                        )
                                        if (result != null && result.isSuccess() && result.model != null &&
                                            (result.model as CompanyServerInfo).isValid()
                                        ) {
                                            AppSdkManager.updateServerIp(hostHead, baseUrl)
                                            rsp = result
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // From here, the result building and the app-server host rewrite match
            // fetchCompanyServerInfo, and the data lands in the same companyServerInfo LiveData.
            var model: CompanyServerInfo? = null
            if (rsp != null){
                model = rsp.model as CompanyServerInfo?
            }
            var info: CommonResult<CompanyServerInfo> = CommonResult<CompanyServerInfo>("成功")
            if (model == null) {
                info = CommonResult<CompanyServerInfo>("失败...")
                info.setCode(-1)
            } else {
                info.model = rsp!!.model as CompanyServerInfo
                val serverInfo = info.model
                if (serverInfo != null && !UrlUtil.isUrl(serverInfo.appServerHost)) {
                    LogUtil.d("im_log", "origin app server host -> " + serverInfo.appServerHost)
                    val hostName = UrlUtil.extractHost(serverInfo.appServerHost)
                    if (StringUtil.isDomain(hostName)) {
                        val ips = CommonApi.parseServers(hostName)
                        if (ips != null && ips.isNotEmpty()) {
                            serverInfo.appServerHost = serverInfo.appServerHost.replace(hostName, ips.get(0))
                            LogUtil.d("im_log", "resolve app server host -> " + serverInfo.appServerHost)
                        }
                    }
                }
            }
            info
        }, { data -> if (data != null) companyServerInfo.setValue(data) }, onError, onFinish)
    }

    /**
     * 获取已删除的群消息列表
     * @param url String 请求地址
     * @param onStart Function0<Unit>?
     * @param onError OneArgFunction<StatusResult?, UnitResult>?
     * @param onFinish Function0<Unit>?
     */
    fun fetchDeletedGroupMessageList(
        url: String,
        onStart: Function0<Unit>? = null,
        onError: Function1<in StatusResult?, out Unit>? = null,
        onFinish: Function0<Unit>? = null
    ) {
        // 入参
        val paramsMap: MutableMap<String, String> = hashMapOf<String, String>()
        // The body is built from an empty map, so the request sends no parameters of its own.
        request(onStart, {
            var rsp = CommonApi.postDeletedGroupMsg(
                url,
                AppSdk.createJsonRequestBody(paramsMap),
                paramsMap,
            )

            // A null response and a response without a model both lead to the failure result with
            // code -1. A model of any other type makes the cast throw.
            var model = rsp?.model as GroupDeletedMsgInfo?
            if (model == null) {
                // rsp is replaced, so the server's own message and code are dropped on this path.
                rsp = CommonResult<GroupDeletedMsgInfo>("失败...")
                rsp.setCode(-1)
            } else {
                // rsp is non-null here because model came through rsp?.model. A response that
                // carries a model is returned as it is, whatever its code.
                rsp!!.model = model
            }
            // The success lambda writes groupDeletedMsg only for non-null data.
            rsp
        }, { data -> if (data != null) groupDeletedMsg.setValue(data) }, onError, onFinish)
    }

    /**
     * 获取历史消息配置信息
     * @param url String 请求地址
     * @param onStart Function0<Unit>?
     * @param onError OneArgFunction<StatusResult?, UnitResult>?
     * @param onFinish Function0<Unit>?
     */
    fun fetchHistoryMessageConfigInfo(
        url: String,
        onStart: Function0<Unit>? = null,
        onError: Function1<in StatusResult?, out Unit>? = null,
        onFinish: Function0<Unit>? = null
    ) {
        // 入参
        val paramsMap: MutableMap<String, String> = hashMapOf<String, String>()
        // type=all is the only parameter, sent both as the JSON body and as the params map.
        paramsMap.put("type", "all")
        request(onStart, {
            var rsp = CommonApi.postHistoryMsgConfig(
                url,
                AppSdk.createJsonRequestBody(paramsMap),
                paramsMap,
            )

            // As in fetchDeletedGroupMessageList, a missing response or model gives code -1. Any
            // other model type makes the cast throw.
            var model = rsp?.model as HistoryMsgConfigInfo?
            if (model == null) {
                rsp = CommonResult<HistoryMsgConfigInfo>("失败...")
                rsp.setCode(-1)
            } else {
                // rsp is non-null because model was read through it. The server's message and code
                // are kept on this path.
                rsp!!.model = model
            }
            // The success lambda writes historyMsgConfig only for non-null data.
            rsp
        }, { data -> if (data != null) historyMsgConfig.setValue(data) }, onError, onFinish)
    }
}
