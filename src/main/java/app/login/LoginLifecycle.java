package app.login;

/**
 * Steps of a login type on the login screens. Each type overrides the steps it has; the others do
 * nothing.
 */
public interface LoginLifecycle {

    /** Binds the type's views and listeners. */
    default void init() {
    }

    /** Starts the login with what the user has entered. */
    default void login() {
    }

    /** The type was chosen on the login screen. */
    default void onSelected() {
    }

    /** Starts a login that needs no input (carrier one-click). */
    default void startLogin() {
    }

    /** Frees what the type holds. */
    default void release() {
    }
}
