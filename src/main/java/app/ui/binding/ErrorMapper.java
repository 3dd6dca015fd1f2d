/*
 * Maps exceptions from the connect, bind, channel and cluster-info (gslb) phases into an ErrorInfo
 * that holds a ConnectionState plus optional text. Each mapper first unwraps a WrappedException
 * whose wrapped throwable is non-null. It then asks ErrorCodeResolver for a numeric code and picks
 * the state from that code. Only the catch-all states carry a "SimpleName:message" text.
 */
package app.ui.binding;

import java.net.UnknownHostException;
import java.util.Objects;

/**
 * 异常/错误吗映射器
 */
public final class ErrorMapper {

    /**
     * 映射连接过程中的错误<br>
     * <i>映射为 ConnectionState</i>
     */
    public static ErrorInfo toConnectionError(Exception e) {
        // A null exception fails here with NullPointerException, before any field is read.
        checkException(e);
        Throwable exception = e;
        if (e instanceof WrappedException && ((WrappedException) e).getWrapped() != null) {
            exception = ((WrappedException) e).getWrapped();
        }
        ErrorInfo conErr = new ErrorInfo();
        String errorMessage = exception.getMessage();
        // The cause's message is preferred, so the text pairs the unwrapped exception's class name
        // with its cause's message.
        if (null != exception.getCause()) {
            errorMessage = exception.getCause().getMessage();
        }
        int errorCode = ErrorCodeResolver.resolveCode(exception);
        String errorInfo = exception.getClass().getSimpleName() + ":" + errorMessage;
        if (errorCode != 0) {
            // Connection states are laid out as offsets from CONN_SUCCESS, so resolver code n
            // selects the state whose code is CONN_SUCCESS's code plus n.
            conErr.code = ConnectionState.fromCode(ConnectionState.CONN_SUCCESS.getCode() + errorCode);
            if (conErr.code == ConnectionState.CONN_BOSH_ERR) {
                // A generic BOSH error is narrowed to unknown-host only when the direct cause is
                // an UnknownHostException.
                Throwable cause = exception.getCause();
                if (cause != null) {
                    if (cause instanceof UnknownHostException) {
                        conErr.code = ConnectionState.CONN_BOSH_UNKNOWNHOST;
                    }
                }
            }
        } else {
            // A resolver code of 0 means no known code, so the generic XMPP state is used.
            conErr.code = ConnectionState.CONN_XMPP_ERR;
        }
        // Specific states explain themselves; only these generic ones keep the text for diagnosis.
        if (conErr.code == ConnectionState.CONN_TCP_ERR_OTHER
                || conErr.code == ConnectionState.CONN_XMPP_ERR
                || conErr.code == ConnectionState.CONN_BOSH_ERR) {
            conErr.message = errorInfo;
        }
        return conErr;
    }

    public static ErrorInfo toBindError(Exception e) {
        checkException(e);
        Throwable exception = e;
        if (e instanceof WrappedException && ((WrappedException) e).getWrapped() != null) {
            exception = ((WrappedException) e).getWrapped();
        }
        ErrorInfo bindErr = new ErrorInfo();
        String errorMessage = exception.getMessage();
        if (null != exception.getCause()) {
            errorMessage = exception.getCause().getMessage();
        }
        int errorCode = ErrorCodeResolver.resolveCode(exception);
        String errorInfo = exception.getClass().getSimpleName() + ":" + errorMessage;
        // Bind errors use fixed resolver codes rather than offsets, and any code not listed here
        // becomes the XMPP bind error.
        if (errorCode == 105) {
            bindErr.code = ConnectionState.BIND_TCP_READ_TIMEOUT;
        } else if (errorCode == 199) {
            bindErr.code = ConnectionState.BIND_TCP_ERR;
        } else if (errorCode == 109) {
            bindErr.code = ConnectionState.BIND_TCP_CONNRESET;
        } else if (errorCode == 110) {
            bindErr.code = ConnectionState.BIND_TCP_BROKEN_PIPE;
        } else if (errorCode == 499) {
            bindErr.code = ConnectionState.BIND_BOSH_ERR;
            // A null error message stays a plain BOSH error.
            if (errorMessage != null
                    && errorMessage.startsWith("Terminal binding condition encountered: item-not-found")) {
                bindErr.code = ConnectionState.BIND_BOSH_ITEM_NOT_FOUND;
            }
        } else {
            bindErr.code = ConnectionState.BIND_XMPP_ERR;
        }
        if (bindErr.code == ConnectionState.BIND_TCP_ERR
                || bindErr.code == ConnectionState.BIND_XMPP_ERR
                || bindErr.code == ConnectionState.BIND_BOSH_ERR) {
            bindErr.message = errorInfo;
        }
        return bindErr;
    }

