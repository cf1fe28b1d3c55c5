/*
 * Holds twenty-eight public string fields, each set once when the class initializes by passing a
 * pair of byte arrays to IIi1Ill.li1llI1ll and keeping the string it returns. Because every
 * initializer is a method call, none of these fields is a compile-time constant. Other classes
 * therefore read them at run time instead of inlining them, and the first such read runs all the
 * calls.
 */
package unnamed;

/**
 * If any initializer call throws, class initialization fails with ExceptionInInitializerError, and
 * every later use of the class fails with NoClassDefFoundError.
 */
public class ConfigStrings {
    /**
     * Static initializers run in textual order, so this call happens first and constant28 is set
     * last; each field keeps whatever string its own call returned.
     */
    public final static String constant01=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant02=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant03=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant04=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant05=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant06=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant07=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant08=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant09=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant10=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant11=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant12=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant13=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant14=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant15=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant16=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant17=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant18=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant19=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant20=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant21=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant22=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant23=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant24=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant25=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant26=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    public final static String constant27=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    /**
     * Changing a value here needs only this class recompiled, since readers never inline a value
     * computed at run time.
     */
    public final static String constant28=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
}
