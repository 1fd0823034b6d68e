/*
 * Wraps a remote IBinder for outgoing calls. a() starts a request Parcel with the descriptor as
 * its interface token, the caller writes arguments, then a(int, Parcel) or b(int, Parcel) sends it
 * synchronously.
 */
package com.google.android.gms.d.e;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class cz implements IInterface {
    private final String b;
    private final IBinder a;

    protected cz(IBinder remote, String descriptor) {
        this.a = remote;
        this.b = descriptor;
    }

    protected final Parcel a() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.b);
        return parcel;
    }

    /**
     * The request is recycled here, so callers must not reuse it. readException rethrows any
     * exception the remote side reported, a RuntimeException recycles the reply first, and on
     * success the caller owns and must recycle the reply.
     */
    protected final Parcel a(int function, Parcel input) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(function, input, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            input.recycle();
        }
        return reply;
    }

    /**
     * For calls with no result: the request and reply are both recycled, whether or not an
     * exception escapes.
     */
    protected final void b(int function, Parcel input) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(function, input, reply, 0);
            reply.readException();
        } finally {
            input.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }
}
