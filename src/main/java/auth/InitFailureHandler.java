/*
 * Turns an initialization request error into a JSON failure string for an InitResultCallback,
 * choosing the code by whether the error carries an HTTP response.
 */
package auth;

import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.util.JsonBuildUtil;

public class InitFailureHandler implements Callbacks.ErrorCallback {

    public final InitResultCallback callback;

    /**
     * The params argument is not stored; only the callback is kept.
     */
    public InitFailureHandler(InitParams params, InitResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(SdkException exception) {
        HttpResponse response = exception.response;
        // With no response, code 81010 and a fixed network message are reported instead.
        if (response == null) {
            this.callback.initFailure(JsonBuildUtil.getJsonString(
                    81010,
                    "初始化接口失败，请打开移动网络，并稍后进行登录"
            ));
            return;
        }
        // With a response, code 50004 carries the exception message, and the exception and
        // response text follow it inside the message.
        this.callback.initFailure(JsonBuildUtil.getJsonString(
                50004,
                TextBuilder.of("初始化接口失败：")
                        .append(exception.getMessage())
                        .toString() + exception + response
        ));
    }
}
