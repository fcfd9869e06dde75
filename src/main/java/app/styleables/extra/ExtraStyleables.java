/*
 * Holds a one-entry attribute ID array, filled once when the class is loaded.
 */
package app.styleables.extra;

public abstract class ExtraStyleables {
  public static final int[] extraAttrs;
  static {
    extraAttrs = new int[] {
      0x7f0301a1
    };
  }
}
