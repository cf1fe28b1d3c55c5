package unnamed;

/**
 * Told the new index when a banner's page changes.
 */
public interface IndexChangeListener {
    void setCountdown(int index);
}
