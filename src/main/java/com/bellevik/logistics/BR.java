/*
 * Integer ids of the bindable properties, which DataBinderMapperImpl maps back to their names.
 */
package com.bellevik.logistics;

public class BR {
  public static final int _all = 0;

  public static final int red = 1;

  public static final int isVariety = 2;

  public static final int isLogin = 3;

  public static final int titleModel = 4;
}
