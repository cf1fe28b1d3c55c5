package unnamed;

/**
 * A Xiaoman material (an item the Xiaoman entrance reports shows and clicks of).
 */
public class XiaomanMaterial {
}
