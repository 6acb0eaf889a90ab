/*
 * Runs one strong-biometric check for each authenticate() call and turns the androidx.biometric
 * outcomes into the three FingerprintCallback methods. getInstance wraps the activity that hosts
 * the prompt. setCallback has to come before authenticate, because the pre-check may call the
 * callback at once. The prompt's results are delivered on the main thread through the main
 * executor.
 */
package com.valvovo.app.life.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Fingerprint check over androidx.biometric. authenticate() shows the system prompt on the
 * activity given to getInstance and reports to the callback: a match, a fingerprint that does not
 * match (or a failed prompt), or a device with no fingerprint set up.
 */
public class FingerprintHelper {

    public interface FingerprintCallback {
        void onAuthSuccess();

        void onNotEnrolled();

        void onAuthFailed();
    }

    private final FragmentActivity activity;
    /**
     * Every outcome is reported here; it is null until setCallback is called.
     */
    private FingerprintCallback callback;

    private FingerprintHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The context is the activity that shows the prompt.
     */
    public static FingerprintHelper getInstance(Context context) {
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        return new FingerprintHelper((FragmentActivity) context);
    }

    public void setCallback(FingerprintCallback callback) {
        this.callback = callback;
    }

    public void authenticate() {
        // Any status other than BIOMETRIC_SUCCESS, such as no hardware or no enrolled fingerprint,
        // goes to onNotEnrolled and no prompt is shown.
        int status = BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        if (status != BiometricManager.BIOMETRIC_SUCCESS) {
            callback.onNotEnrolled();
            return;
        }
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        callback.onAuthSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.onAuthFailed();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // No enrolled biometrics counts as not enrolled. A user cancel, the
                        // negative button and a system cancel report nothing. Every other error,
                        // for example a lockout, goes to onAuthFailed.
                        if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                            callback.onNotEnrolled();
                        } else if (errorCode != BiometricPrompt.ERROR_USER_CANCELED
                                && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
                                && errorCode != BiometricPrompt.ERROR_CANCELED) {
                            callback.onAuthFailed();
                        }
                    }
                });
        // androidx.biometric needs negative-button text when only BIOMETRIC_STRONG is allowed and
        // device credentials are not, so the cancel label is required here.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle("指纹验证")
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build());
    }
}