    public static ErrorInfo toChannelError(Exception e) {
        checkException(e);
        Throwable exception = e;
        if (e instanceof WrappedException && ((WrappedException) e).getWrapped() != null) {
            exception = ((WrappedException) e).getWrapped();
        }
        ErrorInfo chanErr = new ErrorInfo();
        // Unlike the other mappers, the channel mapper keeps the exception's own message and does
        // not switch to its cause's message.
        String errorMessage = exception.getMessage();
        int errorCode = ErrorCodeResolver.resolveCode(exception);
        String errorInfo = exception.getClass().getSimpleName() + ":" + errorMessage;
        if (errorCode == 105) {
            chanErr.code = ConnectionState.CHANNEL_TCP_READTIMEOUT;
        } else if (errorCode == 199) {
            chanErr.code = ConnectionState.CHANNEL_TCP_ERR;
        } else if (errorCode == 109) {
            chanErr.code = ConnectionState.CHANNEL_TCP_CONNRESET;
        } else if (errorCode == 110) {
            chanErr.code = ConnectionState.CHANNEL_TCP_BROKEN_PIPE;
        } else if (errorCode == 499) {
            chanErr.code = ConnectionState.CHANNEL_BOSH_EXCEPTION;
            // A BOSH failure whose message starts with the item-not-found terminal condition is
            // reported as its own state.
            if (errorMessage.startsWith("Terminal binding condition encountered: item-not-found")) {
                chanErr.code = ConnectionState.CHANNEL_BOSH_ITEMNOTFIND;
            }
        } else {
            chanErr.code = ConnectionState.CHANNEL_XMPPEXCEPTION;
        }

        //以下错误附带错误信息
        if (chanErr.code == ConnectionState.CHANNEL_TCP_ERR
                || chanErr.code == ConnectionState.CHANNEL_XMPPEXCEPTION
                || chanErr.code == ConnectionState.CHANNEL_BOSH_EXCEPTION) {
            chanErr.message = errorInfo;
        }
        return chanErr;
    }

    /**
     * 映射获取集群信息失败的错误
     */
    public static ErrorInfo toGslbError(Exception e) {
        checkException(e);
        Throwable exception = e;
        if (e instanceof WrappedException && ((WrappedException) e).getWrapped() != null)
            exception = ((WrappedException) e).getWrapped();

        ErrorInfo gslbErr = new ErrorInfo();
        String errorMessage = exception.getMessage();
        if (null != exception.getCause())
            errorMessage = exception.getCause().getMessage();
        String stack = exception.getClass().getSimpleName() + ":" + errorMessage;
        int errorCode = ErrorCodeResolver.resolveCode(exception);
        if (0 != errorCode){
            // Gslb states use the same offset scheme as connection states, based on
            // GSLB_REQUEST_SUCCESS.
            gslbErr.code = ConnectionState.fromCode(ConnectionState.GSLB_REQUEST_SUCCESS.getCode() + errorCode);
        }
        // Both a resolver code of 0 and an offset with no matching state end in
        // GSLB_TCP_ERR_OTHER.
        if (gslbErr.code == null) {
            gslbErr.code = ConnectionState.GSLB_TCP_ERR_OTHER;
        }
        // GSLB_TCP_ERR_OTHER is the only gslb state that gets the text.
        if (gslbErr.code == ConnectionState.GSLB_TCP_ERR_OTHER) {
            gslbErr.message = stack;
        }
        return gslbErr;
    }

    public static void checkException(Exception e) {
        Objects.requireNonNull(e);
    }

    /**
     * message stays null unless the mapper picked one of its catch-all states.
     */
    public static class ErrorInfo {
        public ConnectionState code;
        public String message;
    }
}
