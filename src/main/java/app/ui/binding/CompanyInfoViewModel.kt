/*
 * Builds an ordered list of server addresses from saved preferences, then walks that list to fetch
 * configuration items or look up a company's server, and publishes each result through LiveData.
 * loadCommonServerInfo runs synchronously and sets commonServerInfo; callers then pass that
 * AppCommonServerInfo into loadAppConfigItem or loadCompanyInfo. Both loaders do their network
 * work on the IO dispatcher inside viewModelScope and try addresses in list order, taking the
 * first usable reply. Entries that are not IPs are resolved through CommonApi.parseServers, and
 * each resolved address is substituted into the entry before the request is made.
 */
package app.ui.binding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlatro.base.base.BaseViewModel2
import com.ixlatro.base.base.bean.AppConfigInfo
import com.ixviria.qxda.model.AppCommonServerInfo
import com.ixviria.qxda.model.CommonResult
import com.ixviria.qxda.model.CompanyServerInfo
import com.ixviria.qxda.model.ConfigItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanyInfoViewModel : BaseViewModel2() {

    /**
     * These three fields are written only by the methods below, always through value on the main
     * thread, so observers see the latest result of each load.
     */
    val commonServerInfo: MutableLiveData<AppCommonServerInfo> = MutableLiveData()
    val appConfigInfo: MutableLiveData<AppConfigInfo> = MutableLiveData()
    val companyServerInfo: MutableLiveData<CompanyServerInfo> = MutableLiveData()

    /**
     * Picks a mode from "query_company_info_type" (default 0) and fills result.commonServer so
     * that a saved IP always comes before the name it belongs to; a mode other than 0, 1 or 2
     * leaves the list null and the fallback below supplies the common domain.
     */
    fun loadCommonServerInfo() {
        val result = AppCommonServerInfo()
        when (PrefsUtil.getInt("query_company_info_type", 0)) {
            0 -> {
                var commonServer = PrefsUtil.getString("active_company_address_host", "")
                if (StringUtil.isNotEmpty(commonServer)) {
                    // When the saved host is already an IP, the company IP preference is not read
                    // at all.
                    if (UrlUtil.isIp(commonServer)) {
                        result.commonServer = listOf(commonServer)
                    } else {
                        val ip =
                            PrefsUtil.getString("active_company_address_ip", "")
                        if (StringUtil.isNotEmpty(ip)) {
                            result.commonServer = listOf(ip, commonServer)
                        } else {
                            result.commonServer = listOf(commonServer)
                        }
                    }
                }
                commonServer = AppEnv.getCommonDomain()
                val ip = PrefsUtil.getString("active_common_address_ip", "")
                if (StringUtil.isNotEmpty(ip)) {
                    // Appends instead of replacing so company entries stay ahead; the null
                    // fallback covers an empty company host, where nothing was set above.
                    result.commonServer = (result.commonServer ?: emptyList<String>()) + listOf(ip, commonServer)
                } else {
                    result.commonServer = (result.commonServer ?: emptyList<String>()) + listOf(commonServer)
                }
            }
            // Mode 1 uses only the common domain and its optional IP.
            1 -> {
                val commonServer = AppEnv.getCommonDomain()
                val ip = PrefsUtil.getString("active_common_address_ip", "")
                if (StringUtil.isNotEmpty(ip)) {
                    result.commonServer = listOf(ip, commonServer)
                } else {
                    result.commonServer = listOf(commonServer)
                }
            }
            // Mode 2 uses only the company entries and never adds the common domain.
            2 -> {
                val ip = PrefsUtil.getString("active_company_address_ip", "")
                val host = PrefsUtil.getString("active_company_address_host", "")
                if (StringUtil.isNotEmpty(ip)) {
                    result.commonServer = listOf(ip, host)
                } else {
                    result.commonServer = listOf(host)
                }
            }
        }
        // Guarantees at least one entry, so the loaders always have an address to try.
        if (result.commonServer == null || result.commonServer.isEmpty()) {
            result.commonServer = listOf(AppEnv.getCommonDomain())
        }
        commonServerInfo.value = result
    }

    /**
     * Walks the addresses until one returns a successful reply whose model is a non-empty
     * collection, caches those items, and then reads AppSdkManager.getConfigInfo whether or not
     * any address succeeded, so appConfigInfo is set even after every request fails.
     */
    fun loadAppConfigItem(appCommonServerInfo: AppCommonServerInfo) {
        viewModelScope.launch {
            val configInfo = withContext(Dispatchers.IO) {
                var commonServerCommonResult: CommonResult<*>? = null
                if (appCommonServerInfo.commonServer != null && appCommonServerInfo.commonServer.size > 0) {
                    for (host in appCommonServerInfo.commonServer) {
                        // IP entries are requested as given; any other entry goes through name
                        // resolution below.
                        if (UrlUtil.isIp(host)) { // ip
                            val ipCommonResult =
                                CommonApi.request(ApiRequest.build(host))
                            if (ipCommonResult != null && ipCommonResult.isSuccess) {
                                val serverList = ipCommonResult.model
                                // The model is treated as a collection; an empty one counts as a
                                // failure and the next address is tried.
                                if (serverList != null && !(serverList as Collection<*>).isEmpty()) {
                                    commonServerCommonResult = ipCommonResult
                                    break
                                }
                            }
                        } else {
                            val domain = UrlUtil.extractHost(host)
                            if (domain.isNotEmpty()) {
                                // A null result from parseServers is treated as no addresses, so
                                // this entry is skipped.
                                var hosts = CommonApi.parseServers(domain)
                                if (hosts == null) {
                                    hosts = emptyList()
                                }
                                // try each resolved address in place of the domain
                                for (ip in hosts) {
                                    if (ip.isNotEmpty()) {
                                        val newAddress = host.replace(domain, ip)
                                        val domainCommonResult =
                                            CommonApi.request(ApiRequest.build(newAddress))
                                        if (domainCommonResult != null && domainCommonResult.isSuccess) {
                                            val serverList = domainCommonResult.model
                                            if (serverList != null && !(serverList as Collection<*>).isEmpty()) {
                                                commonServerCommonResult = domainCommonResult
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (commonServerCommonResult != null) {
                    // The cast to List<ConfigItemInfo> is unchecked; caching and
                    // initBuglyIfEnabled run only when some address produced items.
                    ConfigCache.saveConfigItems(commonServerCommonResult.model as List<ConfigItemInfo>)
                    BaseApplication.instance.initBuglyIfEnabled()
                }

                // The last expression is the value returned by withContext.
                AppSdkManager.getConfigInfo()
            }
            // Runs back on the main dispatcher after withContext, which setting value requires.
            appConfigInfo.value = configInfo
        }
    }

    /**
     * @param companyCode 单位编号
     */
    fun loadCompanyInfo(appCommonServerInfo: AppCommonServerInfo, companyCode: String) {
        // Same address walk as loadAppConfigItem, but each attempt POSTs companyCode both as a
        // JSON body and as parameters, and a reply counts only when it is successful, its model is
        // non-null and isValid is true.
        viewModelScope.launch {
            val commonResult = withContext(Dispatchers.IO) {
                var commonServerCommonResult: CommonResult<*>? = null
                // Built once and reused unchanged for every attempt.
                val requestParams = HashMap<String, String>()
                requestParams["companyCode"] = companyCode

                if (appCommonServerInfo.commonServer != null && appCommonServerInfo.commonServer.size > 0) {
                    for (host in appCommonServerInfo.commonServer) {
                        if (UrlUtil.isIp(host)) { // ip
                            val ipCommonResult =
                                CommonApi.postRequest(
                                    ApiConfig.getQueryCompanyServerUrl(host),
                                    AppSdk.createJsonRequestBody(requestParams),
                                    requestParams
                                )
                            if (ipCommonResult != null && ipCommonResult.isSuccess) {
                                val result =
                                    ipCommonResult.model as CompanyServerInfo?
                                if (result != null) {
                                    if (result.isValid) {
                                        commonServerCommonResult = ipCommonResult
                                        break
                                    }
                                }
                            }
                        } else {
                            val domain = UrlUtil.extractHost(host)
                            if (domain.isNotEmpty()) {
                                var hosts = CommonApi.parseServers(domain)
                                if (hosts == null) {
                                    hosts = emptyList()
                                }
                                // try each resolved address in place of the domain
                                for (ip in hosts) {
                                    if (ip.isNotEmpty()) {
                                        val newAddress = host.replace(domain, ip)
                                        val domainCommonResult =
                                            CommonApi.postRequest(
                                    ApiConfig.getQueryCompanyServerUrl(newAddress),
                                                AppSdk.createJsonRequestBody(requestParams),
                                                requestParams
                                            )
                                        if (domainCommonResult != null && domainCommonResult.isSuccess) {
                                            val result =
                                                domainCommonResult.model as CompanyServerInfo?
                                            if (result != null) {
                                                if (result.isValid) {
                                                    // Only a resolved domain records its substitution,
                                                    // passing the original entry and the address that
                                                    // worked to updateServerIp.
                                                    AppSdkManager.updateServerIp(host, newAddress)
                                                    commonServerCommonResult = domainCommonResult
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (commonServerCommonResult != null) {
                    val model =
                        commonServerCommonResult.model as CompanyServerInfo?
                    if (model != null) {
                        // The company server info is saved only when some address returned a valid
                        // model.
                        BaseApplication.getInstance().saveCompanyServerInfo(model)
                    }
                }
                // Yields null when no address succeeded, so observers of companyServerInfo receive
                // null on failure.
                commonServerCommonResult?.model as CompanyServerInfo?
            }
            companyServerInfo.value = commonResult
        }
    }
}
