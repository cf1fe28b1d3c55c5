package unnamed;

/** Hands one value to its receiver. */
public interface Callback2<T> {
    void accept(T value);
}
