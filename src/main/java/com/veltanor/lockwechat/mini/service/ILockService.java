/*
 * Binder IPC contract for the lock service. A client calls an interface method, and Stub.Proxy
 * packs the call into a Parcel tagged with DESCRIPTOR and a transaction code. On the service side,
 * Stub.onTransact unpacks it and dispatches to the abstract methods, which the concrete service
 * binder implements. Arguments are only strings and ints, and booleans are sent as 1 or 0. Each
 * call blocks and returns nothing but a possible exception read back from the reply. asInterface
 * hands same-process callers the local object and gives every other caller a Proxy.
 */
package com.veltanor.lockwechat.mini.service;

public interface ILockService extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.veltanor.lockwechat.mini.service.ILockService {
        /**
         * Interface token. Every proxy call writes it and enforceInterface checks it on receipt,
         * so both sides must use the identical string or the incoming call is refused before
         * dispatch.
         */
        private static final java.lang.String DESCRIPTOR = "com.veltanor.lockwechat.mini.service.ILockService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface return it directly to a caller in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.veltanor.lockwechat.mini.service.ILockService interface,
         * generating a proxy if needed.
         */
        public static com.veltanor.lockwechat.mini.service.ILockService asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before using it.
            if ((obj == null)) {
                return null;
            }
            // For a local binder this returns the Stub registered in the constructor, and calls
            // skip parceling entirely. For a binder from another process it is null and the code
            // falls through to building a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.veltanor.lockwechat.mini.service.ILockService))) {
                return ((com.veltanor.lockwechat.mini.service.ILockService) iin);
            }
            return new com.veltanor.lockwechat.mini.service.ILockService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Handles one incoming call. For each known code it checks the token, reads the arguments
         * in the same order the matching Proxy method wrote them, and invokes the implementation.
         * It then writes an empty success header so the caller's readException returns normally.
         * Unknown codes fall through to the default Binder handling.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // The framework's descriptor query is answered with DESCRIPTOR alone, with no
                // token check and no arguments.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_addEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // A null string written by the proxy arrives as null and is passed to the
                    // implementation unchanged.
                    _arg0 = data.readString();
                    this.addEntry(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.removeEntry(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_markForeground: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.markForeground(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resumeEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resumeEntry();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disableDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    this.disableDelay();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // The int is taken as sent, with no range check, so any value, negative ones
                    // included, reaches the implementation.
                    _arg0 = data.readInt();
                    this.openDelay(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_changeDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.changeDelay(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSettingsGuard: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Any nonzero int counts as true, matching the 1 or 0 that
                    // Proxy.setSettingsGuard writes.
                    _arg0 = (0 != data.readInt());
                    this.setSettingsGuard(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side object used when the binder lives in another process. Each method serializes
         * its arguments into a pooled Parcel, performs a blocking transact, and rethrows any
         * exception the service recorded in the reply.
         */
        private static class Proxy implements com.veltanor.lockwechat.mini.service.ILockService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void addEntry(java.lang.String packageName) throws android.os.RemoteException {
                // Parcels come from a shared pool. The finally block returns both of them even
                // when transact or readException throws, so none is lost on any path.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must come first, because onTransact calls enforceInterface before
                    // it reads any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // Flags 0 makes this a two-way call: the thread blocks until the service has
                    // run addEntry and written its reply.
                    this.mRemote.transact(Stub.TRANSACTION_addEntry, _data, _reply, 0);
                    // Rethrows an exception written by the service side. After the
                    // writeNoException reply from onTransact, it returns without effect.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeEntry(java.lang.String packageName) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    this.mRemote.transact(Stub.TRANSACTION_removeEntry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void markForeground(java.lang.String packageName) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    this.mRemote.transact(Stub.TRANSACTION_markForeground, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resumeEntry() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent, and the service side reads nothing after
                    // enforceInterface for this code.
                    this.mRemote.transact(Stub.TRANSACTION_resumeEntry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void disableDelay() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_disableDelay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openDelay(int i) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(i);
                    this.mRemote.transact(Stub.TRANSACTION_openDelay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void changeDelay(int i) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(i);
                    this.mRemote.transact(Stub.TRANSACTION_changeDelay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSettingsGuard(boolean b) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as 1 or 0, which onTransact turns back into a boolean by
                    // testing for nonzero.
                    _data.writeInt(((b) ? (1) : (0)));
                    this.mRemote.transact(Stub.TRANSACTION_setSettingsGuard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION, and Proxy and
         * onTransact must agree on each one. Reordering or inserting a constant renumbers every
         * later call; for example, setSettingsGuard is FIRST_CALL_TRANSACTION + 7.
         */
        static final int TRANSACTION_addEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_removeEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_markForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_resumeEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_disableDelay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_openDelay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_changeDelay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setSettingsGuard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    }

    /**
     * ServiceBinder in the service implements these methods by forwarding each call to the service
     * object on a binder thread.
     */
    public void addEntry(java.lang.String s) throws android.os.RemoteException;

    public void removeEntry(java.lang.String s) throws android.os.RemoteException;

    public void markForeground(java.lang.String s) throws android.os.RemoteException;

    public void resumeEntry() throws android.os.RemoteException;

    public void disableDelay() throws android.os.RemoteException;

    /**
     * openDelay and changeDelay carry a delay that the service stores as milliseconds for its
     * alarm.
     */
    public void openDelay(int i) throws android.os.RemoteException;

    public void changeDelay(int i) throws android.os.RemoteException;

    public void setSettingsGuard(boolean b) throws android.os.RemoteException;
}
