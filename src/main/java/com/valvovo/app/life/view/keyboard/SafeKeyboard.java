/*
 * Puts an in-app keyboard over chosen EditText fields. The constructor inflates the keyboard into
 * keyboardPlace and hides it. attach() routes focus and taps on a field to show(), and the key
 * listener edits whichever field is current. show() also moves scrollLayout up by exactly the
 * overlap between the field and the keyboard, and hide() clears current and resets that offset.
 */
package com.valvovo.app.life.view.keyboard;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valvovo.app.life.R;

/**
 * In-app keyboard for password fields. The system keyboard stays hidden for an attached field;
 * when the field gets focus, the keyboard layout shows in keyboardPlace and its keys edit that
 * field. If the keyboard would cover the field, scrollLayout is moved up until it is hidden again.
 */
public class SafeKeyboard {

    private final LinearLayout keyboardPlace;
    private final View rootView;
    private final View scrollLayout;
    /**
     * The field that key presses edit, or null while the keyboard is hidden, in which case key
     * presses are ignored.
     */
    private EditText current;

    public SafeKeyboard(Context context, LinearLayout keyboardPlace, int layoutRes, int keyboardViewId,
                        View rootView, View scrollLayout) {
        this.keyboardPlace = keyboardPlace;
        this.rootView = rootView;
        this.scrollLayout = scrollLayout;
        // Inflated with keyboardPlace as parent for layout params, then added by hand.
        View container = LayoutInflater.from(context).inflate(layoutRes, keyboardPlace, false);
        keyboardPlace.addView(container);
        keyboardPlace.setVisibility(View.GONE);
        SafeKeyboardView keyboardView = container.findViewById(keyboardViewId);
        keyboardView.setOnKeyPressListener(new SafeKeyboardView.OnKeyPressListener() {
            @Override
            public void onText(String text) {
                if (current == null) return;
                Editable editable = current.getText();
                // A selection index is -1 when the field has none, so both are clamped to 0 and
                // text goes in at the start.
                int start = Math.max(current.getSelectionStart(), 0);
                int end = Math.max(current.getSelectionEnd(), 0);
                // A backwards selection has start greater than end, hence min and max. With the
                // caret at 3 this becomes replace(3, 3, text), a plain insert; with 5..2 selected,
                // characters 2 to 5 are replaced.
                editable.replace(Math.min(start, end), Math.max(start, end), text);
            }

            @Override
            public void onDelete() {
                if (current == null) return;
                Editable editable = current.getText();
                int start = Math.max(current.getSelectionStart(), 0);
                int end = Math.max(current.getSelectionEnd(), 0);
                // A selected range is deleted as a whole. Otherwise the single character before
                // the caret is removed, and nothing happens at position 0.
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }
        });
        // The Done key hides the keyboard but leaves focus on the field; the click listener in
        // attach lets a tap bring the keyboard back.
        container.findViewById(R.id.keyboardDone).setOnClickListener(v -> hide());
    }

    public void attach(EditText editText) {
        // Stops the system keyboard from opening when this field gains focus.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show(editText);
            } else if (current == editText) {
                hide();
            }
        });
        // A tap on a field that is already focused triggers no focus change, so this is what
        // reopens the keyboard after Done.
        editText.setOnClickListener(v -> show(editText));
    }

    public void show(EditText editText) {
        current = editText;
        keyboardPlace.setVisibility(View.VISIBLE);
        // Posting delays the measurement until the layout with keyboardPlace now visible has run,
        // so both screen positions are current.
        rootView.post(() -> {
            int[] field = new int[2];
            int[] keyboard = new int[2];
            editText.getLocationOnScreen(field);
            keyboardPlace.getLocationOnScreen(keyboard);
            // Screen positions include the current translation, so it is subtracted back out and
            // the overlap is measured from the field's unmoved place. Example: the field's top is
            // at 1500 with height 100 and translation -50, and the keyboard's top is at 1400. Then
            // 1500 + 100 + 50 - 1400 = 250.
            int covered = field[1] + editText.getHeight() - (int) scrollLayout.getTranslationY() - keyboard[1];
            // The overlap replaces the old offset instead of adding to it, so 250 gives
            // translation -250. A field fully above the keyboard gives 0.
            scrollLayout.setTranslationY(covered > 0 ? -covered : 0);
        });
    }

    public void hide() {
        current = null;
        keyboardPlace.setVisibility(View.GONE);
        scrollLayout.setTranslationY(0);
    }
}
