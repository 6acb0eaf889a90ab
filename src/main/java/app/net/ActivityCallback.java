/*
 * Forwards Retrofit string results to an HttpCallback on behalf of an Activity. The activity is
 * held only weakly, so a pending request does not keep it alive. Responses are passed on only
 * while it exists and is not finishing, but failures are always forwarded.
 */
package app.net;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCallback implements Callback<String> {

	private WeakReference<Activity> activityRef;

	private HttpCallback callback;

	public ActivityCallback(Activity activity, HttpCallback callback) {
		this.activityRef = new WeakReference<>(activity);
		this.callback = callback;
	}

	@Override
	public void onResponse(Call<String> call, Response<String> response) {
		Activity activity = activityRef.get();
		if (null != activity && !activity.isFinishing()) {
			// Only the body is passed on; for a non-2xx status Retrofit's body() is null, so the
			// callback receives null.
			callback.onResponse(call, response.body());
		}
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		callback.onFailure(call, t);
	}
}
