package unnamed;

public interface TimedFlusher {
}
