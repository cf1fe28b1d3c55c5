package unnamed;

/** The nested switch of an ad config: whether it is active and its timeout. */
public class SubConfig {
    public boolean active;
    public long timeout;
}
