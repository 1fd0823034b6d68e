/*
 * Registers a dd on a content URI, clears the static dc.e, fires a change on that URI and expects
 * the flag to read true afterwards. The flag is reset just before the change is notified, so the
 * assertion depends on this change alone and not on earlier tests.
 */
package com.google.android.gms.d.e;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The observer dd sets dc.e when the content it watches changes. */
@RunWith(RobolectricTestRunner.class)
public class ContentObserverTest {
    @Test
    public void changeSetsTheFlag() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://settings/flags");
        resolver.registerContentObserver(uri, false, new dd());
        dc.e.set(false);
        resolver.notifyChange(uri, null);
        // The main looper is idled so that any change callback posted to it has run before the
        // flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dc.e.get());
    }
}
