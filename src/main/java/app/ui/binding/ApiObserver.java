/*
 * Routes values to onSuccess and errors to onFailure, like ApiErrorObserver. Before passing an
 * error on, it swaps any known error type for a new Exception that carries a friendly message.
 * Completion does nothing.
 */
package app.ui.binding;

import io.reactivex.observers.DisposableObserver;

import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class ApiObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable throwable);

    @Override
    public void onError(Throwable t) {
        // An empty message here means no known type matched. In that case the original throwable
        // reaches onFailure unchanged, keeping its type and stack trace.
        String message = "";
        if (t instanceof SocketTimeoutException ||
                t instanceof ConnectException ||
                t instanceof UnknownHostException) {
            message = "网络不给力";
        } else if (t instanceof ServerException) {
            message = "服务器开小差啦";
        } else if (t instanceof RequestException) {
            message = "哎呀，好像出了点问题";
        }
        if (!TextUtils.isEmpty(message)) {
            // The replacement is a plain Exception with no cause, so onFailure can no longer tell
            // a ServerException from a RequestException by instanceof.
            t = new Exception(message);
        }
        onFailure(t);
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onComplete() {

    }
}
