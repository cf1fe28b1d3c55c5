/*
 * Abstract ad-view base that keeps the float passed to setValue in a public field.
 */
package unnamed;

public abstract class ScalableAdView implements AdViewContract {

    /**
     * Float division gives about 1.778; 16 / 9 in integers would give 1.
     */
    public static final float RATIO = 16 / 9f;

    public float value;

    @Override
    public void setValue(float value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
