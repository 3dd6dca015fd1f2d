/*
 * Base for callbacks that also tell the caller, through getType, what to parse the body into.
 */
package app.ui.binding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Answer of an OkHttpHelper call, on the main thread: the body as T (String gives it as sent),
 * or an error code (-1001 for a timeout, else the HTTP status or -1) and message.
 */
public abstract class AbstractApiCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(int errorCode, String errorMsg);

    public Type getType() {
        // Reads T from the subclass's direct superclass, so new AbstractApiCallback<Foo>(){}
        // yields Foo. A raw or deeper subclass yields String.
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
    }
}
