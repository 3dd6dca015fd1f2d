/*
 * Coordinates two requests under one shared lock. firstRequest is the main one, the only one
 * allowed to set its image and report completion, and secondRequest is a thumbnail that begin
 * starts first and that is cleared when the main one succeeds before it completes. status tracks
 * the main request and thumbnailStatus the thumbnail; the child requests call back into this
 * coordinator, which forwards main success and failure to an optional parent. setRequests must be
 * called before begin, clear, pause or isAnyResourceSet, because these dereference both requests.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

public class RequestPair implements RequestCoordinator, Request {
    /**
     * The caller supplies this lock and every status field is read and written only while holding
     * it.
     */
    public final Object requestLock;
    @Nullable
    public final RequestCoordinator parent;

    /**
     * Volatile so that the references stored by setRequests are seen by other threads without the
     * lock.
     */
    public volatile Request firstRequest;
    public volatile Request secondRequest;
    @GuardedBy("requestLock")
    public Status status = Status.CLEARED;
    @GuardedBy("requestLock")
    public Status thumbnailStatus = Status.CLEARED;

    @GuardedBy("requestLock")
    public boolean isBegun;

    public RequestPair(Object requestLock, @Nullable RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @GuardedBy("requestLock")
    private boolean parentCanSetImage() {
        // Without a parent, every permission check here passes.
        return parent == null || parent.canSetImage(this);
    }

    @GuardedBy("requestLock")
    private boolean parentCanNotifyCompletion() {
        return parent == null || parent.canNotifyCompletion(this);
    }

    @GuardedBy("requestLock")
    private boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            isBegun = false;
            // Both statuses are reset before the children are cleared, so the pair reads as
            // CLEARED from then on.
            status = thumbnailStatus = Status.CLEARED;
            secondRequest.clear();
            firstRequest.clear();
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return status == Status.RUNNING;
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return secondRequest.isAnyResourceSet() || firstRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock) {
            // Only the main request may set its image, and not while the pair is paused.
            return parentCanSetImage() && request.equals(firstRequest) && status != Status.PAUSED;
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock) {
            // Any request other than secondRequest counts as the main one; its success also clears
            // a thumbnail that has not completed yet.
            if (!request.equals(secondRequest)) {
                status = Status.SUCCESS;
                if (parent != null) parent.onRequestSuccess(this);
                if (!thumbnailStatus.isComplete()) secondRequest.clear();
                return;
            }

            thumbnailStatus = Status.SUCCESS;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            return status == Status.CLEARED;
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            // A failure from any request other than firstRequest is recorded as a thumbnail
            // failure and is not passed to the parent.
            if (request.equals(firstRequest)) {
                status = Status.FAILED;
                if (parent != null) parent.onRequestFailed(this);
                return;
            }

            thumbnailStatus = Status.FAILED;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            return status == Status.SUCCESS;
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        // Compares the child requests pair by pair, where a null child matches only a null child;
        // no lock is taken here.
        if (other instanceof RequestPair) {
            RequestPair that = (RequestPair) other;
            return (firstRequest == null
                    ? that.firstRequest == null
                    : firstRequest.isEquivalentTo(that.firstRequest)) &&
                    (secondRequest == null
                            ? that.secondRequest == null :
                            secondRequest.isEquivalentTo(that.secondRequest));
        }

        return false;
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only children that have not completed are paused, so a finished child keeps its
            // SUCCESS or FAILED status.
            if (!thumbnailStatus.isComplete()) {
                thumbnailStatus = Status.PAUSED;
                secondRequest.pause();
            }

            if (!status.isComplete()) {
                status = Status.PAUSED;
                firstRequest.pause();
            }
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            // The thumbnail may report status changes only until the main request has succeeded.
            return parentCanNotifyStatusChanged() &&
                    (request.equals(firstRequest) || status != Status.SUCCESS);
        }
    }

    @Override
    public boolean canNotifyCompletion(Request request) {
        synchronized (requestLock) {
            // isAnyResourceSet takes the same lock again, which Java allows for the thread that
            // already holds it.
            return parentCanNotifyCompletion() &&
                    request.equals(firstRequest) && !isAnyResourceSet();
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            isBegun = true;
            try {
                // The thumbnail starts first and is skipped once the main request has succeeded or
                // while the thumbnail is already running.
                if (status != Status.SUCCESS && thumbnailStatus != Status.RUNNING) {
                    thumbnailStatus = Status.RUNNING;
                    secondRequest.begin();
                }

                if (isBegun && status != Status.RUNNING) {
                    status = Status.RUNNING;
                    firstRequest.begin();
                }
            } finally {
                // Resetting in finally keeps isBegun true only for the duration of begin, even if
                // a child throws.
                isBegun = false;
            }
        }
    }

    /**
     * Not synchronized; both references are replaced together and take effect on the next call.
     */
    public void setRequests(Request firstRequest, Request secondRequest) {
        this.firstRequest = firstRequest;
        this.secondRequest = secondRequest;
    }
}
