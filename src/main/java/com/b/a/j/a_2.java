/*
 * Keeps one shared pool of 65536-byte buffers, reached through a(): b() reuses a pooled buffer or
 * allocates one, and a(byte[]) takes back only 65536-byte buffers while fewer than 32 are held.
 */
package com.b.a.j;

import java.util.Queue;

public final class a_2 {
  private static final a_2 b = new a_2();
  private final Queue<byte[]> a = com.bumptech.glide.util.Util.createQueue(0);

  private a_2() {
  }

  public static a_2 a() {
    return b;
  }

  public final byte[] b() {
    byte[] buffer;
    synchronized (a) {
      buffer = a.poll();
    }
    if (buffer == null) {
      buffer = new byte[65536];
    }
    return buffer;
  }

  public final boolean a(byte[] buffer) {
    if (buffer.length != 65536) {
      return false;
    }
    synchronized (a) {
      if (a.size() < 32) {
        a.offer(buffer);
        return true;
      }
      return false;
    }
  }
}
