/*
 * Opens DriverListActivity for order 55 with one driver in the reply from ScreenRule, taps that
 * row's chat icon and follows the started intent into ConversationActivity. The intent's data must
 * carry the driver's ownerUserId as targetId and the screen's title must show ownerName. A canned
 * reply tapped in the chat must then go to that id. A second test resolves the conversation list
 * URI through the manifest and checks that ConversationListActivity hosts a
 * ConversationListFragment.
 */
package com.tortelix.mechanicalsuser.im;

import com.tortelix.mechanicalsuser.JobScreens;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;
import com.tortelix.mechanicalsuser.core.view.activity.order.DriverListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver list's chat button opens the chat with that driver through the RongIM stand-in,
 * where the canned replies that App registers send to that driver.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    /**
     * ScreenRule serves the replies given by answerData and records request bodies that sent
     * returns as JSON.
     */
    @Rule
    public ScreenRule screen = new ScreenRule();

    @Test
    public void theDriverListsChatButtonOpensTheChatWithTheDriverWhereACannedReplyGoesToHim() throws Exception {
        // The one driver has ownerUserId 1024, which later has to come back as the chat's
        // targetId.
        screen.answerData("order/jxcProjectOrder/getAllAcceptMachine", "{\"queryResult\":"
                + "[{\"ownerUserId\":1024,\"ownerName\":\"张师傅\",\"machineCardNo\":\"鄂A12345\"}]}");
        DriverListActivity list = Robolectric.buildActivity(DriverListActivity.class,
                new Intent().putExtra("orderId", 55L)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Rows appear only after the reply is handled, so the test waits until a row's msg_img
        // exists before touching it.
        JobScreens.await(() -> recycler.findViewById(R.id.msg_img) != null);
        // The request body's "id" must be the orderId extra, 55.
        assertEquals(55, screen.sent("/order/jxcProjectOrder/getAllAcceptMachine").get("id").getAsInt());

        recycler.findViewById(R.id.msg_img).performClick();

        // The shadow hands back the intent that was started without launching anything, so the
        // test builds ConversationActivity from that intent itself.
        Intent chat = shadowOf(list).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest maps this intent to
        // ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), chat.resolveActivity(
                RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("1024", chat.getData().getQueryParameter("targetId"));
        // The title view's id comes from the trecyclerview.com.mvvm R class, not from the app's
        // own R.
        assertEquals("张师傅", ((TextView) conversation.findViewById(trecyclerview.com.mvvm.R.id.tv_base_title)).getText().toString());

        ListView replies = conversation.findViewById(R.id.lv_emoticon);
        // The input bar holds its field and one page of canned replies (App registers one module).
        assertEquals(2, ((ViewGroup) replies.getParent().getParent()).getChildCount());
        // Position 3 is "好的" here as well, matching CannedReplyEmoticonTabTest.
        replies.performItemClick(replies.getAdapter().getView(3, null, replies), 3, 3);
        List<Message> sent = RongIM.getInstance().getSentMessages();
        assertEquals("好的", sent.get(sent.size() - 1).getContent().getContent());
        assertEquals("1024", sent.get(sent.size() - 1).getTargetId());
    }

    @Test
    public void theConversationListUriOpensTheListScreen() {
        // Only an action and a URI are given, so reaching ConversationListActivity depends on the
        // manifest's intent filter for this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.tortelix.mechanicalsuser/conversationlist"));
        assertEquals(ConversationListActivity.class.getName(), intent.resolveActivity(
                RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class, intent).setup().get();
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.conversationlist) instanceof ConversationListFragment);
    }
}
