package cc.topop.sellevan.ui.widget.gachakeybord;

import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cc.topop.sellevan.R;

/**
 * The app's number keypad: a {@link GachaKeyBoardView} inflated from a layout into a container of the screen, typing
 * into the field given by {@link #putEditText} (else the focused field of the screen). Every key reaches the
 * listener with the field's text; -4 is the done key, -5 deletes, -6 hides the keypad.
 */
public class GachaKeyBoard implements KeyboardView.OnKeyboardActionListener {

    public interface OnGachaKeyClickListener {
        void onKeyClick(int keyCode, String text);

        /** The keypad has come up. */
        default void onKeyBoardShow() {
        }
    }

    public GachaKeyBoardView mKeyBoardView;
    private final ViewGroup container;
    private final View rootView;
    private final View scrollView;
    private EditText editText;
    private OnGachaKeyClickListener listener;

    public GachaKeyBoard(Context context, ViewGroup container, int layoutRes, int keyBoardViewId, View rootView, View scrollView) {
        this.container = container;
        this.rootView = rootView;
        this.scrollView = scrollView;
        View content = LayoutInflater.from(context).inflate(layoutRes, container, false);
        container.addView(content);
        mKeyBoardView = content.findViewById(keyBoardViewId);
        mKeyBoardView.setKeyboard(new Keyboard(context, R.xml.gacha_number_keyboard));
        mKeyBoardView.setPreviewEnabled(false);
        mKeyBoardView.setOnKeyboardActionListener(this);
        container.setVisibility(View.GONE);
    }

    public void setOnKeyClickListener(OnGachaKeyClickListener listener) {
        this.listener = listener;
    }

    public void putEditText(EditText editText) {
        this.editText = editText;
    }

    /** Keeps the system keyboard away from the field, so only this keypad types into it. */
    public void hideSystemKeyBoard(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showKeyboard() {
        container.setVisibility(View.VISIBLE);
        if (listener != null) listener.onKeyBoardShow();
        // Once laid out, the field is scrolled into view above the keypad.
        EditText field = target();
        if (field != null && scrollView != null) {
            scrollView.post(() -> field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight())));
        }
    }

    public void hideKeyboard() {
        container.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * Whether the keypad is still up and so has to be closed by the caller (for example on back); the flag is the
     * caller's own and does not change the answer.
     */
    public boolean stillNeedOptManually(boolean fromSystem) {
        return isShow();
    }

    public void release() {
        mKeyBoardView.setOnKeyboardActionListener(null);
        listener = null;
        editText = null;
    }

    private EditText target() {
        if (editText != null) return editText;
        View focus = rootView != null ? rootView.findFocus() : null;
        return focus instanceof EditText ? (EditText) focus : null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        EditText field = target();
        if (primaryCode == -6) {
            hideKeyboard();
        } else if (field != null && primaryCode != Keyboard.KEYCODE_DONE) {
            Editable text = field.getText();
            int start = Math.max(field.getSelectionStart(), 0);
            int end = Math.max(field.getSelectionEnd(), 0);
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start != end) text.delete(Math.min(start, end), Math.max(start, end));
                else if (start > 0) text.delete(start - 1, start);
            } else {
                text.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
            }
        }
        if (listener != null) listener.onKeyClick(primaryCode, field != null ? field.getText().toString() : "");
    }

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
