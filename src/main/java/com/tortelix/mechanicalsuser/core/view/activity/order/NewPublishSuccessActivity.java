/*
 * Shows a confirmation screen after something has been published and offers two follow-up buttons
 * whose text and action depend on the intent's "type" extra. Type 0 is a published order: the
 * buttons lead to the order list or simply close the screen. Type 1 is a published trading
 * listing: the buttons open the listing's detail page as its owner or start another publication of
 * the same kind. Intent extras are read once in initData and kept in fields that the click
 * handlers read later. Every button path ends by finishing this screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.PublishBuyMechanicalActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

public class NewPublishSuccessActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.my_order_tv)
    TextView myOrderTv;
    @BindView(R.id.back_home_tv)
    TextView backHomeTv;

    /**
     * Selects both the message in messages and the button label set; it must be 0 or 1, since it
     * indexes a two-element array.
     */
    int type = 0;
    int isReleaseAgain = 0;
    String[] messages = {
         "您的订单已经发布成功，\n请随时关注车辆的进出情况！",
          "您的**信息已发布发布成功，请\n注意关注！"
       };
    String[] actionLabels={"我的订单","返回泥头车首页"};
    String[] detailLabels={"查看详情","继续发布"};
    /**
     * Replaced in readIntentExtras by the "id" extra, which is the value passed on to the detail
     * screen.
     */
    private String mechanicalId="5";

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_success_new;
    }

    String[] tradeTypeLabels={"求购","出售","求租","出租","买配件","卖配件"};
    /**
     * Index into tradeTypeLabels; for example 3 picks the fourth label, which is substituted into
     * the type 1 message.
     */
    int publishType;//0 1 2 3 4 5
    int sourceId;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        ViewHelper.setupTitleBar(this, titleLayout, "发布成功", true);
        initTitleBar();
        readIntentExtras();
    }

    private void readIntentExtras() {
        mechanicalId=getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        sourceId=getIntent().getIntExtra("sourceId",0);
        publishType=getIntent().getIntExtra("publishType",0);
        name=getIntent().getStringExtra("name");
        isReleaseAgain=getIntent().getIntExtra("isReleaseAgain",0);
        // Only the type 1 message contains the "**" placeholder. For publishType 0 to 5 it becomes
        // the matching trade label, and any other value removes the placeholder instead of
        // indexing out of range.
        String labelStr =  messages[type];
        if(type==1){
            if(publishType>=0&&publishType<=5){
             labelStr= labelStr.replace("**",tradeTypeLabels[publishType]);
            }else{
                labelStr= labelStr.replace("**","");
            }
        }
        setTextView(descTv,labelStr);
        // Any other type leaves the buttons with the text from the layout.
        switch (type) {
            case 0:
                setButtonTexts(actionLabels);
                break;
            case 1:
                setButtonTexts(detailLabels);
                break;
            default:
                break;
        }

    }

    /**
     * Expects at least two labels: the first goes to the left button (my_order_tv) and the second
     * to the right button (back_home_tv).
     */
    private void setButtonTexts(String[] buttons) {
        setTextView(myOrderTv, buttons[0]);
        setTextView(backHomeTv, buttons[1]);
    }
    private String name;
    @OnClick({R.id.back_home_tv, R.id.my_order_tv})
    public void onClick(View view) {
        // Taps that ClickUtil reports as too fast are dropped, so a double tap cannot start two
        // activities.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_home_tv:
                openHomeOrPublish();
                break;
            case R.id.my_order_tv:
                openOrderOrDetail();
                break;
            default:
                break;
        }
    }

    private void openOrderOrDetail() {
        switch (type) {
            case 0:
                // When isReleaseAgain is 1, the order list is not opened and the screen just
                // closes.
                if(isReleaseAgain!=1){
                    startActivity2(OrderActivity.class);
                }
                break;
            case 1:
                Intent detailIntent = new Intent(context, MechanicalTradingDetailActivity.class);
                detailIntent.putExtra("id",mechanicalId);
                // Tells the detail screen that the current user owns this listing.
                detailIntent.putExtra("isOwner",true);
                startActivity(detailIntent);
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * For type 1 the publish screen is reopened with the same publishType, sourceId and name, so
     * the user can post another listing of the same kind. For other types the button only closes
     * this screen.
     */
    private void openHomeOrPublish() {
        switch (type) {
            case 1:
                Intent publishIntent = new Intent(context, PublishBuyMechanicalActivity.class);
                publishIntent.putExtra("type",publishType);
                publishIntent.putExtra("sourceId",sourceId);
                publishIntent.putExtra("name",name);
                startActivity(publishIntent);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
