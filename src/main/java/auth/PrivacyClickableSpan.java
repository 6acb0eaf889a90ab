/*
 * Clickable privacy text that draws without an underline in the configured privacy color. A tap
 * shows the dialog at index 2 of the shared dialogs list unless it is already showing.
 */
package auth;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.ArrayList;

public final class PrivacyClickableSpan extends ClickableSpan {
    public final Context context;
    public final ArrayList dialogs;

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
        // If reading the UI config throws, a fixed fallback color is set so drawing still
        // completes.
        try {
            paint.setColor(AuthSettings.getInstance(context).getUiConfig().privacyTextColor);
        } catch (Exception e) {
            paint.setColor(-16007674);
        }
    }

    public PrivacyClickableSpan(Context context, ArrayList dialogs) {
        this.context = context;
        this.dialogs = dialogs;
    }

    @Override
    public void onClick(View view) {
        // The list is raw, so the element is cast; a null entry at index 2 makes the tap do
        // nothing.
        PrivacyDialog dialog = (PrivacyDialog) dialogs.get(2);
        if (dialog == null) {
            return;
        }
        if (((PrivacyDialog) dialogs.get(2)).isShowing()) {
            return;
        }
        ((PrivacyDialog) dialogs.get(2)).show();
    }
}
