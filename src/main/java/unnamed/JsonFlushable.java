package unnamed;

public interface JsonFlushable {
}
