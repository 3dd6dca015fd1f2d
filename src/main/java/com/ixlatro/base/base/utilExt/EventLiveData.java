/*
 * Implements a LiveData variant that keeps its own observer map, version counter and current
 * value, and can drop the value once it has been delivered. Writes from any thread end in
 * dispatchValue on the main thread: setValue blocks until the main thread has dispatched, and
 * postValue coalesces into one queued task. dispatchValue raises the version, stores the value and
 * walks the observers through dispatchInternal and considerNotify. Each delivery calls
 * markConsumed, which applies the retention policy in mMinVersion. Registration and removal calls
 * made off the main thread are re-posted to it, and new observers are activated at once so they
 * receive any retained value.
 */
package com.ixlatro.base.base.utilExt;

import androidx.arch.core.internal.SafeIterableMap;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Iterator;
import java.util.Map;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * Observers are keyed by the Observer instance, so one instance can be registered only once and
 * only under one kind of wrapper.
 */
public class EventLiveData<T> extends LiveData<T> {

    public static final int INITIAL_COUNT = 0;
    public static final int UNSET = -1;
    /**
     * The version starts at -1, so the first dispatch gives version 0, which is above every new
     * wrapper's lastVersion of -1.
     */
    public static final int NO_VERSION = UNSET;
    public static final int ANY_VERSION = -2;
    /**
     * Sentinel for "no value", distinct from a stored null: getValue maps it to null,
     * considerNotify never delivers it, and pendingData holds it when no post is queued.
     */
    public static final Object NOT_SET = new Object();
    // When setData is called, we set the pending data and actual data swap happens on the main thread
    //修改mData的值,创建一个 pendingData 数据，当setData 在主线程中执行时，会把要修改的值先赋值给 pendingData 这样就避免了子线程没将 mData修改完成，就获取了oldValue,
    //子线程将要修改的值先保存到pendingData中，然后在内部的handler中调用主线程修改并赋值给 mData
    public volatile Object pendingData;
    //记录上次获取的值, 默认是 NOT_SET
    public volatile Object data = pendingData = NOT_SET;
    /**
     * Guards the hand-off of pendingData between postValue and postValueTask.
     */
    public final Object lock = new Object();
    //保存所有 Observer  相当于一个列表
    public SafeIterableMap<Observer<? super T>, ObserverWrapper> observers = new SafeIterableMap<>();
    //当前有多少个活跃的 Observer
    public int activeCount = INITIAL_COUNT;
    //当前 数据修改的次数
    public int version = NO_VERSION;
    //是否正在分发
    public boolean dispatchingValue;
    //分发过程中是否需要重新分发
    public boolean dispatchInvalidated;
    /**
     * Runs on the main thread. It takes the latest posted value and resets pendingData under the
     * lock, so a postValue arriving after this point queues a new task; the dispatch itself runs
     * outside the lock.
     */
    public final Runnable postValueTask = new Runnable() {
        @Override
        public void run() {
            Object newValue;
            synchronized (lock) {
                newValue = pendingData;
                pendingData = NOT_SET;
            }

            dispatchPending(EventLiveData.this, newValue);
        }
    };

    //数据的保留策略：大于0时为数据可被消费的次数，0 时分发后立即清除，ANY_VERSION 时数据被消费一次后清除
    public int mMinVersion;

    /**
     * Deliveries still allowed for the current value when mMinVersion > 0. Each dispatchValue
     * resets it to mMinVersion, and each delivery and each new registration lowers it, so it can
     * go negative.
     */
    public int mDispatchCount = 0;
    /**
     * True while an ANY_VERSION value has been set but not yet received; markConsumed and
     * clearDataIfUnset read it to decide when to clear.
     */
    public boolean anyVersionPending = false;
    /**
     * With allowDispatch false, lifecycle-bound observers are active only from STARTED on; with
     * true, the default, they are active in every state short of DESTROYED.
     */
    public EventLiveData(int minVersion,boolean isAllowDispatch) {
        mMinVersion = minVersion;
        allowDispatch = isAllowDispatch;
    }

    public EventLiveData(int minVersion) {
        mMinVersion = minVersion;
    }
    /**
     * Set only for the span of dispatchValue's own pass, so markConsumed can tell a delivery of a
     * fresh value from a catch-up to a newly activated observer.
     */
    public boolean dispatchingSetValue = false;


