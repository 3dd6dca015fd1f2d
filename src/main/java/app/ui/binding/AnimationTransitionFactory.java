/*
 * Supplies the transition for a newly shown resource by wrapping an animation source (a resource
 * id, a ready Animation or any AnimationFactory) in an AnimationFactoryHelper. That transition is
 * created on the first call that needs it and returned again on later calls.
 */
package app.ui.binding;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
    public static class ResourceAnimationFactory implements AnimationFactoryHelper.AnimationFactory {
        public final int animationResId;

        public ResourceAnimationFactory(int animationResId) {
            this.animationResId = animationResId;
        }

        @Override
        public Animation create(Context context) {
            // Loads a fresh Animation from the resource on every call.
            return AnimationUtils.loadAnimation(context, animationResId);
        }
    }

    public static class AnimationInstanceFactory implements AnimationFactoryHelper.AnimationFactory {
        public final Animation animation;

        public AnimationInstanceFactory(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation create(Context context) {
            // Returns the same instance on every call, so every transition built from this factory
            // shares it.
            return animation;
        }
    }

    public final AnimationFactoryHelper.AnimationFactory animationFactory;
    public Transition<R> cachedTransition;

    public AnimationTransitionFactory(int animationResId) {
        this(new ResourceAnimationFactory(animationResId));
    }

    public AnimationTransitionFactory(Animation animation) {
        this(new AnimationInstanceFactory(animation));
    }

    public AnimationTransitionFactory(AnimationFactoryHelper.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits and resources after the first one in a request get no animation.
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }

        // Created lazily and then reused for every later animated load.
        if (cachedTransition == null) {
            cachedTransition = new AnimationFactoryHelper<>(animationFactory);
        }
        return cachedTransition;
    }
}
