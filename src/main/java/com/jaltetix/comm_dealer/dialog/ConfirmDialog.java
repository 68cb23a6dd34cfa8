/*
 * Builds the dialog view in code: a white rounded card holding a title, a message, a numeric input
 * and a button bar, placed in the root of the dialog_base layout. Title, message and input start
 * hidden, and setters or subclasses reveal them. Each button is its own TextView, laid out as
 * equal-width columns in a horizontal bar or as full-width rows in a vertical one. Subclasses
 * reach the four views through protected fields and choose the bar orientation through the
 * protected constructor.
 */
package com.jaltetix.comm_dealer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetix.comm_dealer.R;

import java.util.Arrays;
import java.util.List;

/**
 * A message with a row of buttons. A button without a listener just dismisses the dialog.
 */
public class ConfirmDialog extends Dialog {
    protected final TextView titleView;
    protected final TextView messageView;
    protected final EditText inputView;
    protected final LinearLayout buttonBar;

    public ConfirmDialog(Context context) {
        this(context, LinearLayout.HORIZONTAL);
    }

    protected ConfirmDialog(Context context, int buttonOrientation) {
        super(context);
        // Must run before setContentView; it removes the window title, so only the in-card title
        // view can show one.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The inflated root must be a FrameLayout or the cast fails; the card is centred inside
        // it.
        FrameLayout root = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        content.setBackground(bg);
        titleView = text(context, 17, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        messageView = text(context, 15, Color.parseColor("#333333"));
        inputView = new EditText(context);
        // Accepts digits only and stays hidden unless a subclass shows it.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setVisibility(View.GONE);
        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(buttonOrientation);
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputLp.setMargins(dp(20), 0, dp(20), dp(12));
        content.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(inputView, inputLp);
        content.addView(buttonBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        Window window = getWindow();
        // A transparent window background lets the card's rounded corners show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is four fifths of the screen width in pixels with integer truncation, e.g. 1080 ×
        // 4 / 5 = 864.
        window.setLayout(Resources.getSystem().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 20 dp at density 2.625 is 52.5,
        // plus 0.5 gives 53.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Every view made here starts GONE, centred and padded, so callers must make it visible once
     * it has content.
     */
    private static TextView text(Context context, float sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(20), dp(20), dp(20), dp(16));
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * The message slot takes no space until this is called.
     */
    public ConfirmDialog setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setButtons(DialogButton... buttons) {
        return setButtons(Arrays.asList(buttons));
    }

    public ConfirmDialog setButtons(List<DialogButton> buttons) {
        // Clears the existing buttons first; addButtons appends to them instead.
        buttonBar.removeAllViews();
        for (DialogButton button : buttons) {
            addButton(button);
        }
        return this;
    }

    public ConfirmDialog addButtons(DialogButton... buttons) {
        for (DialogButton button : buttons) {
            addButton(button);
        }
        return this;
    }

    public ConfirmDialog addButton(DialogButton button) {
        // Reuses text() for centring and colour, then replaces its padding with 14 dp top and
        // bottom and no side padding.
        TextView view = text(getContext(), 16, button.textColor);
        view.setText(button.text);
        view.setVisibility(View.VISIBLE);
        view.setPadding(0, dp(14), 0, dp(14));
        view.setOnClickListener(v -> {
            // A button that has a listener does not dismiss the dialog; the listener must call
            // dismiss if the dialog should close.
            if (button.listener == null) {
                dismiss();
            } else {
                button.listener.onClick();
            }
        });
        // In a horizontal bar each button gets zero width and weight 1, so n buttons share the row
        // equally; a vertical bar stacks full-width rows.
        boolean row = buttonBar.getOrientation() == LinearLayout.HORIZONTAL;
        buttonBar.addView(view, row ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1) : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }
}
