/*
 * Adapts an RxJava observer to a success/failure callback pair. Each emitted value goes to
 * onSuccess, any error goes unchanged to onFailure, and completion is ignored. The static
 * getErrorMessage turns common network and request exceptions into fixed user-facing text.
 */
package app.ui.binding;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class ApiErrorObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable throwable);

    @Override
    public void onError(Throwable t) {
        onFailure(t);
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Checks run in order and the first matching type wins. An unrecognized type falls back to
     * e.getMessage(), which may be null. For a RequestException the text carries its code in
     * parentheses, so code 404 ends in "(404)".
     */
    public static String getErrorMessage(Throwable e) {
        String message = e.getMessage();
        if (e instanceof SocketTimeoutException) {
            message = "网络超时";
        } else if (e instanceof ConnectException) {
            message = "连接失败";
        } else if (e instanceof UnknownHostException) {
            message = "未知服务器地址";
        } else if (e instanceof ServerException) {
            message = "响应内容解析失败)";
        } else if (e instanceof RequestException) {
            message = "请求失败(" + ((RequestException) e).getCode() + ")";
        }
        return message;
    }
}
