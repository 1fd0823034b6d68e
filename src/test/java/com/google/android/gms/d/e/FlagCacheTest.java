/*
 * Backs de_2 with FlagProvider, whose rows and query count are static fields the tests set and
 * read. resolver() registers the provider, resets the rows to a=1 and sets the count to zero. Each
 * test calls it before any de_2 lookup, so each starts from the same state. The query count tells
 * reads served from memory apart from reads that reach the provider. The second test sets a system
 * property and clears it in finally, so it does not carry over into other tests.
 */
package com.google.android.gms.d.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flag cache de_2 caches a provider's key/value rows until the provider reports a change. */
@RunWith(RobolectricTestRunner.class)
public class FlagCacheTest {
    /**
     * The fields are static because Robolectric creates the provider instance itself, so the test
     * reaches its data only through these fields. LinkedHashMap returns rows in the order they
     * were put.
     */
    static final Map<String, String> rows = new LinkedHashMap<>();
    static int queries;

    public static class FlagProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queries++;
            // The cursor's columns are the caller's projection, and each row is key then value. A
            // projection of any length other than two makes addRow throw IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<String, String> row : rows.entrySet()) {
                cursor.addRow(new Object[] {row.getKey(), row.getValue()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ContentResolver resolver() {
        Robolectric.setupContentProvider(FlagProvider.class, "flags");
        rows.clear();
        rows.put("a", "1");
        queries = 0;
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void cachesRowsUntilTheProviderChanges() {
        ContentResolver resolver = resolver();
        Uri uri = Uri.parse("content://flags/cached");
        de_2 cache = de_2.a(resolver, uri);
        // The same resolver and URI are expected to return the same instance, and a different path
        // a different one.
        assertSame(cache, de_2.a(resolver, uri));
        assertNotSame(cache, de_2.a(resolver, Uri.parse("content://flags/other")));

        assertEquals(Collections.singletonMap("a", "1"), cache.a());
        rows.put("a", "2");
        // The provider now holds "2", but the read still gives "1" after a single query, so the
        // value came from memory.
        assertEquals("1", cache.a().get("a"));
        assertEquals(1, queries);

        // A change notified on the cached URI, followed by idling the main looper, is expected to
        // make the next read query again, so the count reaches 2.
        resolver.notifyChange(uri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", cache.a().get("a"));
        assertEquals(2, queries);
    }

    @Test
    public void debugFlagReadsTheProviderEachTime() {
        ContentResolver resolver = resolver();
        de_2 cache = de_2.a(resolver, Uri.parse("content://flags/uncached"));
        // The property is set after the cache is obtained but before its first read, and both
        // reads are expected to reach the provider.
        System.setProperty("gms:phenotype:phenotype_flag:debug_disable_caching", "true");
        try {
            cache.a();
            rows.put("a", "3");
            assertEquals("3", cache.a().get("a"));
            assertEquals(2, queries);
        } finally {
            // Cleared in finally even when an assertion fails, because system properties last for
            // the whole JVM and not just one test.
            System.clearProperty("gms:phenotype:phenotype_flag:debug_disable_caching");
        }
    }
}
