/*
 * Declares twenty-two string fields that are implicitly public, static and final, each set by
 * passing a pair of byte arrays to IIi1Ill.li1llI1ll. Because the initializers are method calls,
 * the first read of any field initializes the interface and runs every call in declaration order.
 * An exception from any one of them surfaces as ExceptionInInitializerError.
 */
package unnamed;

public interface StringConstants4 {
    String constant01=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant02=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant03=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant04=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant05=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant06=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant07=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant08=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant09=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant10=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant11=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant12=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant13=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant14=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant15=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant16=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant17=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant18=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant19=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant20=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    String constant21=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
    /**
     * A same-named field in an implementing class hides these, so StringConstants4.constant22
     * names this value explicitly.
     */
    String constant22=IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    
}
