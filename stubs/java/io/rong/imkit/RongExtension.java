// Stand-in for RongCloud IMKit's RongExtension (no IM kit here): a real View, the chat input bar,
// holding its input field and the conversation's target id. It attaches to each registered
// extension module and shows the pages of their emoticon tabs under the input field.
package io.rong.imkit;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.emoticon.IEmoticonTab;

public class RongExtension extends LinearLayout {
    private final EditText inputEditText;
    private final String targetId;

    public RongExtension(Context context, String targetId) {
        super(context);
        setOrientation(VERTICAL);
        this.targetId = targetId;
        inputEditText = new EditText(context);
        addView(inputEditText);
        for (DefaultExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            for (IEmoticonTab tab : module.getEmoticonTabs()) {
                // Every tab's pager is added here at once; IMKit builds them only when its
                // emoticon panel opens.
                addView(tab.obtainTabPager(context));
            }
        }
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public String getTargetId() {
        return targetId;
    }
}
