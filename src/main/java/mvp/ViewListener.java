package mvp;

/**
 * Callback type that the base screens hold for their view (no members are called).
 */
public interface ViewListener {
}
