/*
 * Serves incoming binder calls: it attaches itself under a descriptor, and onTransact routes codes
 * to a(), which subclasses override.
 */
package com.google.android.gms.d.e;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class da extends Binder implements IInterface {
    private static dr a;

    protected da(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int function, Parcel input, Parcel output, int flags) throws RemoteException {
        // codes above the user range go to the framework first
        if (function <= 16777215) {
            // enforceInterface throws SecurityException when the caller's interface token differs
            // from this descriptor.
            input.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(function, input, output, flags)) {
            return true;
        }
        return a(function, input, output);
    }

    /**
     * Returning false marks the code as not handled.
     */
    protected boolean a(int function, Parcel in, Parcel out) throws RemoteException {
        return false;
    }
}
