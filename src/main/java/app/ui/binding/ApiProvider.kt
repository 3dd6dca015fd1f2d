/*
 * One DemoApi is created along with the object and handed out by demoApi on every call.
 */
package app.ui.binding

import app.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixlatro.base.base.demo.DemoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** The app server's APIs, one instance each. */
object ApiProvider {
    private val demoApi = DemoApi()

    fun demoApi(): DemoApi = demoApi
}

/** The demo list, read from the app server's `/demo/list`. */
class DemoApi {
    /**
     * withContext(Dispatchers.IO) moves the blocking execute off the caller's thread, so callers
     * may suspend it from the main thread.
     */
    suspend fun fetchDemoList(): ApiResponse<List<DemoInfo>?> = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(AudioConfig.appServerHost + "/demo/list").build()
        // use closes the response even when parsing throws. The TypeToken keeps the generic list
        // type that Gson would otherwise lose.
        OkHttpHelper.getClient().newCall(request).execute().use { response ->
            JsonUtil.fromJson<ApiResponse<List<DemoInfo>?>>(response.body!!.string(),
                object : TypeToken<ApiResponse<List<DemoInfo>?>>() {}.type)
        }
    }
}
