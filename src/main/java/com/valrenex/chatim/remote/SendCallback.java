/*
 * Receives the outcome of one remote operation and forwards it to an optional OperationCallback.
 * On success it first evicts a cache entry keyed by the stored key and the current user id.
 */
package com.valrenex.chatim.remote;

import android.os.RemoteException;
import android.util.LruCache;

import com.chatim.client.ChatCallback;

import app.ui.binding.OperationCallback;

/**
 * Binder stub that relays the result of one send to an OperationCallback; both callbacks hop onto the
 * manager's handler rather than running on the binder thread.
 */
class SendCallback extends ChatCallback.Stub {
    private final ChatManager manager;
    private final OperationCallback callback;
    /**
     * Combined with the user id read at success time, not at construction, to build the cache key
     * that is removed.
     */
    private final String key;

    SendCallback(ChatManager manager, OperationCallback callback, String key) {
        this.manager = manager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onFailure(final int errorCode) throws RemoteException {
        // A null callback skips the post entirely, and onSuccess likewise then leaves the cache
        // entry in place.
        if (callback != null) {
            ChatManager.getHandler(manager).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(errorCode);
                }
            });
        }
    }

    @Override
    public void onSuccess() throws RemoteException {
        if (callback != null) {
            ChatManager.getHandler(manager).post(new Runnable() {
                @Override
                public void run() {
                    LruCache cache = ChatManager.getCache(manager);
                    // Removal runs before callback.onSuccess, so the callback already sees the
                    // cache without this entry.
                    cache.remove(ChatManager.makeKey(manager, key, ChatManager.getUserId(manager)));
                    callback.onSuccess();
                }
            });
        }
    }

}
