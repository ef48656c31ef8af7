/*
 * Loading dialog that shows an AVLoadingIndicatorView with a default indicator and a line of text,
 * and puts itself on screen while it is being constructed. The constructor looks up its views,
 * shows the window, then installs the indicator and the default text. showDialog differs from the
 * base version in its background drawable and in a dismiss listener that releases the ButterKnife
 * bindings.
 */
package com.lorvinix.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvinix.loading.AVLoadingIndicatorView;
import com.lorvinix.loading.indicator.DefaultIndicator;

import trecyclerview.com.mvvm.R;

public class CircleLoadingDialog extends BaseDialog {

    AVLoadingIndicatorView indicatorView;
    TextView descText;
    public CircleLoadingDialog(Context context) {
        super(context, R.layout.dialog_loading_circle);
        // Looked up by id and held in plain fields, so these references are not cleared when
        // unbindViews runs.
        indicatorView = (AVLoadingIndicatorView)contentView.findViewById(R.id.avi);
        descText = (TextView)contentView.findViewById(R.id.desc_tv);
        showDialog();
        initIndicator();
    }

    private DefaultIndicator indicator;

    public void initIndicator() {
        // The indicator is created once and reused, so repeated calls keep the same instance.
        if (indicator == null){
            indicator = new DefaultIndicator();
        }
        if(indicatorView != null){
            indicatorView.setIndicator(indicator);
        }
        descText.setText("玩命加载中");
    }

    public void setDescText(String text){
        if(descText != null){
            descText.setText(text);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void showDialog() {
        show();
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        dialogParams.width = getScreenWidth(context) * 2 / 3;
        getWindow().setAttributes(dialogParams);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.loading_bg));
        // setOnDismissListener replaces any earlier listener, so calling showDialog again does not
        // stack listeners.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                unbindViews();
            }
        });
    }
}
