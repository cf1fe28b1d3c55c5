/*
 * Holds fourteen string constants, each produced at run time by StringDecoder.decode from a pair
 * of byte arrays.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final. The decode calls are not compile-time
 * constants, so all fourteen are computed together when the interface is first initialised, on the
 * first read of any of them. Any exception thrown by decode would surface at that read.
 */
public interface StringConstants5 {

    String textConstant01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String textConstant13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Fields are initialised in textual order, from textConstant01 through textConstant14.
     */
    String textConstant14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

}
