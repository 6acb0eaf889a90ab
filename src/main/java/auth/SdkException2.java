/*
 * SdkException subclass built only from a cause throwable.
 */
package auth;

public class SdkException2 extends SdkException {
    public SdkException2(Throwable cause) {
        super(cause);
    }
}
