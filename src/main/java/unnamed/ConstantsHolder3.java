/*
 * Groups string keys as interface constants, each produced by StringDecoder.decode from two byte
 * arrays when the interface holding it is initialized. A root pair sits at the top level, while
 * the tracking keys and the report key live in separate nested interfaces, so callers reach them
 * by qualified name without implementing anything.
 */
package unnamed;

/**
 * Fields here are implicitly public static final; because each value comes from a method call,
 * none is a compile-time constant, so the decode runs once at interface initialization instead of
 * being inlined into callers.
 */
public interface ConstantsHolder3 {
    String rootKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    String rootAltKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Nested interfaces are implicitly static and initialized independently: reading
     * TrackingKeys.trackKey1 runs only the decodes in this block, not those of the outer interface
     * or of ReportKeyHolder.
     */
    interface TrackingKeys {
    String trackKey1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String trackKey2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String trackKey3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String trackKey4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String trackKey5 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String trackKey6 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String trackKey7 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String trackKey8 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String trackKey9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * The numbered keys continue up to 27; a new key is another field here, decoded together
         * with the rest on first access to TrackingKeys.
         */
        String trackKey10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey25 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey26 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String trackKey27 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Keeping this single key in its own interface means touching it does not trigger the
     * twenty-seven tracking decodes above.
     */
    interface ReportKeyHolder {
        String reportKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
