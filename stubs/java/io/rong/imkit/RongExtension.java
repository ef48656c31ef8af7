// Stand-in for RongCloud IMKit's RongExtension (no IM kit here): a real View, the chat input bar,
// holding its input field and the conversation's target id.
package io.rong.imkit;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    private final EditText inputEditText;
    private final String targetId;

    public RongExtension(Context context, String targetId) {
        super(context);
        this.targetId = targetId;
        inputEditText = new EditText(context);
        addView(inputEditText);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public String getTargetId() {
        return targetId;
    }
}
