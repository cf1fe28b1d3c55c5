package unnamed;

/**
 * Marks an activity that the close-dialog view may finish when it closes.
 */
public interface CloseableActivity {
}
