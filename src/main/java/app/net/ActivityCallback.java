package app.net;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.callback.HttpCallback;
import wb.c_2;
import wb.s_2;

public class ActivityCallback implements wb.e_2<String> {

	/**
	 * A weak reference so that a pending call does not keep the activity alive.
	 */
	private WeakReference<Activity> activityRef;

	private HttpCallback callback;

	public ActivityCallback(Activity activity, HttpCallback callback) {
		this.activityRef = new WeakReference<>(activity);
		this.callback = callback;
	}

	@Override
	public void a(c_2<String> call, s_2<String> response) {
		Activity activity = activityRef.get();
		// Success is dropped once the activity is gone or finishing; failures are always forwarded
		// regardless of activity state.
		if (null != activity && !activity.isFinishing()) {
			callback.onSuccess(call, response.a());
		}
	}

	@Override
	public void b(c_2<String> call, Throwable t) {
		callback.onFailure(call, t);
	}
}
