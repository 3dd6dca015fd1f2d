/*
 * One shared Gson instance serves every call. The Type overload serves generic targets such as a
 * TypeToken's type, and the Class overload routes through it. toJson catches nothing.
 */
package app.ui.binding;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson conversions; text that does not parse gives null.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
