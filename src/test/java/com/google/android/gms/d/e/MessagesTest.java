/*
 * Round-trips the messages ch through cy between objects and bytes, with jc as the type they
 * share. write() passes m.a an it over an array of exactly m.b() bytes and checks that none are
 * left over. read() feeds one or more inputs into the same object, so tests can see how later
 * input merges with earlier input. fill() fills any message by reflection, so one loop covers all
 * eighteen classes. The other tests use hand-written bytes with an expected output.
 */
package com.google.android.gms.d.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

/** The measurement messages ch to cy on the protobuf wire format. */
public class MessagesTest {
    /** Writes m into an array of m.b() bytes, which it must fill exactly. */
    static byte[] write(jc m) throws Exception {
        // The array is sized from m.b(), so the remaining() check fails whenever m.a writes fewer
        // bytes than m.b() reports.
        byte[] bytes = new byte[m.b()];
        it out = new it(bytes);
        m.a(out);
        assertEquals(m.getClass().getSimpleName() + " size", 0, out.a.remaining());
        return bytes;
    }

    /**
     * Every input goes into the same m in order, which repeatedFieldsAppendOverReads relies on to
     * test appending.
     */
    static <T extends jc> T read(T m, byte[]... inputs) throws Exception {
        for (byte[] input : inputs) {
            m.a(new is(input));
        }
        return m;
    }

    /**
     * Each int is cut to its low 8 bits, so bytes above 0x7F can be written as plain ints: 0xAC
     * becomes the byte -84.
     */
    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /**
     * This counter is shared by every fill call and never reset. It rises even for static and
     * skipped fields, so each field that is set gets a value different from the others.
     */
    static int n;

