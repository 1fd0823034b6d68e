/*
 * Checks a call made through cz to an EchoStub built on da, in the same process, and the stub's
 * reply. EchoStub counts every transaction it receives and answers code 1 by echoing the text with
 * "!" appended. The test makes one answered call, then one with code 2 that the stub does not
 * handle. A third call carries a different token, and the test expects SecurityException with the
 * counter left unchanged.
 */
package com.google.android.gms.d.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cz client call answered by a da stub in the same process. */
@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    static final String TOKEN = "com.example.IEcho";

    static class EchoStub extends da {
        /**
         * This counts every transaction that reaches a, including the codes it refuses.
         */
        int calls;

        EchoStub() {
            super(TOKEN);
        }

        @Override
        protected boolean a(int code, Parcel in, Parcel out) {
            calls++;
            // Every code other than 1 returns false; the test sends code 2 to cover this path.
            if (code != 1) {
                return false;
            }
            String text = in.readString();
            // The no-exception header goes before the payload, the order that Parcel.readException
            // expects when a reply is read.
            out.writeNoException();
            out.writeString(text + "!");
            return true;
        }
    }

    @Test
    public void callIsAnsweredAndAWrongTokenRefused() throws Exception {
        EchoStub stub = new EchoStub();
        cz client = new cz(stub, TOKEN);

        Parcel request = client.a();
        request.writeString("hola");
        Parcel reply = client.a(1, request);
        assertEquals("hola!", reply.readString());
        reply.recycle();
        client.b(2, client.a());
        // The count is two: the answered code 1 and the refused code 2.
        assertEquals(2, stub.calls);

        cz wrong = new cz(stub, "com.example.IOther");
        try {
            wrong.b(1, wrong.a());
            fail("a wrong token must be refused");
        } catch (SecurityException expected) {
            // The count is still 2, so the refused call never reached the stub's a.
            assertEquals(2, stub.calls);
        }
    }
}
