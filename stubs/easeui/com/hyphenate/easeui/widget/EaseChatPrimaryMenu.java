// Stand-in for the EaseUI kit of the Easemob IM SDK: the input bar, built in code: voice/keyboard toggle, text box
// (or the hold-to-talk button), emoji button, "+" for the extend menu and the send button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {
    final Button voiceToggle;
    final EditText editText;
    final Button speakButton;
    final Button emojiButton;
    final Button moreButton;
    final Button sendButton;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        voiceToggle = button("🎤");
        editText = new EditText(context);
        editText.setId(com.hyphenate.easeui.R.id.et_sendmessage);
        editText.setMaxLines(4);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speakButton = new Button(context);
        speakButton.setText("按住 说话");
        speakButton.setVisibility(GONE);
        addView(speakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        emojiButton = button("☺");
        moreButton = button("+");
        // The send button is always shown here. EaseUI's bar swaps it with the "+" button as the
        // text box fills and empties.
        sendButton = button("发送");
        sendButton.setId(com.hyphenate.easeui.R.id.btn_send);
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setId(View.generateViewId());
        // wrap the symbol, not a Button's minimum width, so the text box takes the bar's free width
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public EditText getEditText() {
        return editText;
    }

    /** Switches between the text box and the hold-to-talk button. */
    void toggleVoice() {
        boolean voice = speakButton.getVisibility() != VISIBLE;
        speakButton.setVisibility(voice ? VISIBLE : GONE);
        editText.setVisibility(voice ? GONE : VISIBLE);
        voiceToggle.setText(voice ? "⌨" : "🎤");
    }
}