    /** Sets every own field of m (private ones too) to its own value; messages down to depth levels. */
    static jc fill(jc m, int depth) throws Exception {
        // getDeclaredFields gives only the class's own fields, so inherited fields keep their
        // defaults.
        for (Field f : m.getClass().getDeclaredFields()) {
            Class<?> t = f.getType();
            Object v;
            n++;
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            } else if (t == Integer.class) {
                v = n % 5; // inside the enum ranges of ck and cm
            } else if (t == Long.class) {
                // A negative value that grows with n, so longs are also covered below zero.
                v = -1000L * n;
            } else if (t == String.class) {
                v = "ñu " + n;
            } else if (t == Boolean.class) {
                v = n % 2 == 0;
            } else if (t == Float.class) {
                v = n + 0.5f;
            } else if (t == Double.class) {
                v = -n - 0.25;
            } else if (t == long[].class) {
                // Values of different sizes and one negative value, for the repeated long fields.
                v = new long[] {1, 300, -1};
            } else if (t == String[].class) {
                v = new String[] {"x", "yz"};
            } else if (t == cd.b.class) {
                v = cd.b.a().apply(bytes(8, 1, 18, 1, 'k'));
            } else if (depth == 0) {
                continue;
            } else if (t.isArray()) {
                // Each message array gets two freshly filled elements, built through each type's
                // no-argument constructor.
                v = Array.newInstance(t.getComponentType(), 2);
                for (int i = 0; i < 2; i++) {
                    Array.set(v, i, fill((jc) t.getComponentType().getDeclaredConstructor().newInstance(), depth - 1));
                }
            } else {
                v = fill((jc) t.getDeclaredConstructor().newInstance(), depth - 1);
            }
            // Needed because private fields are set too.
            f.setAccessible(true);
            f.set(m, v);
        }
        return m;
    }

    @Test
    public void everyMessageReadsBackWhatItWrites() throws Exception {
        for (char c = 'h'; c <= 'y'; c++) {
            Class<?> type = Class.forName("com.google.android.gms.d.e.c" + c);
            jc m = fill((jc) type.getDeclaredConstructor().newInstance(), 2);
            byte[] bytes = write(m);
            jc back = read((jc) type.getDeclaredConstructor().newInstance(), bytes);
            // The checks are that equals and hashCode agree after the round trip, that writing
            // again gives identical bytes, and that the filled message differs from an empty one.
            // The last check shows that fill set fields which equals compares.
            assertEquals(type.getSimpleName(), m, back);
            assertEquals(type.getSimpleName(), m.hashCode(), back.hashCode());
            assertArrayEquals(type.getSimpleName(), bytes, write(back));
            assertNotEquals(type.getSimpleName(), m, type.getDeclaredConstructor().newInstance());
        }
    }

    @Test
    public void unknownFieldsAreKeptAndWrittenBack() throws Exception {
        byte[] input = bytes(0x0A, 1, 'a', // field 1 of cp
                0x50, 0x96, 0x01, // 10: varint 150
                0x59, 1, 2, 3, 4, 5, 6, 7, 8, // 11: fixed64
                0x62, 2, 'h', 'i', // 12: length-delimited
                0x6B, 0x08, 0x07, 0x6C, // 13: group holding field 1 = 7, then its end tag
                0x75, 1, 2, 3, 4); // 14: fixed32
        // Fields 10 to 14 are expected to be kept as unknown fields and written back byte for
        // byte, in their input order.
        cp m = read(new cp(), input);
        assertEquals("a", m.a);
        assertArrayEquals(input, write(m));
        // Equality counts unknown fields too, so a cp read from field 1 alone is expected to
        // differ.
        assertEquals(read(new cp(), input), m);
        assertNotEquals(read(new cp(), bytes(0x0A, 1, 'a')), m);
        // a stray end-group tag ends the message
        assertNull(read(new cp(), bytes(0x6C, 0x0A, 1, 'a')).a);
    }

    @Test
    public void invalidEnumValueIsKeptAsUnknownField() throws Exception {
        // Value 9 is expected to be refused, leaving a null, and written after field c as an
        // unknown field. That is why the output order differs from the input, while 4 is accepted.
        ck k = read(new ck(), bytes(0x08, 9, 0x1A, 1, 's'));
        assertNull(k.a);
        assertEquals("s", k.c);
        assertArrayEquals(bytes(0x1A, 1, 's', 0x08, 9), write(k));
        assertEquals(Integer.valueOf(4), read(new ck(), bytes(0x08, 4)).a);

        // A negative value in the ten-byte varint form that negative ints take on the wire.
        byte[] negative = bytes(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01);
        cm m = read(new cm(), bytes(0x08, 7), negative);
        assertNull(m.a);
        // Both refused values, 7 and the negative one, are expected to be kept in read order,
        // while 6 is accepted.
        assertArrayEquals(bytes(0x08, 7, 0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01), write(m));
        assertEquals(Integer.valueOf(6), read(new cm(), bytes(0x08, 6)).a);
    }

    @Test
    public void repeatedFieldsAppendOverReads() throws Exception {
        ch h = new ch();
        h.b = new cl[] {new cl(), new cl()};
        h.b[0].a = 1;
        h.b[1].a = 2;
        // Reading the same bytes twice appends: 2 + 2 gives 4 elements, and the last holds 2.
        ch twice = read(new ch(), write(h), write(h));
        assertEquals(4, twice.b.length);
        assertEquals(Integer.valueOf(2), twice.b[3].a);

        cw w = new cw();
        w.a = new long[] {1, 2};
        byte[] packed = bytes(0x0A, 3, 3, 0xAC, 0x02); // field 1 packed: 3, 300
        // Unpacked 1 and 2 from the first input, then packed 3 and 300 from the second, are
        // expected to end up in one array.
        assertArrayEquals(new long[] {1, 2, 3, 300}, read(new cw(), write(w), packed).a);
        // For cx, a packed pair followed by the same pair unpacked is expected to give all four
        // values in order.
        assertArrayEquals(new long[] {3, 300, 3, 300}, read(new cx(), bytes(0x12, 3, 3, 0xAC, 0x02, 0x10, 3, 0x10, 0xAC, 0x02)).b);

        cm m = new cm();
        // The null element is not expected back: each write yields "x" and "y", so two reads give
        // four strings.
        m.d = new String[] {"x", null, "y"};
        assertArrayEquals(new String[] {"x", "y", "x", "y"}, read(new cm(), write(m), write(m)).d);
    }

    @Test
    public void field44GoesThroughTheLiteStream() throws Exception {
        byte[] input = bytes(0x08, 1, // field 1
                0xCA, 0x02, 1, 'z', // field 41
                0xE2, 0x02, 3, 8, 5, 16, // field 44, the lite message
                0x90, 0x03, 5); // unknown field 50, written after it
        cv v = read(new cv(), input);
        // Field 44 and the unknown field 50 after it are expected back at the same positions.
        assertArrayEquals(input, write(v));

        // inside cu the stream starts past 0, and the second cv's direct writes are caught up
        cu u = new cu();
        u.a = new cv[] {v, read(new cv(), input)};
        byte[] nested = write(u);
        cu back = read(new cu(), nested);
        assertEquals(u, back);
        assertArrayEquals(nested, write(back));
        // Only field 44's content differs here, and equality is expected to notice it.
        assertNotEquals(v, read(new cv(), bytes(0x08, 1, 0xCA, 0x02, 1, 'z', 0xE2, 0x02, 1, 9, 0x90, 0x03, 5)));
    }
}
