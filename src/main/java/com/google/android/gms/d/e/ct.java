/*
 * Holds a message with two Strings at fields 1 and 2, a Long at 3, a private Float at 4 and a
 * Double at 5, and mirrors cs in how it is written, sized, read, compared and hashed. Fields are
 * skipped when null, and unknown tags go to the superclass until it declines one.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class ct extends iw<ct> {
  /**
   * Shared zero-length array from a(); cs uses it as the starting value of its element array.
   */
  private static volatile ct[] e;

  public String a;

  public String b;

  public Long c;

  /**
   * Private, unlike the other fields, so it can only be set by a(is).
   */
  private Float f;

  public Double d;

  public static ct[] a() {
    if (e == null) {
      synchronized (ja.b) {
        if (e == null) {
          e = new ct[0];
        }
      }
    }
    return e;
  }

  public ct() {
    this.a = null;
    this.b = null;
    this.c = null;
    this.f = null;
    this.d = null;
    this.J = null;
    this.K = -1;
  }

  @Override
  public final void a(it out) throws ep.c, iu {
    if (this.a != null) {
      out.a(1, this.a);
    }
    if (this.b != null) {
      out.a(2, this.b);
    }
    if (this.c != null) {
      out.b(3, this.c.longValue());
    }
    if (this.f != null) {
      out.a(4, this.f.floatValue());
    }
    if (this.d != null) {
      out.a(5, this.d.doubleValue());
    }
    super.a(out);
  }

  @Override
  protected final int b() {
    int size = super.b();
    if (this.a != null) {
      size += it.b(1, this.a);
    }
    if (this.b != null) {
      size += it.b(2, this.b);
    }
    if (this.c != null) {
      size += it.c(3, this.c.longValue());
    }
    if (this.f != null) {
      this.f.floatValue();
      // 32 is field 4 times 8; a float always takes 4 bytes, so the value itself doesn't affect
      // the size.
      size += it.c(32) + 4;
    }
    if (this.d == null) {
      return size;
    }
    this.d.doubleValue();
    // 40 is field 5 times 8, plus the 8 bytes of a double.
    return size + (it.c(40) + 8);
  }

  @Override
  public final jc a(is in) throws IOException {
    while (true) {
      int tag = in.a();
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.a = in.c();
          break;
        case 18:
          this.b = in.c();
          break;
        case 24:
          this.c = Long.valueOf(in.e());
          break;
        case 37:
          // 37 is field 4 times 8 plus 5; in.f() gives raw int bits, which intBitsToFloat turns
          // back into the float.
          this.f = Float.valueOf(Float.intBitsToFloat(in.f()));
          break;
        case 41:
          // 41 is field 5 times 8 plus 1; the raw long bits go through longBitsToDouble.
          this.d = Double.valueOf(Double.longBitsToDouble(in.g()));
          break;
        default:
          if (!super.a(in, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ct)) {
      return false;
    }
    ct other = (ct) obj;
    if (this.a == null) {
      if (other.a != null) {
        return false;
      }
    } else if (!this.a.equals(other.a)) {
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
    // Float.equals and Double.equals compare bit patterns, so NaN equals NaN while 0.0 and -0.0
    // differ.
    if (this.f == null) {
      if (other.f != null) {
        return false;
      }
    } else if (!this.f.equals(other.f)) {
      return false;
    }
    if (this.d == null) {
      if (other.d != null) {
        return false;
      }
    } else if (!this.d.equals(other.d)) {
      return false;
    }
    if (this.J != null && !this.J.a()) {
      return this.J.equals(other.J);
    }
    return other.J == null || other.J.a();
  }

  @Override
  public final int hashCode() {
    return ((((((getClass().getName().hashCode() + 527) * 31
        + (this.a == null ? 0 : this.a.hashCode())) * 31
        + (this.b == null ? 0 : this.b.hashCode())) * 31
        + (this.c == null ? 0 : this.c.hashCode())) * 31
        + (this.f == null ? 0 : this.f.hashCode())) * 31
        + (this.d == null ? 0 : this.d.hashCode())) * 31
        + (this.J != null && !this.J.a() ? this.J.hashCode() : 0);
  }
}
