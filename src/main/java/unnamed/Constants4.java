package unnamed;

/**
 * Each nested interface holds one implicitly public static final string, set once by a method call
 * when that interface is first initialized.
 */
public interface Constants4 {

    interface Files {

        String VALUE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

        interface Prefs {

            String VALUE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

        }

    }

    /**
     * This is a different type from Files.Prefs, so code must say which one it uses.
     */
    interface Prefs {

        String VALUE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

        interface Tags {

            String VALUE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

        }

    }

}
