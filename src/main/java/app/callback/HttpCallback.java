package app.callback;

import log.Logger;
import retrofit2.Call;

/**
 * Result of a String call handed on by app.net.ActivityCallback.
 */
public interface HttpCallback {

    void onResponse(Call<String> call, String response);

    default void onFailure(Call<String> call, Throwable t) {
        Logger.error(t.getMessage());
    }
}
