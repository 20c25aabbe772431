/*
 * Reports whether Build.BRAND is Samsung, ignoring case, so "samsung" also passes.
 */
package com.samsung.android.sdk;

import android.os.Build;

public class SsdkVendorCheck
{
  public static boolean isSamsungDevice()
  {
    return "Samsung".equalsIgnoreCase(Build.BRAND);
  }
}
