/*
 * Shows a single push message. start packs the raw message body and a time string into the intent;
 * initData reads them back, parses the body with PushMessageHelper.parsePayload, and uses the
 * payload's content both as the title and as the message text. The time string is shown as given,
 * and the title bar uses white text and a white back icon over the status bar color from
 * getStatusBarColor.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.jpush.msg.PushMessageHelper;
import com.tortelix.mechanicalsuser.jpush.msg.bean.PushPayload;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

public class MessageDetailActivity extends AbsLifecycleActivity {


    @BindView(R.id.msg_time)
    TextView msgTime;
    @BindView(R.id.message_content)
    TextView messageContent;

    private String messageBody;
    private String msgTimeText;
    private PushPayload message;


    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        // With no intent both strings stay null, and parsePayload is then called with null.
        if (getIntent() != null) {
            messageBody = getIntent().getStringExtra("msgBody");
            msgTimeText = getIntent().getStringExtra("msg_time");
        }
        message = PushMessageHelper.parsePayload(messageBody);
        // If parsing gives null, title and content stay unset while the time is still shown.
        if (message != null) {
            String title = message.getContent();
            setTitleText(ClickUtil.nullToEmpty(title));
            setTextView(messageContent, ClickUtil.nullToEmpty(title));
        }
        setTextView(msgTime, msgTimeText);
        setTitleTextColor(getResources().getColor(R.color.white));
        setLeftImage(R.mipmap.back_white);
    }


    /**
     * The extra keys here must match the ones initData reads, or the detail screen gets nulls.
     */
    public static void start(Context context, String messageBody, String msgTimeText) {
        Intent i = new Intent(context, MessageDetailActivity.class);
        i.putExtra("msgBody", messageBody);
        i.putExtra("msg_time", msgTimeText);
        context.startActivity(i);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(context, R.color.color_3C4161);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
