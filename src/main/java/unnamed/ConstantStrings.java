/*
 * Holds a fixed set of public string values, each computed by passing two byte arrays to
 * StringDecoder.decode inside the class's static initializer. The JVM runs that initializer once,
 * on the first use that triggers class initialization, such as the first read of any of these
 * fields. It assigns the fields in the order they are declared here. Because each value comes from
 * a method call rather than a literal, none is a compile-time constant, so readers fetch the value
 * at run time. A throw from any one decode call aborts initialization of the whole class.
 */
package unnamed;

// String constants decoded once when the class is loaded.
public class ConstantStrings {
    /**
     * The first read of any field in this class runs every decode call in the file, not just this
     * one, so callers pay for all of them together at that moment.
     */
    public static final String decodedString01 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * Each call receives two freshly allocated arrays, so no array is shared between fields and
     * none stays reachable from outside once the call returns.
     */
    public static final String decodedString02 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * Initialized in exactly the same form as its neighbours; only its name sets it apart, and
     * callers reach it by that name alone.
     */
    public static final String showMode = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString04 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString05 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString06 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * If decode throws while initializing this or any other field, the fields declared after it
     * are never assigned. The first reader then gets ExceptionInInitializerError, and every later
     * reader of the class gets NoClassDefFoundError.
     */
    public static final String decodedString07 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString08 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString09 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString10 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString11 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString12 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString13 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString14 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * Like every field here, this is declared final, so the compiler rejects any later assignment.
     * The value is fixed for the life of the loaded class once initialization finishes.
     */
    public static final String stringConstant15 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString16 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString17 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString18 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString19 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString20 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString21 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString22 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString23 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * These values are not compile-time constants, so they cannot be used as switch case labels or
     * annotation element values. Code needing those must use literals instead.
     */
    public static final String decodedString24 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString25 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString26 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString27 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString28 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString29 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString30 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString31 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString32 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString33 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * Because readers load the field at run time rather than having a literal copied into their
     * own class files, changing how a value is produced here does not require recompiling the
     * classes that read it.
     */
    public static final String decodedString34 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString35 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString36 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString37 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString38 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString39 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString40 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString41 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString42 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString43 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString44 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString45 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * The JVM's class-initialization lock guarantees that every thread reading any of these fields
     * sees all assignments completed. No extra synchronization is needed around reads.
     */
    public static final String decodedString46 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString47 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString48 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString49 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString50 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString51 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString52 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString53 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString54 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString55 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString56 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString57 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString58 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * A static initializer that reads a field declared further down, before that field is
     * assigned, would see null. A new field that depends on another should therefore be declared
     * after it.
     */
    public static final String decodedString59 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString60 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString61 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString62 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString63 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString64 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString65 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString66 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString67 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString68 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString69 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString70 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString71 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * The fields are public and static with no accessor methods, so any class in the program reads
     * them directly through this class name.
     */
    public static final String decodedString72 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString73 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString74 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString75 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString76 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString77 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString78 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString79 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString80 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString81 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString82 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString83 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString84 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * Adding a field here adds one more decode call to the same one-time initialization,
     * lengthening the pause on first access by the cost of that call.
     */
    public static final String decodedString85 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString86 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString87 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString88 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString89 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString90 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString91 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString92 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString93 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString94 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    public static final String decodedString95 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    
    /**
     * The last assignment in the initializer. Once this call returns without throwing, class
     * initialization completes and every field above holds its decoded value.
     */
    public static final String decodedString96 = StringDecoder.decode(
            new byte[]{}, new byte[]{});
}
