/*
 * Integer ids for data-binding properties. _all, equal to 0, stands for every property at once.
 */
package jsc.kit.datetimepicker;

public class BR {
  public static final int _all = 0;
  public static final int isLogin = 3;
  public static final int isVariety = 2;
  public static final int red = 1;
  public static final int titleModel = 4;
}
