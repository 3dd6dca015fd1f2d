/*
 * Defines a Binder callback through which a caller gets either a list of GroupInfo or an int error
 * code, possibly from another process. Stub is the receiving side: onTransact checks the interface
 * token and turns transaction 1 into onSuccess and transaction 2 into onFailure. Proxy is the
 * sending side and packs each call into a Parcel under the same codes. Proxy waits for the reply
 * before returning. asInterface picks between a local Stub and a new Proxy. ParcelHelper writes
 * lists in the count-prefixed form that createTypedArrayList reads back.
 */
package app.ui.binding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.valrenex.chatim.model.GroupInfo;

import java.util.List;

public interface GetGroupsCallback extends IInterface {
    /**
     * Proxy writes this string as the interface token and Stub checks it, so both sides must carry
     * the same value or calls are rejected.
     */
    String DESCRIPTOR = "com.valrenex.chatim.client.IGetGroupsCallback";

    void onFailure(int errorCode) throws RemoteException;

    void onSuccess(List<GroupInfo> list) throws RemoteException;

    public static abstract class Stub extends Binder implements GetGroupsCallback {
        /**
         * These codes must match the literals that Proxy passes to transact and that onTransact
         * tests.
         */
        public static final int TRANSACTION_onFailure = 2;
        public static final int TRANSACTION_onSuccess = 1;

        public static class Proxy implements GetGroupsCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onFailure(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(errorCode);
                    // Flag 0 makes this a two-way call, so it waits for the reply; readException
                    // then rethrows any exception the remote side wrote into it.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess(List<GroupInfo> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Example: two groups where the second is null are written as 2, 1, the first
                    // group's fields, 0; a null list is written as -1.
                    ParcelHelper.writeTypedList(data, list, 0);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself, which asInterface relies on.
            attachInterface(this, DESCRIPTOR);
        }

        public static GetGroupsCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // In the same process the Stub itself is returned and calls skip parceling; any other
            // binder is wrapped in a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof GetGroupsCallback)) ? new Proxy(iBinder) : (GetGroupsCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the user call range 1 to 16777215 carries an interface token; system codes such
            // as the descriptor query below are answered without the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // 1598968902 is the interface-descriptor transaction ('_NTF')
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != 1) {
                if (code != 2) {
                    // Codes other than 1, 2 and the descriptor query fall back to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
                }
                onFailure(data.readInt());
                reply.writeNoException();
                return true;
            } else {
                // Reads the count, returns null for -1, and builds each element with
                // GroupInfo.CREATOR, or null where its flag is 0, which mirrors ParcelHelper's
                // writer.
                onSuccess(data.createTypedArrayList(GroupInfo.CREATOR));
                reply.writeNoException();
                return true;
            }
        }
    }

    /**
     * A do-nothing implementation whose asBinder returns null.
     */
    public static class DefaultImpl implements GetGroupsCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onFailure(int errorCode) throws RemoteException {
        }

        @Override
        public void onSuccess(List<GroupInfo> list) throws RemoteException {
        }
    }

    static class ParcelHelper {
        public static <T extends Parcelable> void writeTypedItem(Parcel parcel, T item, int flags) {
            if (item != null) {
                parcel.writeInt(1);
                item.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }

        public static <T extends Parcelable> void writeTypedItems(Parcel parcel, List<T> list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                ParcelHelper.writeTypedItem(parcel, list.get(index), flags);
            }
        }

        public static void writeTypedList(Parcel parcel, List list, int flags) {
            ParcelHelper.writeTypedItems(parcel, list, flags);
        }

        public static <T> T readTypedItem(Parcel parcel, Parcelable.Creator<T> creator) {
            // Reads the presence flag written by writeTypedItem; a 0 flag yields null without
            // calling the creator.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }
    }
}
