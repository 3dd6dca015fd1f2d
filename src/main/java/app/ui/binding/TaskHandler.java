package app.ui.binding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TaskHandler {

    void log(@NonNull String funcName);

    boolean isReady();

    void submit(@NonNull TaskSpec... targets);

    int PAGE_SIZE = 50;

    /**
     * Four pages: 50 * 4 = 200.
     */
    int LIMIT = PAGE_SIZE * 4;

}