    /**
     * -1 matches none of the retention branches (not positive, not zero, not ANY_VERSION), so the
     * value is kept after delivery, as in plain LiveData.
     */
    public EventLiveData() {
        mMinVersion = -1;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread()
                == Thread.currentThread();
    }

    private static void assertMainThread(String methodName) {
        if (!isMainThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background"
                    + " thread");
        }
    }

    public static boolean isAllowDispatch(EventLiveData dispatch){
        return dispatch.allowDispatch;
    }
    public boolean allowDispatch = true;

    public static void dispatchPending(EventLiveData live, Object data) {
        live.dispatchValue(data);
    }

    /**
     * Runs on the main thread for setValueOnMainAndWait. notify sits in finally so the waiting
     * caller wakes even if an observer throws, and it holds the same monitor the caller waits on.
     */
    public static void dispatchAndNotify(EventLiveData liveData, Object data) {
        synchronized (liveData) {
            try {
                liveData.dispatchValue(data);
            } finally {
                liveData.notify();
            }
        }
    }

    public static void postToMainThread(final Runnable runnable) {
        mainHandler.post(runnable);
    }
    /**
     * Shared by all instances, so every re-posted registration, removal, post and blocking set
     * runs on one queue in posting order.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Queued behind anything already posted, so a value posted earlier is dispatched before it is
     * cleared.
     */
    public void clearOnMain(){
        postToMainThread(() -> {
            clearData();
        });
    }

    /**
     * Only drops the stored value; version and lastVersion stay as they are, so getValue returns
     * null and nothing is delivered until the next dispatchValue.
     */
    public final void clearData(){
        data = NOT_SET;
    }

    /**
     * sync update value
     *
     * @param value Instant that you want to change().
     */
    public static <T> void setValueOnMainAndWait(EventLiveData<T> live, T value) {
        if (live == null){
            return;
        }
        // On the main thread the dispatch runs inline, because waiting here would block the very
        // thread that must run the posted task.
        if (isMainThread()) {
            live.dispatchValue(value);
            return;
        }
        Runnable runnable = () -> dispatchAndNotify(live, value);
        // Posting while holding live's monitor means dispatchAndNotify, which needs that monitor,
        // cannot notify before wait releases it, so the wake-up is not lost.
        synchronized (live) {
            postToMainThread(runnable);
            try {
                live.wait();
            } catch (InterruptedException ex) {
                // An interrupt ends the wait early; the posted dispatch still runs later on the
                // main thread.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Wraps an observer tied to a LifecycleOwner and is also added to that owner's Lifecycle, so
     * lifecycle events toggle its active flag.
     */
    public class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        //用来监听 组件的生命周期
        @NonNull
        public final LifecycleOwner owner;

        //构造方法 LifecycleBoundObserver，传入 LifecycleOnwer,和  Observer
        public LifecycleBoundObserver(@NonNull LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        /**
         * Example: with allowDispatch true, an owner in CREATED still receives values; with false,
         * it receives nothing until STARTED and then gets the newest undelivered version.
         */
        @Override
        public boolean shouldBeActive() {
            //是否被销毁 和是不是 组件被销毁状态以上
            return isAllowDispatch(EventLiveData.this) ?
                    owner.getLifecycle().getCurrentState() != State.DESTROYED
                    :
                    owner.getLifecycle().getCurrentState().isAtLeast(State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // On DESTROYED the wrapper leaves both the map and the Lifecycle, since removeObserver
            // calls detach.
            if (owner.getLifecycle().getCurrentState() == State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            //修改可用的状态，并在 activeStateChanged 中进行分发 value
            activeStateChanged(shouldBeActive());
        }

        @Override
        public boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        public void detach() {
            owner.getLifecycle().removeObserver(this);
        }

    }

    /**
     * Off the main thread the call is re-posted and returns at once, so the observer is not yet
     * registered when observe returns.
     */
    @Override
    public void observe(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (!isMainThread()) {
            postToMainThread(() -> observeOnMain(owner,observer));
            return;
        }
        //1.如果 owner 已经被销毁，则不进行绑定操作。
        if (owner.getLifecycle().getCurrentState() == State.DESTROYED) {
            return;
        }
        //2.创建一个 LifecycleBoundObserver（作为 Lifecycle.Observer） 对象包装 Observer。
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        //3.将 Observer与 ObserverWrapper 保存在 observers中
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // The same instance may be bound to only one owner; observing again with the same owner
        // changes nothing.
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // A registration uses up one remaining delivery in counted mode. Example: with mMinVersion
        // 2, one delivery leaves 1, this registration makes 0, and its own delivery in
        // activeStateChanged makes -1 and clears the value.
        decrementDispatchCount();
        //init active
        wrapper.activeStateChanged(wrapper.shouldBeActive());
        //4.将 wrapper 添加到 LifecycleOwner 生命周期的监听回调中
        owner.getLifecycle().addObserver(wrapper);
    }

    /**
     * These helpers are the targets re-posted from the background-thread branches; when they run,
     * isMainThread is true and the normal path is taken.
     */
    public final void observeOnMain(LifecycleOwner owner,Observer<? super T> observer){
        observe(owner,observer);
    }

    public final void observeManagerOnMain(ObserverRegistry registry,Observer<? super T> observer){
        observeManager(registry,observer);
    }
    public final void observeForeverOnMain(Observer<? super T> observer){
        observeForever(observer);
    }

    public final void removeObserverOnMain(Observer<? super T> observer){
        removeObserver(observer);
    }

    public final void removeObserversOnMain(LifecycleOwner owner){
        removeObservers(owner);
    }

    //observeForever 绑定 Observer,需要手动调用 removedObserver 断开监听
    @Override
    public void observeForever(@NonNull final Observer<? super T> observer) {
        if (!isMainThread()) {
            postToMainThread(() -> observeForeverOnMain(observer));
            return;
        }
        ForeverObserver wrapper = new ForeverObserver(observer);
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // A ForeverObserver may be re-added only as a ForeverObserver, and then the call changes
        // nothing.
        if (existing != null && (existing instanceof LifecycleBoundObserver
                || existing instanceof ManagerObserver)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        decrementDispatchCount();
        // Forever observers are activated at once, so they receive the retained value immediately
        // if its version is newer.
        wrapper.activeStateChanged(true);
    }

    //observeManager 绑定 Observer,registry 调用 clearObservers 时断开监听
    public void observeManager(@NonNull ObserverRegistry registry, @NonNull final Observer<? super T> observer) {
        if (!isMainThread()) {
            postToMainThread(() -> observeManagerOnMain(registry,observer));
            return;
        }
        EventLiveData.ManagerObserver wrapper = new EventLiveData.ManagerObserver(registry, observer);
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // Re-adding changes nothing only if this registry already holds the existing wrapper.
        if (existing != null && !registry.contains((ManagerObserver) existing)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different manager");
        }
        if (existing != null) {
            return;
        }
        decrementDispatchCount();
        wrapper.activeStateChanged(true);
        // The wrapper is recorded in the registry after activation, so clearObservers can later
        // remove it through removeSelf.
        registry.add(wrapper);
    }

    /**
     * Has an effect only in counted mode; the other policies ignore registrations here.
     */
    public final void decrementDispatchCount() {
        if(mMinVersion > 0){
            mDispatchCount --;
        }
    }

    @Override
    public void removeObservers(@NonNull final LifecycleOwner owner) {
        if (!isMainThread()) {
            postToMainThread(() -> removeObserversOnMain(owner));
            return;
        }

        // Entries are removed while the loop iterates, which SafeIterableMap's iterators tolerate.
        for (Map.Entry<Observer<? super T>, ObserverWrapper> entry : observers) {
            if (entry.getValue().isAttachedTo(owner)) {
                removeObserver(entry.getKey());
            }
        }
    }

    @Override
    public void removeObserver(@NonNull final Observer<? super T> observer) {
        if (!isMainThread()) {
            postToMainThread(() -> removeObserverOnMain(observer));
            return;
        }
        // detach unhooks the wrapper from its Lifecycle or registry before it is marked inactive,
        // which lowers activeCount.
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        removed.detach();
        removed.activeStateChanged(false);
    }

    @Override
    public void postValue(T value) {
        boolean postTask;
        synchronized (lock) {
            // Only the first post since the last drain queues postValueTask; later posts overwrite
            // pendingData. Example: post(A) then post(B) before the task runs queue one task,
            // which dispatches B only.
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (!postTask) {
            return;
        }
        postToMainThread(postValueTask);
    }
    /**
     * update value
     *
     * @param value Instant that you want to change().
     */
    @Override
    public void setValue(T value) {
        // Unlike plain LiveData, this may be called from any thread; off the main thread it blocks
        // until the value has been dispatched.
        setValueOnMainAndWait(this,value);
    }

    /**
     * Every call raises the version, so an equal value set twice is delivered twice.
     */
    @MainThread
    public final void dispatchValue(T value) {
        // 此处给数据的version+1,供activity或者fragment中生命周期可见的时候（onStart方法）处理，
        // 数据的version大于组件数据的version才去做通知
        version = version+1;
        //更新 需要显示的值
        data = value;
        dispatchingSetValue = true;
        //就去必须处理 onChange的组件
        try{
            // Arms the retention policy for this value: counted mode restarts its budget, and
            // ANY_VERSION marks the value as not yet received.
            if (mMinVersion > 0){
                //记录剩余可分发的次数
                mDispatchCount = mMinVersion;
            }else if(mMinVersion == ANY_VERSION){
                anyVersionPending = true;
            }
            dispatchInternal(null);
        }finally {
            dispatchingSetValue = false;
        }
        // Runs after the pass. With mMinVersion 0 the value is dropped even if nobody received it;
        // with ANY_VERSION it is dropped only if an observer received it in this pass, and is
        // otherwise kept for the next observer to activate.
        clearDataIfUnset();
    }

    /**
     * dispatchingValue：设置标识位，由于循环使用dispatchingValue，
     * 需要有标识位保证不在冲洗dispatch的时候循环；最后重置dispatchingValue为false
     * considerNotify生命周期可见观察者把数据值，值的版本号传递给每个观察者；观察者在回调onChange的时候通过version检验数据的版本号是否发生了变化
     * @param initiator 可以理解为活跃观察者。初始发送数据时，观察者为空；观察者重新活跃时，数据回调只告诉那个观察者数据发生了变化
     * @MainThread 肯定是在主线程中触发，因为在生命周期可见的时候，如果发生数据更新的时候，
     * 数据的使用instance.postValue是先通过Handler切换至主线程，再次触发dispatch
     */
    public void dispatchInternal(@Nullable ObserverWrapper initiator) {
        //如果在dispatching的时候，如果重新dispatch改变了活跃的观察者，我们需要在当前dispatch完成后再dispatch一次
        if (dispatchingValue) {
            dispatchInvalidated = true;//标志着什么时候需要终止当前的dispatch操作
            return;
        }
        this.dispatchingValue = true;
        do {
            //在设置标志位时重置该标志
            this.dispatchInvalidated = false;
            //initiator为空说明数据是通过setValue或者postValue发送的，否则initiator不为空时数据是由initiator观察者驱动（这是数据更新过程中的一个过程）
            //如果数据由initiator观察者驱动的，则只需要通知该观察者数据有变更了
            if (initiator != null) {
                // A reactivated observer needs only its own catch-up; clearing initiator makes any
                // repeated pass notify everyone.
                considerNotify(initiator);
                initiator = null;
            } else {
                /*
                另外，存在这么一种情况，观察者可能在数据更新happen在哪个生命周期的之后的某个时刻被重新激活，此时观察者
                正好可能错过了数据的更新，那么需要给观察者发送最新的数据进行更新，如果此时这里有依赖version判定的情况，
                判定数据version没有发生变化，那么就不能触发更新，就会导致数据没有正确地被触发更新。
                确保在重新激活之后不能错过数据更新。
                 */
                for (Iterator<Map.Entry<Observer<? super T>, ObserverWrapper>> iterator =
                     observers.iteratorWithAdditions(); iterator.hasNext(); ) {
                    // iteratorWithAdditions also visits observers added during the loop; a break
                    // on dispatchInvalidated restarts the full pass from the first observer.
                    considerNotify(iterator.next().getValue());
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        this.dispatchingValue = false;
    }

    //观察者收到数据后，按 mMinVersion 的策略决定是否清除数据
    public final void markConsumed(){
        // Each delivery uses up one of the remaining deliveries, as each new registration does;
        // the value is dropped once none is left.
        decrementDispatchCount();
        // Example: with mMinVersion 3 and no new registrations, the third delivery takes
        // mDispatchCount from 1 to 0 and clears the value.
        if(mMinVersion > 0 && (mDispatchCount < 1)){
            clearData();
            return;
        }
        if(mMinVersion == ANY_VERSION && anyVersionPending){
            // Inside dispatchValue's pass the clear is deferred to clearDataIfUnset, so every
            // observer in the pass still gets the value; outside it, a newly activated observer
            // took the value, so it goes now.
            if(dispatchingSetValue){
                anyVersionPending = false;
            }else{
                clearData();
            }
        }
    }

    //一次分发结束后，按 mMinVersion 的策略决定是否清除数据
    public final void clearDataIfUnset(){
        if(mMinVersion == 0) {
            clearData();
        }else  if(mMinVersion == ANY_VERSION && !anyVersionPending){
            clearData();
        }
    }

    /**
     * 如果观察者的生命周期可见，那么就回调数据值onChange()
     *
     * @param observer 上一次处于激活状态的观察者（或者间接地理解为当前处于激活状态的观察者）
     */
    public final void considerNotify(ObserverWrapper observer) {
        //如果数据没有变化，那么活跃的观察者就不会收到数据,非活跃的观察者也收不到通知
        if (!observer.active) {
            return;
        }
        // 检查观察者活跃状态，如果观察者不活跃，就进入inactive状态，直接return，并且不会更新观察者的数据版本号
        //进一步肯定了观察者活跃状态的变化
        if (!observer.shouldBeActive()) {
            // An observer that should no longer be active is switched off here as well as by its
            // lifecycle callback, so it gets nothing now and catches up when reactivated.
            observer.activeStateChanged(false);
            return;
        }
        // Each wrapper gets a given version at most once, and a cleared value is not delivered
        // even to an observer that never saw it.
        if (observer.lastVersion >= version || data == NOT_SET) {
            return;
        }
        // lastVersion is set before onChanged, so a nested dispatch started from the callback
        // skips this observer for the same version.
        observer.lastVersion = version;
        //在LiveData所处的Owner状态是活跃的时候把最新的数据值返回给观察者
        observer.observer.onChanged((T) data);
        markConsumed();
    }

    @Nullable
    @Override
    public T getValue(){
        // NOT_SET becomes null, so a cleared value and a stored null look the same to callers.
        Object data = this.data;
        if (data != NOT_SET) {
            return (T) data;
        }
        return null;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public void onActive() {

    }

    @Override
    public void onInactive() {

    }

    @Override
    public boolean hasObservers() {
        // Reads this class's own observer map and active counter.
        return observers.size() > 0;
    }

    @Override
    public boolean hasActiveObservers() {
        return activeCount > 0;
    }
    //判断是否活跃的规则
    public abstract class ObserverWrapper {
        //内部的 observer 引用
        public final Observer<? super T> observer;
        //是否处于活跃状态
        public boolean active;
        //初始版本号
        public int lastVersion = NO_VERSION;


        public ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        public abstract boolean shouldBeActive();

        /**
         * Only lifecycle-bound wrappers match an owner, so removeObservers(owner) leaves forever
         * and registry observers in place.
         */
        public boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        public void detach() {

        }

        /**
         * Example: the first wrapper going active takes activeCount from 0 to 1 and calls
         * onActive; the last going inactive takes it to 0 and calls onInactive. Only a switch to
         * active dispatches, and only to this wrapper.
         */
        public void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            boolean wasInactive = EventLiveData.this.activeCount == 0;
            //活跃的数量随状态 +1 或 -1
            EventLiveData.this.activeCount += active ? 1 : -1;
            if (wasInactive && active) {
                //从没有活跃观察者变为有活跃观察者
                onActive();
            }
            if (EventLiveData.this.activeCount == 0 && !active) {
                onInactive();
            }
            if (active) {
                //变为活跃时，向该观察者分发最新的值
                dispatchInternal(this);
            }
        }
    }

    /**
     * Always active until removed with removeObserver or through its registry.
     */
    public class ForeverObserver extends ObserverWrapper {


        public ForeverObserver(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        public boolean shouldBeActive() {
            return true;
        }
    }
    //由 ObserverRegistry 管理的观察者
    public class ManagerObserver extends ObserverWrapper {
        public ObserverRegistry registry;

        public ManagerObserver(ObserverRegistry registry, Observer<? super T> observer) {
            super(observer);
            this.registry = registry;
        }

        /**
         * Called by ObserverRegistry.clearObservers; removeObserver then calls detach, which
         * removes the wrapper from the registry's set.
         */
        public void removeSelf() {
            EventLiveData.this.removeObserver(observer);
        }

        @Override
        public void detach() {
            registry.remove(this);
        }

        @Override
        public boolean shouldBeActive() {
            return true;
        }
    }
}
