/*
 * Horizontal bar, built in code, that passes the trimmed keyword to a listener. An EditText takes
 * the width the text button leaves. The button and any editor action on the field both go through
 * search(), which does nothing until a listener is set.
 */
package com.belnelin.ttqw.activity.disciple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box for the invitee list: a keyword field and a search button. The keyword (trimmed) is
 * handed to the listener on the button or the keyboard's search key.
 */
public class SearchInviteView extends LinearLayout {
    private final EditText keywordEdit;
    private OnKeywordSearchListener listener;

    public SearchInviteView(Context context) {
        this(context, null);
    }

    public SearchInviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        keywordEdit = new EditText(context);
        keywordEdit.setHint("输入徒弟ID或昵称");
        keywordEdit.setSingleLine(true);
        keywordEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action triggers a search, not only the search key. Returning true consumes
        // the action, so the keyboard's default handling does not run.
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        // Width 0 with weight 1 lets the field take all the space the button leaves.
        addView(keywordEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView searchButton = new TextView(context);
        searchButton.setText("搜索");
        searchButton.setPadding(24, 12, 24, 12);
        searchButton.setOnClickListener(v -> search());
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnKeywordSearchListener(OnKeywordSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Clears only the text; no search is fired and the listener is kept.
     */
    public void reset() {
        keywordEdit.setText("");
    }

    private void search() {
        if (listener != null) {
            listener.onSearch(keywordEdit.getText().toString().trim());
        }
    }

    public interface OnKeywordSearchListener {
        void onSearch(String key);
    }
}
