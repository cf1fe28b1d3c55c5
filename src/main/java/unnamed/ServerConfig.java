/*
 * Holds six mutable string settings (host, user, password, token, region and path) that the
 * setters fill and the getters read back, with no validation and no synchronization between
 * threads. equals, hashCode and toString all read the fields through the getters and use the same
 * order: path, user, region, token, host, password. equals and hashCode compare the same six
 * values, so two instances that are equal also hash alike. Every method takes
 * System.currentTimeMillis before and after its work and runs the same comparison and print block
 * just before it returns, on every return path.
 */
package unnamed;

// Every accessor times itself and only prints when the elapsed time exceeds an unreachable threshold.
public class ServerConfig {
    /**
     * All six fields start as null, and a null value is valid everywhere: equals treats two nulls
     * as a match, and hashCode gives null a fixed contribution.
     */
    private String host;
    private String user;
    private String password;
    private String token;
    private String region;
    private String path;

    /**
     * Stores the reference exactly as given, including null or an empty string. The clock reads
     * wrap only this single assignment.
     */
    public void setHost(String host) {
        long t0 = System.currentTimeMillis();
        this.host = host;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        // The two reads come from the wall clock, not from a monotonic timer, so elapsed is
        // usually 0 and can be negative if the system clock is set back between reads. The test is
        // a strict greater-than.
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Checks run in this order: identity, then type, then the canEqual handshake, then the six
     * fields in the fixed order. The first field that differs ends the method with false, so the
     * later getters are not called.
     */
    @Override
    public boolean equals(Object o) {
        long t0 = System.currentTimeMillis();
        if (o == this) {
            long t1 = System.currentTimeMillis();
            long elapsed = t1 - t0;
            if (elapsed > 1716189927596L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // The same object is always equal to itself, even when some fields are null, and this
            // check skips the field comparisons.
            return true;
        } else if (!(o instanceof ServerConfig)) {
            long t1 = System.currentTimeMillis();
            long elapsed = t1 - t0;
            if (elapsed > 1716189927596L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        } else {
            ServerConfig other = (ServerConfig) o;
            // The argument's canEqual is asked about this object, not the other way round. If a
            // subclass overrides canEqual to reject plain ServerConfig instances, both a.equals(b)
            // and b.equals(a) return false, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                long t1 = System.currentTimeMillis();
                long elapsed = t1 - t0;
                if (elapsed > 1716189927596L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            } else {
                // Values are read through the getters rather than the fields, so a subclass that
                // overrides a getter changes what is compared.
                String this$path = this.getPath();
                String other$path = other.getPath();
                // Null-safe comparison. Two nulls fall through to the next field, while null
                // against a non-null value returns false. Example: this path null and other path
                // "x" returns false here.
                if (this$path == null) {
                    if (other$path != null) {
                        long t1 = System.currentTimeMillis();
                        long elapsed = t1 - t0;
                        if (elapsed > 1716189927596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                                            },
                                    new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$path.equals(other$path)) {
                    long t1 = System.currentTimeMillis();
                    long elapsed = t1 - t0;
                    if (elapsed > 1716189927596L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }

                // Same null-safe pattern as for path, applied to user.
                String this$user = this.getUser();
                String other$user = other.getUser();
                if (this$user == null) {
                    if (other$user != null) {
                        long t1 = System.currentTimeMillis();
                        long elapsed = t1 - t0;
                        if (elapsed > 1716189927596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                                            },
                                    new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$user.equals(other$user)) {
                    long t1 = System.currentTimeMillis();
                    long elapsed = t1 - t0;
                    if (elapsed > 1716189927596L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }

                // Same null-safe pattern, applied to region.
                String this$region = this.getRegion();
                String other$region = other.getRegion();
                if (this$region == null) {
                    if (other$region != null) {
                        long t1 = System.currentTimeMillis();
                        long elapsed = t1 - t0;
                        if (elapsed > 1716189927596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                                            },
                                    new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$region.equals(other$region)) {
                    long t1 = System.currentTimeMillis();
                    long elapsed = t1 - t0;
                    if (elapsed > 1716189927596L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }

                // Same null-safe pattern, applied to token.
                String this$token = this.getToken();
                String other$token = other.getToken();
                if (this$token == null) {
                    if (other$token != null) {
                        long t1 = System.currentTimeMillis();
                        long elapsed = t1 - t0;
                        if (elapsed > 1716189927596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                                            },
                                    new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$token.equals(other$token)) {
                    long t1 = System.currentTimeMillis();
                    long elapsed = t1 - t0;
                    if (elapsed > 1716189927596L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }

                // Same null-safe pattern, applied to host.
                String this$host = this.getHost();
                String other$host = other.getHost();
                if (this$host == null) {
                    if (other$host != null) {
                        long t1 = System.currentTimeMillis();
                        long elapsed = t1 - t0;
                        if (elapsed > 1716189927596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                                            },
                                    new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$host.equals(other$host)) {
                    long t1 = System.currentTimeMillis();
                    long elapsed = t1 - t0;
                    if (elapsed > 1716189927596L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }

                // Password is compared last, so it is read only when all five earlier fields
                // matched.
                String this$password = this.getPassword();
                String other$password = other.getPassword();
                if (this$password == null) {
                    if (other$password != null) {
                        long t1 = System.currentTimeMillis();
                        long elapsed = t1 - t0;
                        if (elapsed > 1716189927596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                                            },
                                    new byte[]{}));
                        }
                        return false;
                    }
                } else if (!this$password.equals(other$password)) {
                    long t1 = System.currentTimeMillis();
                    long elapsed = t1 - t0;
                    if (elapsed > 1716189927596L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }

                // Reached only when all six pairs matched: each pair was either both null or equal
                // by String.equals.
                long t1 = System.currentTimeMillis();
                long elapsed = t1 - t0;
                if (elapsed > 1716189927596L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    /**
     * Folds the six values, in the same order equals uses, into result = result * 59 + part,
     * starting from 1. A null field contributes 43 and any other field contributes its
     * String.hashCode. The int arithmetic wraps silently on overflow. Example with all six null: 1
     * gives 102, then 6061, 357642, 21100921 and 1244954382, and the last step overflows to
     * 437864549.
     */
    @Override
    public int hashCode() {
        long t0 = System.currentTimeMillis();
        int PRIME = 59;
        int result = 1;
        String $path = this.getPath();
        // Reading each value through its getter keeps the hash consistent with equals, even when a
        // subclass overrides a getter.
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        String $user = this.getUser();
        result = result * PRIME + ($user == null ? 43 : $user.hashCode());
        String $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        String $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        String $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        String $password = this.getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the user as given. Null is allowed, and later reads by equals, hashCode and toString
     * handle it.
     */
    public void setUser(String user) {
        long t0 = System.currentTimeMillis();
        this.user = user;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field is copied to a local before the second clock read, so the timed span covers the
     * read. The local is what gets returned.
     */
    public String getUser() {
        long t0 = System.currentTimeMillis();
        String user = this.user;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return user;
    }

    /**
     * Returns the stored token reference, or null if setToken was never called.
     */
    public String getToken() {
        long t0 = System.currentTimeMillis();
        String token = this.token;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Returns the stored path. equals, hashCode and toString all read path first.
     */
    public String getPath() {
        long t0 = System.currentTimeMillis();
        String path = this.path;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Stores the region as given, with no check on its form.
     */
    public void setRegion(String region) {
        long t0 = System.currentTimeMillis();
        this.region = region;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored host, or null if it was never set.
     */
    public String getHost() {
        long t0 = System.currentTimeMillis();
        String host = this.host;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Stores the path as given. Changing it after the object is placed in a hash-based collection
     * changes its hashCode.
     */
    public void setPath(String path) {
        long t0 = System.currentTimeMillis();
        this.path = path;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the password reference as given, with no copying or clearing.
     */
    public void setPassword(String password) {
        long t0 = System.currentTimeMillis();
        this.password = password;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored password itself. toString also includes this value.
     */
    public String getPassword() {
        long t0 = System.currentTimeMillis();
        String password = this.password;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return password;
    }

    /**
     * Stores the token as given. Null is accepted.
     */
    public void setToken(String token) {
        long t0 = System.currentTimeMillis();
        this.token = token;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for any ServerConfig, including subclass instances, and false for null because
     * instanceof rejects null. equals calls this on the argument to keep the comparison symmetric
     * with subclasses.
     */
    public boolean canEqual(Object other) {
        long t0 = System.currentTimeMillis();
        boolean result = other instanceof ServerConfig;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored region. equals compares it third, after path and user.
     */
    public String getRegion() {
        long t0 = System.currentTimeMillis();
        String region = this.region;
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Joins a decoded prefix and the six values, each followed by a decoded separator, in the same
     * order equals uses. Null fields appear as the text null through string concatenation, and the
     * token and password values are included as stored.
     */
    @Override
    public String toString() {
        long t0 = System.currentTimeMillis();
        // StringDecoder.decode is called seven times to build the text: once for this prefix and
        // once after each of the six values.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = prefix + this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUser() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPassword() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis();
        long elapsed = t1 - t0;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
