/*
 * Shows a result message and an optional hint, passed in the intent extras "result" and "hint".
 * startWithResult and startWithResultAndHint build those extras, and initData reads them once.
 * onNewIntent only calls super and logs, so an intent delivered to an existing instance does not
 * change the text shown.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.lorvinix.base.AbsLifecycleActivity;

public class FeedBackResultActivity extends AbsLifecycleActivity {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.content_hint)
    TextView content_hint;

    private String resultText;
    private String hintText;

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        Log.e("devuser", "FeedBackResultActivity");
        if (getIntent() != null) {
            resultText = getIntent().getStringExtra("result");
            // A missing "result" extra gives null, which TextView shows as empty.
            content.setText(resultText);
            hintText = getIntent().getStringExtra("hint");
            // A null or empty hint, as when the screen is started through startWithResult, leaves
            // content_hint with its layout visibility.
            if (!TextUtils.isEmpty(hintText)){
                content_hint.setVisibility(View.VISIBLE);
            content_hint.setText(hintText);}
        }
    }

    public static void startWithResult(Context context, String content) {
        Intent intent = new Intent(context, FeedBackResultActivity.class);
        intent.putExtra("result", content);
        context.startActivity(intent);
    }
    /**
     * Both starters use the same extra keys that initData reads. Renaming a key in one place
     * breaks the other.
     */
    public static void startWithResultAndHint(Context context, String content,String hintText) {
        Intent intent = new Intent(context, FeedBackResultActivity.class);
        intent.putExtra("result", content);
        intent.putExtra("hint", hintText);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("devuser", "onNewIntent");
      }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_result;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }
}
