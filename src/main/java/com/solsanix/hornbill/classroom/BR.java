/*
 * Exposes one binding id constant, _all, whose value is zero.
 */
package com.solsanix.hornbill.classroom;

public class BR {
  public static final int _all = 0;
}
