/*
 * Adds a tab to the RongIM emoticon panel that lists fixed quick-reply phrases. obtainTabPager
 * inflates a ListView fed by the nested adapter and registers this object as its click listener. A
 * tap sends the chosen phrase at once as a private text message to targetId; it does not place the
 * text in the input field. The adapter and the click handler share the same replies list, so a
 * position maps to the same phrase in both.
 */
package com.tortelix.mechanicalsuser.im;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class CannedReplyEmoticonTab implements AdapterView.OnItemClickListener, IEmoticonTab {
    TextView inputView;
    /**
     * Filled once in the constructor; list positions in the pager index straight into it.
     */
    List<String> replies;
    /**
     * Receiver of every sent reply; the conversation type is always PRIVATE.
     */
    String targetId;
    public CannedReplyEmoticonTab(EditText editText,String targetId) {
        this.inputView = editText;
        this.targetId = targetId;
        //初始化回复内容
        replies = new ArrayList<>();
        replies.add("麻烦您快一点,谢谢");
        replies.add("快到了吗");
        replies.add("请按时来提货");
        replies.add("好的");
        replies.add("货已备好");
        replies.add("您的服务很到位，谢谢您");
        replies.add("记得拍照回单传给我");
        replies.add("记得把保险费支付给我");
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        // Icon shown for this tab in the panel's tab bar.
        return ContextCompat.getDrawable(context, R.mipmap.xiaoxilv_n);
    }

    @Override
    public void onTableSelected(int i) {

    }

    @Override
    public View obtainTabPager(Context context) {
        // A new pager view and adapter are built on each call, each backed by the shared replies
        // list.
        View content = View.inflate(context, R.layout.view_my_emoticon, null);
        ListView lv = (ListView) content.findViewById(R.id.lv_emoticon);
        lv.setAdapter(new CannedReplyAdapter(context,replies));
        lv.setOnItemClickListener(this);
        return content;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position from the ListView selects the phrase directly, since the adapter shows
        // replies in list order.
        TextMessage textMessage = TextMessage.obtain(replies.get(position));

        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);

        // The callback methods are empty, so nothing happens on attach, success or error of the
        // send.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Shows each reply string as one row, reusing row views through a tag-held holder.
     */
    static class CannedReplyAdapter extends BaseAdapter {

        List<String> replies;
        LayoutInflater inflater;
        public CannedReplyAdapter(Context context, List<String> replies) {
            this.replies = replies;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list is treated as empty.
            return replies  == null ? 0:replies.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null for a null or empty list; otherwise the index must be within the list.
            return  replies == null || replies.size() == 0 ? null : replies.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        static class ReplyViewHolder{
            TextView textView;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ReplyViewHolder holder;
            // A recycled row keeps its holder in the tag, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
               holder = new ReplyViewHolder();
                convertView = inflater.inflate(R.layout.item_emoticon, null);
                holder.textView = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            }else{
                holder = (ReplyViewHolder) convertView.getTag();
            }
            holder.textView.setText(replies.get(i));
            return convertView;
        }
    }
}
