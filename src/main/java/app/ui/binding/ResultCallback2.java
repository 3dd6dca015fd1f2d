package app.ui.binding;

/**
 * Callback for the outcome of a {@link ResultFuture}.
 */
public interface ResultCallback2<T>{

    void onSuccess(ResultFuture<T> future, T t);
    void onFailure(ResultFuture<T> future, Throwable throwable);
   void onCancelled(ResultFuture<T> future);

   /**
    * Unlike the three outcome callbacks, this one gets neither future nor value.
    */
   void onComplete();
}
