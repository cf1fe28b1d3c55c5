package unnamed;

/** Another name of {@link StringDecoder}: hidden strings decode as they stand. */
public class StringFog extends StringDecoder {
}
