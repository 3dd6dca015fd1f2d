/*
 * Declares a one-way conversion from F to T that may yield null or throw IOException, plus a
 * Factory base class for producing converters. Each of the Factory's three lookup methods returns
 * null unless a subclass overrides it, so a subclass supplies only the directions it handles. The
 * two static helpers hand generic-type inspection over to Utils.
 */
package app.ui.binding;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface Converter<F, T> {
   @Nullable
   T convert(F value) throws IOException;

   public abstract static class Factory {
      @Nullable
      public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
         return null;
      }

      @Nullable
      public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
         return null;
      }

      @Nullable
      public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
         return null;
      }

      public static Type getParameterUpperBound(int index, ParameterizedType type) {
         return Utils.getParameterUpperBound(index, type);
      }

      public static Class<?> getRawType(Type type) {
         return Utils.getRawType(type);
      }
   }
}
