/*
 * LinearLayout subclass that turns a plain-text script into chat-style child views. Each
 * newline-separated line becomes a row mixing text and emoji images when it contains "[", a button
 * when it contains "btn:", or a plain text view otherwise. setData discards and rebuilds all
 * children each time it gets non-empty text. Button presses reach the single listener set through
 * setOnBtnClickListener, read at click time. Only four fixed tag names map to images, and other
 * tags are dropped.
 */
package com.belnelin.ttqw.newcashredenvelope.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

/**
 * @desc function:新人现金红包--仿聊天控件
 */
public class ChatView extends LinearLayout {
    /**
     * Kept so setData and createEmojiView can create child views after construction.
     */
    private final Context context;

    private final int textColor = Color.parseColor("#222222");
    /**
     * Passed to TextView.setTextSize(float), which reads the value in sp.
     */
    private float textSize = 14;

    private final int btnTextColor = Color.parseColor("#FFFFFF");
    /**
     * Also interpreted as sp when handed to setTextSize.
     */
    private int btnTextSize = 13;

    /**
     * Single listener; while null, button clicks do nothing.
     */
    private ButtonClickListener btnClickListener;

    public ChatView(Context context) {
        super(context);
        this.context = context;
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setOnBtnClickListener(ButtonClickListener listener) {
        btnClickListener = listener;
    }

    /**
     * 设置数据源
     * eg:
     * <p>
     * 亲亲[亲亲]，你半个任务都没做[汗]，<p>
     * 不可能四个任务都没[号]，<p>
     * 肯定是没做完[叹气]<p>
     * 所以看看，[书]<p>
     * <p>
     * 这样对应解析就行
     */
    public void setData(String data) {
        // Any exception while parsing is printed and swallowed; rows added before it stay, and
        // later lines are skipped.
        try {
            if (StringUtils.isNotEmpty(data)) {
                // Old children are cleared only for non-empty input, so null or "" leaves the
                // previous content on screen.
                removeAllViews();
                String[] lines = data.split("\n");
                // A string made only of newlines splits into zero elements, e.g. "\n" gives length
                // 0, so nothing is added.
                if (lines.length > 0) {
                    for (int k = 0; k < lines.length; k++) {
                        // The bracket test runs first, so a line containing both "[" and "btn:"
                        // becomes a text row, not a button.
                        if (lines[k].contains("[")) {
                            LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setOrientation(HORIZONTAL);
                            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

                            // Example: "亲亲[亲亲]，你好[汗]" splits into "亲亲", "亲亲]，你好" and "汗]". The
                            // first piece is plain text. The second gives the tag 亲亲 plus "，你好".
                            // The third gives the unknown tag 汗, which adds nothing. A leading "["
                            // yields an empty first piece and so an empty TextView.
                            String[] pieces = lines[k].split("\\[");
                            for (int i = 0; i < pieces.length; i++) {
                                if (pieces[i].contains("]")) {
                                    // Only parts 0 and 1 are used. For "a]b]c" the text "c" is
                                    // dropped, and "汗]" splits to just "汗", since trailing empty
                                    // strings are removed.
                                    String[] tagAndText = pieces[i].split("]");
                                    String emojiTag = tagAndText[0];

                                    // Each call builds a fresh ImageView, so the view tested here
                                    // is not the one added. Unknown tags return null and add no
                                    // image.
                                    if (createEmojiView(emojiTag) != null) {
                                        linearLayout.addView(createEmojiView(emojiTag));
                                    }

                                    if (tagAndText.length > 1) {
                                        TextView textView = new TextView(context);
                                        textView.setText(tagAndText[1]);
                                        textView.setTextSize(textSize);
                                        textView.setTextColor(textColor);
                                        linearLayout.addView(textView);
                                    }
                                } else {
                                    TextView textView = new TextView(context);
                                    textView.setText(pieces[i]);
                                    textView.setTextSize(textSize);
                                    textView.setTextColor(textColor);
                                    linearLayout.addView(textView);
                                }
                            }

                            // The row is attached only after all its pieces are built.
                            addView(linearLayout);
                        } else if (lines[k].contains("btn:")) {
                            NoDoubleClickTextView button = new NoDoubleClickTextView(context);
                            // Only the text after the first "btn:" is used, and text before it is
                            // dropped. If nothing follows the marker, split returns fewer than two
                            // parts, index 1 throws, and the catch above ends parsing.
                            button.setText(lines[k].split("btn:")[1]);
                            button.setTextColor(btnTextColor);
                            button.setTextSize(btnTextSize);
                            button.setGravity(Gravity.CENTER);
                            button.setBackground(context.getResources().getDrawable(R.drawable.shape_fda470_f55251_r20));
                            // Routing through onButtonClicked means a listener set or replaced
                            // after setData still receives the click.
                            button.setOnClickListener(this::onButtonClicked);

                            // LayoutParams margins are raw pixels, not dp.
                            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params.topMargin = 28;
                            params.bottomMargin = 28;
                            params.rightMargin = 40;

                            addView(button, params);
                        } else {
                            TextView textView = new TextView(context);
                            textView.setText(lines[k]);
                            textView.setTextSize(textSize);
                            textView.setTextColor(textColor);
                            addView(textView);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even for empty input or after a caught exception.
        invalidate();
    }

    private void onButtonClicked(View view) {
        if (btnClickListener != null) {
            btnClickListener.onBtnClick();
        }
    }

    /**
     * Matches the exact tag text, so surrounding spaces or an empty tag fall to default and return
     * null.
     */
    private ImageView createEmojiView(String emoji) {
        switch (emoji) {
            case "亲亲": {//亲亲
                ImageView emojiView = new ImageView(context);
                emojiView.setImageResource(R.mipmap.ic_new_emoji_one);
                return emojiView;
            }
            case "酷酷": {//酷酷
                ImageView emojiView = new ImageView(context);
                emojiView.setImageResource(R.mipmap.ic_new_emoji_two);
                return emojiView;
            }
            case "心动": {//心动
                ImageView emojiView = new ImageView(context);
                emojiView.setImageResource(R.mipmap.ic_new_emoji_three);
                return emojiView;
            }
            case "耶耶": {//耶耶
                ImageView emojiView = new ImageView(context);
                emojiView.setImageResource(R.mipmap.ic_new_emoji_four);
                return emojiView;
            }
            default:
                return null;
        }
    }

    /**
     * Implemented by the host to react to the scripted button.
     */
    public interface ButtonClickListener {
        void onBtnClick();
    }
}
