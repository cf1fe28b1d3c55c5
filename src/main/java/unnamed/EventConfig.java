package unnamed;

public interface EventConfig {
}
