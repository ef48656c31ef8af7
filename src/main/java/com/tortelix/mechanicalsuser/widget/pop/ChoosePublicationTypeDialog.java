package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;
import com.tortelix.mechanicalsuser.core.data.bean.ChoosePublicationTypeBean;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.PublicationTypeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.adapter.PublicationDetailsChilrenAdapter;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;

import java.util.ArrayList;

/**
 * @Explain: 选择发布类型弹窗
 **/

public class ChoosePublicationTypeDialog extends BaseDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.delete_rl)
    RelativeLayout deleteRl;
    private Context context;
    private ArrayList<ChoosePublicationTypeBean> typeList;
    /**
     * Each array index becomes the type sent to PublicationTypeActivity, so reordering names
     * changes which type a label opens.
     */
    String[] typeNames ={"机械出租","机械求租","机械出售","机械求购","资源出售","资源求购"};

    /**
     * Keeps the context to build the grid, adapter and launch intent. The dialog shows itself at
     * once.
     */
    public ChoosePublicationTypeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        show();
    }

    @Override
    protected void initView() {
        loadTypes();
    }

    private void loadTypes() {
        typeList = new ArrayList<>();
        // The bound of 6 must match the length of typeNames. A larger bound throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            ChoosePublicationTypeBean typeBean = new ChoosePublicationTypeBean();
            typeBean.setType(i);
            typeBean.setName(typeNames[i]);
            typeList.add(typeBean);
        }
        // Three columns, so the six types fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        PublicationDetailsChilrenAdapter adapter = new PublicationDetailsChilrenAdapter(context, typeList);
        recyclerView.setAdapter(adapter);
        // Passes the tapped type under the "type" extra, then closes the dialog after starting the
        // activity.
        adapter.setOnItemClickListener((v, position, id) -> {
            Intent intent = new Intent(context, PublicationTypeActivity.class);
            intent.putExtra("type", typeList.get(position).getType());
            ActivityNavigator.launchIntent(context, intent);
            dismiss();
        });
    }

    @OnClick(R.id.delete_rl)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_publication_type;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean hasWindowAnimation() {
        return true;
    }
}
