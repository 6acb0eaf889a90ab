/*
 * Builds a four-row on-screen keyboard of Buttons in code and sends each press to one
 * OnKeyPressListener. Shift flips the letter case and rebuilds every row with the new labels.
 * Delete and every other key go to the listener, and presses are dropped while no listener is set.
 */
package com.valvovo.app.life.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The keys of SafeKeyboard: digits, letters with a shift key, and delete, built in code. Each
 * press is handed to the OnKeyPressListener.
 */
public class SafeKeyboardView extends LinearLayout {

    public interface OnKeyPressListener {
        void onText(String text);

        void onDelete();
    }

    /**
     * Letters are stored lower case and upper-cased when upperCase is on; digits are unaffected
     * because toUpperCase leaves them as they are.
     */
    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private static final String SHIFT = "⇧";
    private static final String DELETE = "⌫";

    private OnKeyPressListener listener;
    private boolean upperCase;

    public SafeKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        buildKeys();
    }

    public void setOnKeyPressListener(OnKeyPressListener listener) {
        this.listener = listener;
    }

    private void buildKeys() {
        // Clears the old rows first, so a rebuild after shift does not stack duplicate rows.
        removeAllViews();
        for (int i = 0; i < ROWS.length; i++) {
            LinearLayout row = new LinearLayout(getContext());
            // Only the last row gets shift before its letters and delete after them, giving rows
            // of 10, 10, 9 and 9 keys.
            if (i == ROWS.length - 1) addKey(row, SHIFT);
            for (char c : ROWS[i].toCharArray()) {
                String key = String.valueOf(c);
                addKey(row, upperCase ? key.toUpperCase() : key);
            }
            if (i == ROWS.length - 1) addKey(row, DELETE);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void addKey(LinearLayout row, String key) {
        Button button = new Button(getContext());
        button.setText(key);
        // Stops the theme from showing lower-case labels in capitals, so a key's label matches the
        // text it sends.
        button.setAllCaps(false);
        button.setMinWidth(0);
        // Both minimum widths are set to 0 so ten buttons can share one row.
        button.setMinimumWidth(0);
        // The lambda captures the label as shown, so in upper-case mode the listener receives the
        // upper-case letter.
        button.setOnClickListener(v -> onKey(key));
        // Width 0 with weight 1 splits each row evenly among its own keys.
        row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void onKey(String key) {
        if (SHIFT.equals(key)) {
            // Shift is handled even without a listener, and the rebuilt keys pick up the new case.
            upperCase = !upperCase;
            buildKeys();
        } else if (listener == null) {
            return;
        } else if (DELETE.equals(key)) {
            listener.onDelete();
        } else {
            listener.onText(key);
        }
    }
}
