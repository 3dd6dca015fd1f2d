/*
 * Tracks, per string id, a SessionConfig and UseCaseConfig pair with two flags, active and
 * attached, in an insertion-ordered map. activateUseCase and attachUseCase create the entry on
 * first use and set their flag; detachUseCase and deactivateUseCase clear a flag and drop the
 * entry once both flags are false; updateUseCase swaps the pair while keeping the flags. The query
 * methods walk the map in order and pick entries either inline or through a UseCaseFilter built
 * from the static predicates. They then return either a SessionConfig.ValidatingBuilder, logging
 * the matching ids, or a read-only list.
 */
package app.ui.binding;

import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 维护使用{@link SessionConfig}对象的应用程序的内部状态。
 */
@RequiresApi(21)
public final class UseCaseAttachState {
    public static final String TAG = "UseCaseAttachState";
    public final String cameraId;

    //先进先出
    public final Map<String, UseCaseInfo> useCases;

    /**
     * LinkedHashMap keeps ids in first-insertion order, so every query lists entries in that
     * order. The put in updateUseCase reuses an existing key and does not move it, but an id that
     * is removed and later added again goes to the end.
     */
    public UseCaseAttachState(@NonNull String cameraId) {
        this.useCases = new LinkedHashMap<>();
        this.cameraId = cameraId;
    }

    // Invoke by method reference
    @SuppressWarnings("unused")
    public static boolean isActiveAndAttached(UseCaseInfo useCaseInfo) {
        // Passed as a UseCaseFilter by method reference in getActiveAttachedUseCases; an entry
        // must have both flags set to match.
        return useCaseInfo.isActive() && useCaseInfo.isAttached();
    }

    // Invoke by method reference
    @SuppressWarnings("unused")
    public static boolean isAttached(UseCaseInfo useCaseInfo) {
        return useCaseInfo.isAttached();
    }

    // Invoke by method reference
    @SuppressWarnings("unused")
    public static boolean isAttachedInfo(UseCaseInfo info) {
        // Runs the same test as isAttached; this one backs getAttachedSessionConfigs, while
        // isAttached backs getAttachedUseCases.
        return info.isAttached();
    }

    /**
     * Adds each SessionConfig whose entry is both active and attached to a fresh builder, in map
     * order, and logs the matching ids at debug level; if nothing matches, the builder comes back
     * empty.
     */
    @NonNull
    public SessionConfig.ValidatingBuilder getActiveAttachedConfig() {
        SessionConfig.ValidatingBuilder value = new SessionConfig.ValidatingBuilder();
        List<String> useCaseNames = new ArrayList<>();
        for (Map.Entry<String, UseCaseInfo> entry : useCases.entrySet()) {
            UseCaseInfo useCaseInfo = entry.getValue();
            if (useCaseInfo.isActive() && useCaseInfo.isAttached()) {
                String name = entry.getKey();
                value.add(useCaseInfo.getUseCase());
                useCaseNames.add(name);
            }
        }
        Log.d(TAG, "Active and attached use case: " + useCaseNames + " for camera: " + cameraId);
        return value;
    }

    /**
     * 返回活动且已附加的useCases。
     *
     * @return 处于活动且已附加状态的useCases的集合。集合只读。
     */
    @NonNull
    public Collection<SessionConfig> getActiveAttachedUseCases() {
        // collectUseCases builds a new list on every call, so the result is a snapshot: later
        // changes to the map do not show in it, and the wrapper stops callers from changing it.
        return Collections.unmodifiableCollection(collectUseCases
                (UseCaseAttachState::isActiveAndAttached));
    }

    /**
     * Same walk as getActiveAttachedConfig, but only the attached flag is checked, so attached
     * entries that are not active are included too.
     */
    @NonNull
    public SessionConfig.ValidatingBuilder getAllAttachedConfig() {
        SessionConfig.ValidatingBuilder value = new SessionConfig.ValidatingBuilder();
        List<String> useCaseNames = new ArrayList<>();
        for (Map.Entry<String, UseCaseInfo> entry : useCases.entrySet()) {
            UseCaseInfo useCaseInfo = entry.getValue();
            if (useCaseInfo.isAttached()) {
                value.add(useCaseInfo.getUseCase());
                useCaseNames.add(entry.getKey());
            }
        }
        Log.d(TAG, "All use case: " + useCaseNames + " for camera: " + cameraId);
        return value;
    }

    /** 返回附加的useCases。 */
    @NonNull
    public Collection<SessionConfig> getAttachedUseCases() {
        return Collections.unmodifiableCollection(collectUseCases(UseCaseAttachState::isAttached));
    }

    /** 返回附加的UseCaseConfig */
    @NonNull
    public Collection<UseCaseConfig<?>> getAttachedSessionConfigs() {
        return Collections.unmodifiableCollection(collectUseCaseConfigs
                (UseCaseAttachState::isAttachedInfo));
    }

    /** 获取或创建{@link UseCaseInfo} */
    public final UseCaseInfo getOrCreateUseCaseInfo(
            @NonNull String useCaseId,
            @NonNull SessionConfig useCase,
            @NonNull UseCaseConfig<?> useCaseConfig) {
        // A missing id gives null here. For an existing id, the useCase and useCaseConfig
        // arguments are ignored and the stored pair is kept, so only updateUseCase replaces a
        // pair.
        UseCaseInfo useCaseInfo = useCases.get(useCaseId);
        if (useCaseInfo == null) {
            useCaseInfo = new UseCaseInfo(useCase, useCaseConfig);
            useCases.put(useCaseId, useCaseInfo);
        }
        return useCaseInfo;
    }

