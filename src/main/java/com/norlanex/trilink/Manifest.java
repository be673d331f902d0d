/*
 * Holds one C2D message permission name as a compile-time string constant.
 */
package com.norlanex.trilink;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.norlanex.trilink.permission.C2D_MESSAGE";
  }
}
