/*
 * Each handler gets the proxy, the invoked method and its arguments; a non-null result answers the
 * call.
 */
package app.ui.binding;

import java.lang.reflect.Method;

/**
 * Handles a call made on a proxy ({@link ProxyHandler}, through {@link ProxyDispatcher}): answers
 * it, or returns null to leave it to the next.
 */
public interface Interceptor {
  Object intercept(Object proxy, Method method, Object[] args) throws Exception;
}
