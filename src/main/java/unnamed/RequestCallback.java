package unnamed;

/** The callback RequestHolder keeps for a pending request until it is taken. */
public interface RequestCallback {
}
