/*
 * Holds a message with a repeated ct at field 1, a String at 2, two Longs at 3 and 4 and an
 * Integer at 5. a(it) passes each set field to the output in field order, b() sums sizes for the
 * same fields, and a(is) reads tags until it gets 0 or the superclass declines one. Null fields
 * are left out of output, size, equality and hash alike.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cs extends iw<cs> {
  /**
   * A zero-length array built on first call to a() and then shared; volatile, so the
   * double-checked creation below publishes a single instance.
   */
  private static volatile cs[] f;

  public ct[] a;

  public String b;

  public Long c;

  public Long d;

  public Integer e;

  public static cs[] a() {
    if (f == null) {
      synchronized (ja.b) {
        // Checked again under the lock so that two racing threads don't each create an array.
        if (f == null) {
          f = new cs[0];
        }
      }
    }
    return f;
  }

  public cs() {
    // Starts as the shared empty ct array, not null, so merging in a(is) appends to a zero-length
    // array.
    this.a = ct.a();
    this.b = null;
    this.c = null;
    this.d = null;
    this.e = null;
    this.J = null;
    this.K = -1;
  }

  @Override
  public final void a(it out) throws ep.c, iu {
    if (this.a != null && this.a.length > 0) {
      for (int i = 0; i < this.a.length; i++) {
        ct element = this.a[i];
        // Null slots are skipped here and in b().
        if (element != null) {
          out.a(1, element);
        }
      }
    }
    if (this.b != null) {
      out.a(2, this.b);
    }
    if (this.c != null) {
      out.b(3, this.c.longValue());
    }
    if (this.d != null) {
      out.b(4, this.d.longValue());
    }
    if (this.e != null) {
      out.a(5, this.e.intValue());
    }
    // Superclass output follows fields 1 to 5.
    super.a(out);
  }

  @Override
  protected final int b() {
    int size = super.b();
    // Mirrors a(it) field by field; a change to one needs the same change in the other.
    if (this.a != null && this.a.length > 0) {
      for (int i = 0; i < this.a.length; i++) {
        ct element = this.a[i];
        if (element != null) {
          size += it.b(1, element);
        }
      }
    }
    if (this.b != null) {
      size += it.b(2, this.b);
    }
    if (this.c != null) {
      size += it.c(3, this.c.longValue());
    }
    if (this.d != null) {
      size += it.c(4, this.d.longValue());
    }
    if (this.e != null) {
      size += it.b(5, this.e.intValue());
    }
    return size;
  }

  @Override
  public final jc a(is in) throws IOException {
    while (true) {
      int tag = in.a();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!super.a(in, tag)) {
            return this;
          }
          break;
        case 10:
          // Tag 10 is field 1 times 8 plus 2. The i elements reported by jf.a are appended after
          // those already held: with 2 held and i = 3, newArray has 5 slots, slots 2 and 3 are
          // filled in the loop and slot 4 after it.
          int i = jf.a(in, 10);
          int length = this.a == null ? 0 : this.a.length;
          ct[] newArray = new ct[i + length];
          if (length != 0) {
            System.arraycopy(this.a, 0, newArray, 0, length);
          }
          for (; length < newArray.length - 1; length++) {
            newArray[length] = new ct();
            in.a(newArray[length]);
            // Consumes the tag before the next element; the last element skips this because the
            // loop head reads the tag that follows.
            in.a();
          }
          newArray[length] = new ct();
          in.a(newArray[length]);
          this.a = newArray;
          break;
        case 18:
          this.b = in.c();
          break;
        // Tags 24, 32 and 40 are fields 3, 4 and 5 times 8, with low bits 0.
        case 24:
          this.c = Long.valueOf(in.e());
          break;
        case 32:
          this.d = Long.valueOf(in.e());
          break;
        case 40:
          this.e = Integer.valueOf(in.d());
      }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof cs)) {
      return false;
    }
    cs other = (cs) obj;
    if (!ja.a(this.a, other.a)) {
      return false;
    }
    if (this.b == null) {
      if (other.b != null) {
        return false;
      }
    } else if (!this.b.equals(other.b)) {
      return false;
    }
    if (this.c == null) {
      if (other.c != null) {
        return false;
      }
    } else if (!this.c.equals(other.c)) {
      return false;
    }
    if (this.d == null) {
      if (other.d != null) {
        return false;
      }
    } else if (!this.d.equals(other.d)) {
      return false;
    }
    if (this.e == null) {
      if (other.e != null) {
        return false;
      }
    } else if (!this.e.equals(other.e)) {
      return false;
    }
    // J counts only when it is non-null and J.a() is false; otherwise other.J must be null or give
    // a() true.
    if (this.J != null && !this.J.a()) {
      return this.J.equals(other.J);
    }
    return other.J == null || other.J.a();
  }

  @Override
  public final int hashCode() {
    // 527 is 17 times 31; each field is folded in with factor 31, nulls count as 0, and J follows
    // the rule used in equals.
    return ((((((getClass().getName().hashCode() + 527) * 31 + ja.a(this.a)) * 31
        + (this.b == null ? 0 : this.b.hashCode())) * 31
        + (this.c == null ? 0 : this.c.hashCode())) * 31
        + (this.d == null ? 0 : this.d.hashCode())) * 31
        + (this.e == null ? 0 : this.e.hashCode())) * 31
        + (this.J != null && !this.J.a() ? this.J.hashCode() : 0);
  }
}
