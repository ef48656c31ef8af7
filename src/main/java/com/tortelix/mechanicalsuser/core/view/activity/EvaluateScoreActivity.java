/*
 * Lets the user give a star score, optional hot-word tags and up to 500 characters of text for the
 * target identified by mechanicalId. The no-argument initData reads the intent extras, pairs five
 * flags with five tag views, sets the defaults and requests the hot words. loadFireWords fills in
 * and shows as many tag views as words arrive, and each tag click toggles its flag and rebuilds
 * fireWordsText. submitEvaluation sends the content, score, tags, orderId and mechanicalId through
 * CommonModel's API, then posts Message2 code 1085 and closes.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.QueryScoreFireWordBean;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.RatingBarView;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import rx.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class EvaluateScoreActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.rating_bar)
    RatingBarView ratingBar;
    @BindView(R.id.score_desc_tv1)
    TextView scoreDescTv1;
    @BindView(R.id.score_desc_tv2)
    TextView scoreDescTv2;
    @BindView(R.id.score_desc_tv3)
    TextView scoreDescTv3;
    @BindView(R.id.score_desc_tv4)
    TextView scoreDescTv4;
    @BindView(R.id.score_desc_tv5)
    TextView scoreDescTv5;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.content_length)
    TextView contentLength;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.desc_list_ll1)
    LinearLayout descListLl1;
    @BindView(R.id.desc_list_ll2)
    LinearLayout descListLl2;

    /**
     * Parallel to descViews and fireWords: flag i tells whether tag i is selected. The array is
     * filled from the five booleans below, which are copied by value, so later toggles change only
     * the array.
     */
    boolean[] selectedFlags;
    TextView[] descViews;
    boolean selectedOne, selectedThree, selectedFour, selectedFive;
    /**
     * selectedTwo starts true and initData toggles index 1 once, so the second tag begins
     * unselected: the flag becomes false and styleDescView receives unselected=true.
     */
    boolean selectedTwo = true;
    private String mechanicalId;
    private String orderId;
    int type;
    int tagId;
    /**
     * Starts at 5 to match ratingBar.setRating(5,false); each rating change replaces it.
     */
    int score = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_score;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        ViewHelper.setupTitleBar(this, titleLayout, "评价", true);
    }

    /**
     * Reads the extras, with type defaulting to -1 and tagId to 0 when absent. It uses the bound
     * views, so it must run after binding.
     */
    protected void initData() {
        type = getIntent().getIntExtra("type", -1);
        tagId = getIntent().getIntExtra("tagId", 0);
        mechanicalId = getIntent().getStringExtra("mechanicalId");
        orderId = getIntent().getStringExtra("orderId");
        selectedFlags = new boolean[]{selectedOne, selectedTwo, selectedThree, selectedFour, selectedFive};
        descViews = new TextView[]{scoreDescTv1, scoreDescTv2, scoreDescTv3, scoreDescTv4, scoreDescTv5};
        for (int i = 0; i < descViews.length; i++) {
            bindDescClick(i);
        }
        // Both tag rows stay hidden until hot words arrive.
        setViewVisible(descListLl1,false);
        setViewVisible(descListLl2,false);
        ratingBar.setRating(5,false);
        EditTextUtils.bindCounter(contentEdit, contentLength, 500);
        toggleSelection(1);
        ratingBar.setOnRatingListener((view, rating) -> {
            score = rating;
        });
        loadFireWords();
    }

    /**
     * Takes i as a parameter so each lambda captures its own index. After a toggle, the text is
     * rebuilt from scratch in index order over the first min(fireWords.size(), 5) entries: with
     * words [a,b,c] and flags [true,false,true] it becomes "a,c". Before the words load,
     * fireWordsText is left as it was.
     */
    private void bindDescClick(int i) {
        descViews[i].setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            toggleSelection(i);
            if (fireWords != null && fireWords.size() > 0) {
                fireWordsText = "";
                for (int j = 0; j < fireWords.size() && j < selectedFlags.length; j++) {
                    if (selectedFlags[j]) {
                        if (TextUtils.isEmpty(fireWordsText)) {
                            fireWordsText = fireWords.get(j);
                        } else {
                            fireWordsText += "," + fireWords.get(j);
                        }
                    }
                }
            }
            ViewHelper.logTest("fireWords", fireWordsText);
        });
    }

    @OnClick(R.id.submit_tv) public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.submit_tv:
                submitEvaluation();
                break;
        }
    }

    /**
     * Flips the flag, then styles the view with unselected set to the negated flag, so a true flag
     * gets the orange selected look.
     */
    private void toggleSelection(int i) {
        selectedFlags[i] = !selectedFlags[i];
        styleDescView(descViews[i], !selectedFlags[i]);
    }

    /**
     * 设置描述按钮样式
     */
    private void styleDescView(TextView descView, boolean unselected) {
        int bgId = unselected ? R.drawable.shape_white_14_line_gray_2 : R.drawable.shape_brown_14_line_orange_2;
        descView.setTextColor(getColorValue(unselected ? R.color.color_999999 : R.color.color_F96A0E_100));
        descView.setBackgroundResource(bgId);
    }

    /**
     * 提交评价
     */
    private void submitEvaluation() {
        // fireWordsText stays empty unless a tag was clicked after the words loaded. scoreType is
        // always 1, and the score is sent as a string.
        String content = EditTextUtils.getTrimmedText(contentEdit);
        String score1 = score + "";
        ViewHelper.logTest("fireWords", fireWordsText);
        HashMap<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("score", score1);
        param.put("scoreType", 1);
        param.put("fireWords", fireWordsText);
        param.put("orderId", orderId);
        param.put("targetId", mechanicalId);
        Observable call = viewModel.getApiService().addScore(AppState.getToken(), param);
        showLoading();
        // Only a success callback is given; on success it posts code 1085 and finishes.
        viewModel.postRequest(call, (SingleCallback<RequestResultBean>) bean -> {
            //成功
            EventBus.getDefault().post(new Message2(1085));
            finish();
        });
    }

    /**
     * Null until loadFireWords succeeds; entry i matches descViews[i] and selectedFlags[i].
     */
    private List<String> fireWords;
    private String fireWordsText = "";

    /**
     * 获取评价热词
     */
    private void loadFireWords() {
        showLoading();
        Observable call = viewModel.getApiService().queryScoreFireWords(AppState.getToken());
        viewModel.postRequest(call, (SingleCallback<QueryScoreFireWordBean>) bean -> {
            // A null bean or an empty list leaves both tag rows hidden.
            if (bean == null) {
                return;
            }
            fireWords = bean.getData();
            if (fireWords == null || fireWords.size() <= 0) {
                return;
            }
            //内容条目数
            int len = fireWords.size();
            //控制热词区域显示
            setViewVisible(descListLl1,true);
            // The second row appears only when there are more than three words. With 4 words,
            // views 0 to 3 are shown and view 4 is hidden. Words past the fifth are never
            // displayed.
            setViewVisible(descListLl2,len > 3);
            for (int i = 0; i < 5; i++) {
                boolean needShow;
                //控制每个条目显示
                if (i < len) {
                    needShow = true;
                } else {
                    needShow = false;
                }
                if (needShow) {
                    setTextView(descViews[i], fireWords.get(i));
                }
                setViewVisible(descViews[i], needShow);
            }
        });

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
