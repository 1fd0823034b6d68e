/*
 * Wraps a single repeated field of cv messages at field 1, with no other fields. It writes, sizes,
 * reads, compares and hashes that array the same way cs handles its ct array.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cu extends iw<cu> {
  public cv[] a;

  public cu() {
    // Starts as the shared empty cv array, so the first merge grows from length zero.
    this.a = cv.a();
    this.J = null;
    this.K = -1;
  }

  @Override
  public final void a(it out) throws ep.c, iu {
    if (this.a != null && this.a.length > 0) {
      for (int i = 0; i < this.a.length; i++) {
        cv element = this.a[i];
        if (element != null) {
          out.a(1, element);
        }
      }
    }
    super.a(out);
  }

  @Override
  protected final int b() {
    int size = super.b();
    if (this.a != null && this.a.length > 0) {
      for (int i = 0; i < this.a.length; i++) {
        cv element = this.a[i];
        if (element != null) {
          size += it.b(1, element);
        }
      }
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
        case 10:
          // Appends the i new elements after the existing ones; every element except the last is
          // followed by a tag read, and the loop head reads the tag after the last.
          int i = jf.a(in, 10);
          int length = this.a == null ? 0 : this.a.length;
          cv[] newArray = new cv[i + length];
          if (length != 0) {
            System.arraycopy(this.a, 0, newArray, 0, length);
          }
          for (; length < newArray.length - 1; length++) {
            newArray[length] = new cv();
            in.a(newArray[length]);
            in.a();
          }
          newArray[length] = new cv();
          in.a(newArray[length]);
          this.a = newArray;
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
    if (!(obj instanceof cu)) {
      return false;
    }
    cu other = (cu) obj;
    if (!ja.a(this.a, other.a)) {
      return false;
    }
    // J is compared only when it is non-null and J.a() is false; otherwise other.J must be null or
    // give a() true.
    if (this.J != null && !this.J.a()) {
      return this.J.equals(other.J);
    }
    return other.J == null || other.J.a();
  }

  @Override
  public final int hashCode() {
    return ((getClass().getName().hashCode() + 527) * 31 + ja.a(this.a)) * 31
        + (this.J != null && !this.J.a() ? this.J.hashCode() : 0);
  }
}
