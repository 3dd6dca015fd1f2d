/*
 * Discovers Initializer classes listed in the manifest metadata of androidx.startup's
 * InitializationProvider and creates each one once, caching the result per class.
 * discoverAndInitialize reads that metadata and passes it to discoverComponents, which registers
 * matching classes and initializes them. doInitialize creates a component's dependencies before
 * the component itself and rejects cycles by tracking the classes currently being built.
 * getComponent returns a cached result, or initializes on demand while holding LOCK.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.startup.R;
import androidx.tracing.Trace;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 进程启动组件管理器。
 *
 * 基于PackageManager查询Initializer初始化组件，同时会吧这些初始化组件作为内部单例组件来使用。
 * 依靠DAG检测多个Initializer之间的循环依赖问题。
 */
public final class StartupManager {

    private static final String TAG = "Startup";

    /**
     * Declared volatile so a thread that sees a non-null reference in getInstance's unlocked check
     * also sees a fully built manager.
     */
    private static volatile StartupManager instance;

    private static final Object LOCK = new Object();

    @NonNull
    private final Context appContext;

    @NonNull
    private final Set<Class<? extends Initializer<?>>> initializers;

    @NonNull
    private final Map<Class<?>, Object> initialized;

    public StartupManager(@NonNull Context context) {
        // Only the application context is kept, so the manager never holds on to an Activity
        // passed in.
        this.appContext = context.getApplicationContext();
        this.initializers = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    @NonNull
    public static StartupManager getInstance(@NonNull Context appContext) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StartupManager(appContext);
                }
            }
        }
        return instance;
    }

    public static void setInstance(@NonNull StartupManager manager) {
        synchronized (LOCK) {
            StartupManager.instance = manager;
        }
    }

    /**
     * 应用进程启动时执行，完成所有Initializer的初始化过程
     */
    public void discoverAndInitialize() {
        try {
            Trace.beginSection(TAG);

            ComponentName provider = new ComponentName(appContext.getPackageName(),
                    InitializationProvider.class.getName());

            ProviderInfo providerInfo = appContext.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);

            @Nullable Bundle metadata = providerInfo.metaData;

            // 通过进程配置文件，分析并注册所有的Initializer
            discoverComponents(metadata);

        } catch (PackageManager.NameNotFoundException exception) {
            // A missing provider entry is rethrown as the unchecked StartupException.
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * 解析进程配置文件中所配置的所有Initializer
     *
     * `<provider
     * *  android:name="androidx.startup.InitializationProvider"
     * *  android:authorities="com.***.androidx-startup"
     * *  android:exported="false"/>`
     */
    public void discoverComponents(@Nullable Bundle metaData) {
        String startup = appContext.getString(R.string.androidx_startup);

        try {
            if  (metaData != null) {
                Set<Class<?>> initializing = new HashSet<>();
                for (String key : metaData.keySet()) {
                    // Only metadata entries whose value equals the androidx_startup string
                    // resource count. The key is then loaded as a class name, and a name that does
                    // not resolve fails the whole discovery with StartupException.
                    if (startup.equals(metaData.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        // Classes that load but do not implement Initializer are skipped without
                        // error.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            @SuppressWarnings("unchecked")
                            Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) cls;
                            initializers.add(component);
                        }
                    }
                }
                // One initializing set is shared across this loop. Because doInitialize removes
                // each class after creating it, the set holds only the dependency chain currently
                // being built.
                for (Class<? extends Initializer<?>> component : initializers) {
                    doInitialize(component, initializing);
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <T> T getComponent(@NonNull Class<? extends Initializer<?>> component) {
        synchronized (LOCK) {
            Object result = initialized.get(component);
            if (result == null) {
                // A fresh set is enough here: cycle detection needs only the chain started by this
                // call, and classes already built are served from the initialized map.
                result = doInitialize(component, new HashSet<>());
            }
            return (T) result;
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private <T> T doInitialize(
            @NonNull Class<? extends Initializer<?>> component,
            @NonNull Set<Class<?>> initializing) {
        boolean isTracingEnabled = Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Cycle check: with A depending on B and B on A, A enters the set, then B enters, then
            // B's dependency A is found in the set and this throws. The enclosing catch blocks
            // rewrap that error as StartupException.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Constructor<?> ctor = component.getDeclaredConstructor();
                    Initializer<?> instance = (Initializer<?>) ctor.newInstance();
                    // Dependencies are created first, so they already sit in the initialized map
                    // when this component's create runs.
                    List<Class<? extends Initializer<?>>> dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    result = instance.create(appContext);
                    initializing.remove(component);
                    // Caching the result here makes later requests for the same class return this
                    // object instead of constructing a new Initializer.
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }

            } else {
                result = initialized.get(component);
            }
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }

    @NonNull
    public <T> T getComponentTyped(
            @NonNull Class<? extends Initializer<T>> component) {
        @SuppressWarnings({"UnnecessaryLocalVariable"})
        T t = getComponent(component);
        return t;
    }

    /**
     * True only for classes registered from manifest metadata; classes created solely through
     * getComponent or as dependencies are never added to initializers.
     */
    public boolean isDiscovered(@NonNull Class<? extends Initializer<?>> component) {
        return initializers.contains(component);
    }
}
