/*
 * Builds both layouts and one popup up front, then attaches to every text field already under the
 * container. Focus and taps go through show, which records the target field in current;
 * KeyListener edits only that field's text at its selection, and hide clears current and dismisses
 * the popup. The shift state lives on the letter layout object, so it survives switching to digits
 * and back. Fields added to the container after construction are not attached.
 */
package com.valvolio.yingchuang.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.valvolio.yingchuang.R;

/**
 * In-app keyboard for the text fields inside a container, used instead of the system input
 * method so typed digits and passwords never reach it. Every EditText under the container opens
 * this keyboard on focus or tap, starting with the configured layout; "abc"/"123" switches
 * between digits and letters, the shift key toggles upper case, and the red key closes it.
 */
public class SecurityKeyboard {
    /**
     * Only a key sending this code flips between the two layouts.
     */
    private static final int KEYCODE_SWITCH = Keyboard.KEYCODE_MODE_CHANGE;

    private final Keyboard numberKeyboard;
    private final Keyboard letterKeyboard;
    private final DIYKeyboardView keyboardView;
    private final PopupWindow popup;
    /**
     * Field the keys type into; null while hidden, and keys are dropped then.
     */
    private EditText current;

    public SecurityKeyboard(ViewGroup container, SecurityConfigure configure) {
        Context context = container.getContext();
        numberKeyboard = new Keyboard(context, R.xml.keyboard_number);
        letterKeyboard = new Keyboard(context, R.xml.keyboard_letter);
        // Inflated with no parent because the popup hosts it; the layout's root must be a
        // DIYKeyboardView or the cast throws.
        keyboardView = (DIYKeyboardView) LayoutInflater.from(context).inflate(R.layout.view_security_keyboard, null);
        keyboardView.setKeyboard(configure.getDefaultKeyboardType() == KeyboardType.LETTER ? letterKeyboard : numberKeyboard);
        // No magnified key bubble appears while a key is held.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyListener());
        // Full width, own height; a PopupWindow is not focusable by default, so focus stays in the
        // edited field.
        popup = new PopupWindow(keyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        attach(container);
    }

    /**
     * Depth-first walk: an EditText is watched and not descended into, any other ViewGroup is
     * searched recursively.
     */
    private void attach(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                watch((EditText) child);
            } else if (child instanceof ViewGroup) {
                attach((ViewGroup) child);
            }
        }
    }

    private void watch(final EditText editText) {
        // Keeps the system input method from opening when the field gains focus.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A field losing focus closes the keyboard only while it is still the target; if
                // another field has already become current through show, the popup stays open.
                if (hasFocus) {
                    show(editText);
                } else if (current == editText) {
                    hide();
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a field that already has focus fires no focus change, so the click is
                // what reopens the keyboard after the cancel key closed it.
                show(editText);
            }
        });
    }

    private void show(EditText editText) {
        current = editText;
        // Opens the popup once and only when the field is attached to a window; otherwise just
        // retargets. No retry happens if the window token is still null.
        if (!popup.isShowing() && editText.getWindowToken() != null) {
            // Anchored to the root view so the popup sits at the bottom of the whole window.
            popup.showAtLocation(editText.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private void hide() {
        current = null;
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    private class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (current == null) {
                return;
            }
            Editable text = current.getText();
            // Positions are -1 when the field has no cursor: the delete path then does nothing,
            // since start > 0 fails, and the insert path clamps them to 0.
            int start = current.getSelectionStart();
            int end = current.getSelectionEnd();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hide();
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // A selection is removed whole; otherwise the one char before the cursor goes,
                // e.g. cursor 3 in "1234" leaves "124".
                if (start != end) {
                    text.delete(start, end);
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                // Toggles shift on the letter layout even while digits show; invalidateAllKeys
                // redraws the labels for the new state.
                letterKeyboard.setShifted(!letterKeyboard.isShifted());
                keyboardView.invalidateAllKeys();
            } else if (primaryCode == KEYCODE_SWITCH) {
                // Only the visible layout changes; shift on the letter layout is kept.
                keyboardView.setKeyboard(keyboardView.getKeyboard() == numberKeyboard ? letterKeyboard : numberKeyboard);
            } else {
                // The key code is taken as the character itself, so layout codes must be character
                // values.
                char c = (char) primaryCode;
                // Upper-cases only on the letter layout, e.g. 'a' with shift on gives 'A'; shift
                // stays on afterwards, acting as a lock rather than once.
                if (keyboardView.getKeyboard() == letterKeyboard && letterKeyboard.isShifted()) {
                    c = Character.toUpperCase(c);
                }
                // Replaces the selection, or inserts at the cursor when start equals end.
                text.replace(Math.max(start, 0), Math.max(end, 0), String.valueOf(c));
            }
        }

        /**
         * The remaining callbacks do nothing; all editing happens in onKey.
         */
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
