/*
 * Declares one constant, _all, whose value is zero.
 */
package com.lansaVo.wowApplication;

public class BR {
   public static final int _all = 0;
}
