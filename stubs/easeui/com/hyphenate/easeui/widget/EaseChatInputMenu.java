// Stand-in for the EaseUI kit of the Easemob IM SDK: the input part of a chat screen, built in code: the input bar,
// an emoji panel and the extend menu. Text, emojis and big expressions typed or tapped here go to the
// ChatInputMenuListener.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.Arrays;
import java.util.List;

public class EaseChatInputMenu extends LinearLayout {
    private static final List<EaseEmojicon> DEFAULT_EMOJICONS = Arrays.asList(
            new EaseEmojicon("ee_1", "😊", false), new EaseEmojicon("ee_2", "😂", false),
            new EaseEmojicon("ee_3", "😍", false), new EaseEmojicon("ee_4", "👍", false),
            new EaseEmojicon("ee_5", "🎉", false), new EaseEmojicon("ee_6", "🧧", false),
            new EaseEmojicon("em_big_1", "[恭喜发财]", true), new EaseEmojicon("em_big_2", "[加油]", true));

    protected final EaseChatPrimaryMenu primaryMenu;
    protected final LinearLayout emojiconMenu;
    protected final EaseChatExtendMenu chatExtendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emojiconMenu = new LinearLayout(context);
        emojiconMenu.setVisibility(GONE);
        addView(emojiconMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatExtendMenu = new EaseChatExtendMenu(context);
        chatExtendMenu.setVisibility(GONE);
        addView(chatExtendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wirePrimaryMenu();
    }

    /** Fills the emoji panel; null gives the standard emojis. */
    public void init(List<EaseEmojicon> emojicons) {
        // This stub takes a flat list of emojicons and builds one plain row of text views.
        // EaseUI's init instead takes emojicon groups and shows them in paged grids.
        emojiconMenu.removeAllViews();
        for (final EaseEmojicon emojicon : emojicons == null ? DEFAULT_EMOJICONS : emojicons) {
            TextView view = new TextView(getContext());
            view.setText(emojicon.getName());
            view.setTextSize(emojicon.isBig() ? 14 : 22);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emojicon.isBig()) {
                        if (listener != null) listener.onBigExpressionClicked(emojicon);
                    } else {
                        insertText(emojicon.getName());
                    }
                }
            });
            emojiconMenu.addView(view);
        }
        TextView delete = new TextView(getContext());
        delete.setText("⌫");
        delete.setTextSize(22);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onExpressionDeleteClicked(v);
            }
        });
        emojiconMenu.addView(delete);
    }

    private void wirePrimaryMenu() {
        primaryMenu.sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = primaryMenu.editText.getText().toString();
                primaryMenu.editText.setText("");
                if (listener != null) listener.onSendMessage(content);
            }
        });
        primaryMenu.moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiconMenu.setVisibility(GONE);
                if (!hideExtendContainer()) showExtendMenuContainer();
            }
        });
        primaryMenu.emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chatExtendMenu.setVisibility(GONE);
                emojiconMenu.setVisibility(emojiconMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        primaryMenu.voiceToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                primaryMenu.toggleVoice();
                if (listener != null) listener.onToggleVoice(v);
            }
        });
        primaryMenu.speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        primaryMenu.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                    listener.onTyping(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        chatExtendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        chatExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public EaseChatExtendMenu getExtendMenu() {
        return chatExtendMenu;
    }

    public EditText getEtContent() {
        return primaryMenu.editText;
    }

    public void insertText(String text) {
        EditText editText = primaryMenu.editText;
        int start = Math.max(0, editText.getSelectionStart());
        editText.getText().insert(start, text);
    }

    public void showExtendMenuContainer() {
        chatExtendMenu.setVisibility(VISIBLE);
    }

    public void hideExtendMenuContainer() {
        chatExtendMenu.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
    }

    /** Hides the extend menu if it is shown; true when it was shown. */
    public boolean hideExtendContainer() {
        if (chatExtendMenu.getVisibility() != VISIBLE) return false;
        chatExtendMenu.setVisibility(GONE);
        return true;
    }

    /** Back pressed: closes an open panel first; true when nothing was open and the screen may close. */
    public boolean onBackPressed() {
        if (chatExtendMenu.getVisibility() == VISIBLE || emojiconMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        default boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
            return false;
        }

        default void onTyping(CharSequence s) {
        }

        default void onTyping(CharSequence s, int start, int before, int count) {
        }

        default void onExpressionDeleteClicked(View v) {
        }

        default void onToggleVoice(View v) {
        }

        default void onToggleVideoCall() {
        }

        default void onToggleVoiceCall() {
        }

        default void onToggleExtendClicked() {
        }
    }
}
