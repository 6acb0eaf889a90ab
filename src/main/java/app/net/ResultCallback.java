/*
 * Reports a result code together with the BaseActivity it concerns.
 */
package app.net;

import com.valvovo.app.life.base.BaseActivity;

public interface ResultCallback {
    public void onResult(BaseActivity activity, int code);
}
