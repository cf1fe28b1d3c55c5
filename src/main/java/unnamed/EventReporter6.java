package unnamed;

public interface EventReporter6 {
}
