/*
 * Tells a single optional listener each time text is pasted from the field's context menu, just
 * before the field itself handles the paste.
 */
package com.lorberix.agency.views.my;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that tells its listener when the user pastes into it (from the text's context menu),
 * before the pasted text arrives.
 */
public class PasteEditText extends AppCompatEditText {

    private OnPasteCallback onPasteCallback;

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Both the normal and the plain-text paste items count. The callback runs first and the
        // superclass still performs the paste, so the callback cannot stop it.
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && onPasteCallback != null) {
            onPasteCallback.onPaste();
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Only one callback is kept: a new one replaces the old, and null turns the reports off.
     */
    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        this.onPasteCallback = onPasteCallback;
    }

    public interface OnPasteCallback {
        void onPaste();
    }
}
