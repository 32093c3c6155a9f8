/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.evroren.recradio;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.evroren.recradio.permission.C2D_MESSAGE";
  }
}
