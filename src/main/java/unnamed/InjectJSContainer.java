package unnamed;

/**
 * The view that holds a bridged web view and adds its JS objects; the objects reach it through this type.
 */
public interface InjectJSContainer {
}
