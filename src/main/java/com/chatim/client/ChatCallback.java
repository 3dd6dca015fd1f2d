/*
 * A Binder callback interface that reports an IM operation's success or its error code. Stub
 * supplies asBinder by returning itself, since a Binder is already an IBinder, and leaves both
 * callbacks to subclasses.
 */
package com.chatim.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The IM service's callback for one operation. The service here runs in the app's process, so
 * the stub is its own binder and is called directly.
 */
public interface ChatCallback extends IInterface {
    void onSuccess() throws RemoteException;

    void onFailure(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements ChatCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