    /**
     * A null filter lets every entry through; otherwise entries for which matches returns false
     * are skipped.
     */
    public final Collection<SessionConfig> collectUseCases(UseCaseFilter filter) {
        List<SessionConfig> useCases = new ArrayList<>();
        for (Map.Entry<String, UseCaseInfo> entry : this.useCases.entrySet()) {
            if (filter != null && !filter.matches(entry.getValue())) {
                continue;
            }
            useCases.add(entry.getValue().getUseCase());
        }
        return useCases;
    }

    /**
     * Works the same as collectUseCases but collects each entry's UseCaseConfig instead of its
     * SessionConfig.
     */
    public final Collection<UseCaseConfig<?>> collectUseCaseConfigs(UseCaseFilter filter) {
        List<UseCaseConfig<?>> useCaseConfigs = new ArrayList<>();
        for (Map.Entry<String, UseCaseInfo> entry : this.useCases.entrySet()) {
            if (filter != null && !filter.matches(entry.getValue())) {
                continue;
            }
            useCaseConfigs.add(entry.getValue().getConfig());
        }
        return useCaseConfigs;
    }

    public boolean isUseCaseAttached(@NonNull String id) {
        // The containsKey check comes first, so unknown ids report false. The map never holds null
        // values here, so the get that follows returns an entry.
        if (!useCases.containsKey(id)) {
            return false;
        }
        UseCaseInfo info = useCases.get(id);
        return info.isAttached();
    }


    /**
     * 从这个属性状态中移除给定的UseCase。
     */
    public void removeUseCase(@NonNull String id) {
        // Removes the entry whatever its flags are; an unknown id is a no-op.
        useCases.remove(id);
    }

    /**
     * 将某个给定的UseCase对象列入活动状态。
     */
    public void activateUseCase(
            @NonNull String id,
            @NonNull SessionConfig useCase,
            @NonNull UseCaseConfig<?> useCaseConfig) {
        // Example: activateUseCase("a", ...) followed by attachUseCase("a", ...) leaves one entry
        // with both flags true, holding the pair passed to the first call.
        UseCaseInfo useCaseInfo = getOrCreateUseCaseInfo(id, useCase, useCaseConfig);
        useCaseInfo.setActive(true);
    }

    /**
     * 将给定的UseCase对象列入被附加状态。
     */
    public void attachUseCase(
            @NonNull String id,
            @NonNull SessionConfig useCase,
            @NonNull UseCaseConfig<?> useCaseConfig) {
        UseCaseInfo useCaseInfo = getOrCreateUseCaseInfo(id, useCase, useCaseConfig);
        useCaseInfo.setAttached(true);
    }

    /**
     * 以给定的id{@link String}将某个UseCase对象列入被分离状态。
     */
    public void detachUseCase(@NonNull String id) {
        // Unknown ids are ignored, and no entry is created.
        if (!useCases.containsKey(id)) {
            return;
        }
        UseCaseInfo useCaseInfo = useCases.get(id);
        useCaseInfo.setAttached(false);
        // The entry is dropped only when neither flag is left. An entry that is active and
        // attached stays after detach because it is still active, and a later deactivateUseCase
        // removes it.
        if (!useCaseInfo.isActive()) {
            useCases.remove(id);
        }
    }

    /**
     * 以给定的id{@link String}将一个UseCase对象列入被停用的状态。
     */
    public void deactivateUseCase(@NonNull String id) {
        if (!useCases.containsKey(id)) {
            return;
        }
        UseCaseInfo useCaseInfo = useCases.get(id);
        useCaseInfo.setActive(false);
        if (!useCaseInfo.isAttached()) {
            useCases.remove(id);
        }
    }

    /**
     * 使用给定的UseCase对象和UseCaseConfig更新现有的内部信息。
     */
    public void updateUseCase(
            @NonNull String id,
            @NonNull SessionConfig useCase,
            @NonNull UseCaseConfig<?> useCaseConfig) {
        // Unlike activate and attach, an update for an id that is not tracked does nothing and
        // creates no entry.
        if (!useCases.containsKey(id)) {
            return;
        }
        // A new UseCaseInfo is built because its useCase and config fields are final; copying both
        // flags keeps the entry's state across the swap.
        UseCaseInfo useCaseInfo = new UseCaseInfo(useCase, useCaseConfig);
        UseCaseInfo oldUseCaseInfo = useCases.get(id);
        useCaseInfo.setAttached(oldUseCaseInfo.isAttached());
        useCaseInfo.setActive(oldUseCaseInfo.isActive());
        useCases.put(id, useCaseInfo);
    }

    /**
     * 定义何时使用{@link SessionConfig}的过滤器。
     */
    public interface UseCaseFilter {
        /**
         * 通过过滤器，如果另一个{@link UseCaseInfo}的{@link SessionConfig}是从预期的UseCase集合中
         * 排除的话，返回 false。
         */
        boolean matches(UseCaseInfo useCaseInfo);
    }

    /**
     * 一个数据类，用于管理自身状态的UseCase和UseCaseConfig。
     */
    public static final class UseCaseInfo {

        /**
         * Both flags start false. activateUseCase or attachUseCase sets one of them right after
         * getOrCreateUseCaseInfo creates the entry.
         */
        public boolean attached = false;
        public boolean active = false;
        @NonNull
        public final SessionConfig useCase;
        @NonNull
        public final UseCaseConfig<?> config;

        public UseCaseInfo(@NonNull SessionConfig useCase, @NonNull UseCaseConfig<?> useCaseconfig) {
            this.useCase = useCase;
            this.config = useCaseconfig;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isAttached() {
            return attached;
        }

        @NonNull
        public SessionConfig getUseCase() {
            return useCase;
        }

        @NonNull
        public UseCaseConfig<?> getConfig() {
            return config;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setAttached(boolean attached) {
            this.attached = attached;
        }
    }
}
