/*
 * Holds one ad token string and gives it value semantics. Two AdToken objects are equal only when
 * the other object passes instanceof and canEqual and both tokens match, with null matching null.
 * hashCode is built from the same token, so equal objects hash alike. toString places the token
 * between two strings from StringDecoder.
 */
package unnamed;

/**
 * 广告Token
 */
public class AdToken {
    /**
     * Starts as null because there is no constructor; equals, hashCode and toString all read it
     * through getToken.
     */
    private String token;

    /**
     * Checks in order: identity, type, the other side's canEqual, then the token; the first
     * failing check returns false.
     */
    @Override
    public boolean equals(final Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // The same reference is equal to itself whatever its token, including null.
        if (o == this) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189928168L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false here.
        if (!(o instanceof AdToken)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189928168L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdToken other = (AdToken) o;
        // Asks the other object, not this one, so a subclass that narrows canEqual can refuse
        // equality with a plain AdToken in both directions.
        if (!other.canEqual((Object) this)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189928169L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        // Null-safe comparison: two null tokens count as equal, while a null token and a non-null
        // token do not.
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189928169L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928169L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Derived only from token, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $token = this.getToken();
        // With a null token: 1 * 59 + 43 = 102. With token "a", whose String hash is 97: 1 * 59 +
        // 97 = 156.
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928169L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String token = this.token;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928168L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Changing the token changes equals and hashCode, so an AdToken should not be mutated while it
     * sits in a hash-based collection.
     */
    public void setToken(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        this.token = token;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928168L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any AdToken, including subclasses, and false for null.
     */
    public boolean canEqual(final Object other) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean canEqual = other instanceof AdToken;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928169L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canEqual;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getToken() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928169L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
