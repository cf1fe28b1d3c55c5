/*
 * Two static wrappers that return DensityUtils conversions as ints, one in each direction.
 */
package unnamed;

public class SizeUtils2 {


  /**
   * Returns DensityUtils.px2dp(v), the pixel-to-dp direction.
   */
  public static int toPixelsRounded(float v) {
      long m = System.currentTimeMillis();

      int c = DensityUtils.px2dp(v);
      long l = System.currentTimeMillis() - m;
      if (l > 1716189927640L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return c;
  }

  /**
   * Returns DensityUtils.dp2px(v), the dp-to-pixel direction.
   */
  public static int toPixelsFloor(float v) {
      long m = System.currentTimeMillis();

      int c = DensityUtils.dp2px(v);
      long l = System.currentTimeMillis() - m;
      if (l > 1716189927640L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return c;
  }
}
