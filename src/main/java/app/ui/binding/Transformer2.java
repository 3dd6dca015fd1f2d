package app.ui.binding;

import androidx.annotation.NonNull;

/**
 * Transform API
 *
 * @param <I> input type
 * @param <O> output type
 */
public interface Transformer2<I, O> {

    /**
     * Transform method
     *
     * @param i input
     * @return output
     */
    @NonNull
    @Transformer
    O transform(@NonNull I i);

    /**
     * 释放资源
     */
    void release();

}
