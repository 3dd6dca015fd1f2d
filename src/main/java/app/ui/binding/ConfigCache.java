/*
 * Flattens key/value items into one JSON object, parses it through JsonUtil into AppConfigInfo,
 * and pushes that object to both AppSdkManager and AppSdk. It then saves the raw JSON in prefs.
 */
package app.ui.binding;

import com.google.gson.JsonObject;
import com.ixlatro.base.base.bean.AppConfigInfo;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.util.List;

/**
 * Turns the config items into the app config: in use at once, and kept as "app_config_info" for
 * the next start.
 */
public class ConfigCache {

    public static void saveConfigItems(List<ConfigItemInfo> items) {
        // A null list leaves the current config and the saved prefs untouched.
        if (items == null) return;
        JsonObject json = new JsonObject();
        for (ConfigItemInfo item : items) {
            // Null items and items with null keys are skipped; for a repeated key, addProperty
            // overwrites, so the later value wins.
            if (item != null && item.key != null) json.addProperty(item.key, item.value);
        }
        AppConfigInfo info = JsonUtil.fromJson(json.toString(), AppConfigInfo.class);
        AppSdkManager.setConfigInfo(info);
        AppSdk.setConfigInfo(info);
        PrefsUtil.put("app_config_info", json.toString());
    }
}
