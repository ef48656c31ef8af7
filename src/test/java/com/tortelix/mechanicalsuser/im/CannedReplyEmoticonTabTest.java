/*
 * Builds a CannedReplyEmoticonTab for an input field and target "driver-7", takes the reply list
 * from the view its pager returns, and taps the row at position 3. The tap must send that row's
 * text as a private message to the target; the message is read as the last entry of RongIM's sent
 * messages.
 */
package com.tortelix.mechanicalsuser.im;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CannedReplyEmoticonTabTest {
    @Test
    public void tappingAReplySendsItAsAPrivateTextToTheTarget() {
        Context context = RuntimeEnvironment.getApplication();
        CannedReplyEmoticonTab tab = new CannedReplyEmoticonTab(new EditText(context), "driver-7");
        ListView list = tab.obtainTabPager(context).findViewById(R.id.lv_emoticon);

        // getView with a null convertView builds the row for position 3, whose text the test
        // expects to be "好的".
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("好的", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        // performItemClick with position 3 and id 3 runs the list's item click listener as a tap
        // would.
        list.performItemClick(row, 3, 3);

        List<Message> sent = RongIM.getInstance().getSentMessages();
        // The newest entry is taken so that messages sent earlier in the same process do not
        // matter.
        Message message = sent.get(sent.size() - 1);
        assertEquals("好的", message.getContent().getContent());
        assertEquals("driver-7", message.getTargetId());
        assertEquals(Conversation.ConversationType.PRIVATE, message.getConversationType());
    }
}
