/*
 * Holds request retry settings (timeout in milliseconds, maximum retries, backoff multiplier),
 * with retryCount starting at zero.
 */
package auth;

public class RetryPolicy {
    public int timeoutMs;
    public final float backoffMultiplier;
    public int retryCount;
    public final int maxRetries;

    public RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
