/*
 * Unit test of a_2's limits, using only its methods a and b. It takes 40 arrays, offers them all
 * back, then takes one more.
 */
package com.b.a.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pool keeps only 64 KiB buffers, at most 32. */
public class BufferPoolTest {
    @Test
    public void keepsAtMost32BuffersOf64KiB() {
        a_2 pool = a_2.a();
        byte[][] taken = new byte[40][];
        for (int i = 0; i < taken.length; i++) {
            taken[i] = pool.b();
            // Every array b gives out is expected to be exactly 65536 bytes long.
            assertEquals(65536, taken[i].length);
        }
        // An array of another size is expected to be refused.
        assertFalse(pool.a(new byte[1024]));
        for (int i = 0; i < taken.length; i++) {
            // Of the 40 offered back in order, the first 32 are expected to be accepted and the
            // last 8 refused.
            assertEquals(i < 32, pool.a(taken[i]));
        }
        // The next b is expected to give back taken[0], the first array accepted. Offering it
        // again is then expected to succeed because a slot has just been freed.
        assertSame(taken[0], pool.b());
        assertTrue(pool.a(taken[0]));
    }
}
