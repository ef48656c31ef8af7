/*
 * Small menu popup with three text actions, each hidden when its constructor flag is false. The
 * stop action is also hidden whenever AppState.currentRole equals AppState.noStopType, whatever
 * applyStop says. A tap reports a fixed code to the listener (0 for pre-finish, 1 for apply stop,
 * 2 for loading record) and then closes the popup. The constructor does not show the popup, so the
 * caller must position and show it.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;

public class OrderMorePopWindow extends PopupWindow {
    Context context;
    OnMoreActionListener listener;
    View contentView;
    private boolean showPreFinish=true;
    private boolean showApplyStop=true;
    private boolean showLoadingRecord=true;

    public OrderMorePopWindow(Context context, OnMoreActionListener listener, boolean preFinish, boolean applyStop, boolean showLoadingRecord) {
        super(context);
        this.context = context;
        this.listener = listener;
        showApplyStop = applyStop;
        showPreFinish = preFinish;
        this.showLoadingRecord = showLoadingRecord;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_order_more_layout, null);
        TextView preFinishBtn = contentView.findViewById(R.id.pop_pre_finish_btn);
        TextView applyStop = contentView.findViewById(R.id.pop_apply_stop);
        TextView tvLoadingRecord = contentView.findViewById(R.id.pop_loading_record);
        setFocusable(true);

        if (!showPreFinish) {
            preFinishBtn.setVisibility(View.GONE);
        }
        if (!showApplyStop) {
            applyStop.setVisibility(View.GONE);
        }
        if (!showLoadingRecord){
            tvLoadingRecord.setVisibility(View.GONE);
        }

        // This check runs after the flag checks, so the role can only hide the stop action, never
        // bring it back.
        if (AppState.currentRole == AppState.noStopType) {
            applyStop.setVisibility(View.GONE);
        }
        preFinishBtn.setOnClickListener(v -> {
            // The listener is called before dismissal, so it runs while the popup is still on
            // screen.
            listener.onAction(0);
            dismissPopup();
        });
        applyStop.setOnClickListener(v -> {
            listener.onAction(1);
            dismissPopup();
        });
        tvLoadingRecord.setOnClickListener(v -> {
            listener.onAction(2);
            dismissPopup();
        });
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The isShowing guard in dismissPopup keeps this listener from calling dismiss again on a
        // popup that is already closed. Both the tap path and the dismiss path null contentView.
        setOnDismissListener(() -> dismissPopup());
        setOutsideTouchable(true);
    }

    private void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
        contentView = null;
    }

    public interface OnMoreActionListener {
        void onAction(int actionType);
    }
}
