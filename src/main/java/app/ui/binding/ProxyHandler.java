/*
 * Invocation handler for a dynamic proxy that keeps a target class, a cache, callback and fallback
 * interceptors and an interceptor list, and forwards each proxied call with all of them to
 * ProxyDispatcher.dispatch.
 */
package app.ui.binding;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class ProxyHandler implements InvocationHandler {

  public final Class targetClass;
  public final Map cache;
  public final Interceptor callback;
  public final Interceptor fallback;
  public final List interceptors;

  public ProxyHandler(
      Class targetClass,
      Map cache,
      Interceptor callback,
      Interceptor fallback,
      List interceptors) {
    this.targetClass = targetClass;
    this.cache = cache;
    this.callback = callback;
    this.fallback = fallback;
    this.interceptors = interceptors;
  }

  /**
   * Passes proxy, method and args unchanged; the result is whatever dispatch returns.
   */
  @Override public Object invoke(Object proxy, Method method, Object[] args) {
    return ProxyDispatcher.dispatch(targetClass, cache, callback, fallback, interceptors, proxy,
        method, args);
  }
}
