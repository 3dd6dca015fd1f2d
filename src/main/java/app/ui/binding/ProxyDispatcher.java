/*
 * A static helper with no state of its own. The caller passes in the target class, the cache map,
 * the callback, the fallback and the interceptor list on every call, so the cache lasts as long as
 * the caller keeps that map. Object methods are answered first, then the cache, then the
 * interceptors and the callback, with the fallback used only on failure.
 */
package app.ui.binding;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * What a {@link ProxyHandler} does with a call on its proxy. equals, hashCode and toString answer
 * for the proxy itself. Another call is answered from the cache when the same method was called
 * with equal arguments before; else by the first interceptor that answers it (non-null), else by
 * the callback; the answer is cached. When the call fails, the fallback answers it, if there is
 * one.
 */
public final class ProxyDispatcher {
  private ProxyDispatcher() {
  }

  @SuppressWarnings("unchecked")
  public static Object dispatch(Class targetClass, Map cache, Interceptor callback, Interceptor fallback,
      List interceptors, Object proxy, Method method, Object[] args) {
    if (method.getDeclaringClass() == Object.class) {
      switch (method.getName()) {
        case "equals":
          // Identity, not content: a proxy equals only itself, and its hash is the matching
          // identity hash.
          return proxy == args[0];
        case "hashCode":
          return System.identityHashCode(proxy);
        default:
          // Any other Object method reaching here, in effect toString, gives the target class name
          // and the proxy's identity hash in hex.
          return targetClass.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
      }
    }
    // The key is the method followed by its arguments. List equality compares element by element,
    // so calling foo(1, "a") twice hits the same entry. A no-argument call, whose args is null, is
    // keyed on the method alone.
    List<Object> key = new ArrayList<>();
    key.add(method);
    if (args != null) {
      key.addAll(Arrays.asList(args));
    }
    // containsKey is used rather than a null check, so a cached null answer is also reused.
    if (cache.containsKey(key)) {
      return cache.get(key);
    }
    try {
      Object result = null;
      for (Object interceptor : interceptors) {
        result = ((Interceptor) interceptor).intercept(proxy, method, args);
        if (result != null) {
          break;
        }
      }
      // The callback is asked only when no interceptor gave a non-null result, and its result is
      // cached even when null.
      if (result == null && callback != null) {
        result = callback.intercept(proxy, method, args);
      }
      cache.put(key, result);
      return result;
    } catch (Exception e) {
      // A failure is never cached, so the next equal call runs again.
      if (fallback == null) {
        if (e instanceof RuntimeException) {
          throw (RuntimeException) e;
        }
        // A checked exception is wrapped, since the proxied method may not declare it.
        throw new UndeclaredThrowableException(e);
      }
      try {
        // The fallback's answer is returned but not cached.
        return fallback.intercept(proxy, method, args);
      } catch (RuntimeException fallbackError) {
        throw fallbackError;
      } catch (Exception fallbackError) {
        throw new UndeclaredThrowableException(fallbackError);
      }
    }
  }
}
