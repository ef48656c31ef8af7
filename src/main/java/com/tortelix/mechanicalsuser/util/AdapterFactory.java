/*
 * Builds the MultiTypeAdapter objects for the app's RecyclerView lists through one shared factory
 * object that getInstance returns. Each create method starts a fresh MultiTypeAdapter.Builder,
 * binds a single bean class to one item holder, and then passes the builder to a finisher method.
 * The finisher binds the header and/or footer view types and calls build(). A holder either comes
 * from the caller, who then keeps a reference to it, or is built here from the context plus any
 * extra argument. Apart from its own instance the factory holds no state, so every call returns a
 * new adapter and no two lists share one.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.content.Context;

import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordListBean;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CreditPointData;
import com.tortelix.mechanicalsuser.core.data.bean.DriverInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.core.data.bean.FindMsgBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetAbnormalRouteBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeBottomItemBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.mechanicalsuser.core.data.bean.MachineInfor;
import com.tortelix.mechanicalsuser.core.data.bean.MsgTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.MyCollectionBean;
import com.tortelix.mechanicalsuser.core.data.bean.MyInvoiceBean;
import com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.OrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDebriefingBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProvideCouponInfor;
import com.tortelix.mechanicalsuser.core.data.bean.RunInMachineBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScanningRecordListBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScheduleListBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchStoreItemBean;
import com.tortelix.mechanicalsuser.core.data.bean.SoilTickerListBean;
import com.tortelix.mechanicalsuser.core.data.bean.TrackListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ManagerListInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ProjectListInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.mechanicalsuser.core.view.activity.order.holder.RunlnMachineListHolder;
import com.tortelix.mechanicalsuser.core.view.activity.order.holder.SurchargeListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder.MoreAbsorptionListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder.MyAbsorptionFieldListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder.SoildTickerHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.BankCardAdapter;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.SelectBankCardHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.TransactionDetailItemHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.AbnormalPendingPaymentHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.AdminHomeListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.DriverManagerListerHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.HomeItemHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.HomeListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.ProvideRecordHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.ScanningRecordItemHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.ScheduleListerHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.WaitProvideCouponHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.manager.adapter.ManagerAdapter;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder.MarketplaceSellHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder.MarketplaceWantedHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.message.holder.CreditPointsItemHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.message.holder.MsgTypeHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.message.holder.OrderMsgHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.message.holder.SysMessageItemHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.ApplicationRecordListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.ExceptionOrderCountHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.ExceptionOrderHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.GivenVouchersOrderHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.MachineListAdapter;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.OrderStatusListAdapter;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.OrderListAdapter;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.TraceOrderDetailHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.UnPayListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.ChooseProjectListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.NewProjectListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.ProjectDebriefingHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.ProjectListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.receipt.holder.MyInvoiceListHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.holder.MyCollectHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.holder.SoldOutHolder;
import com.tortelix.mechanicalsuser.greendao.entity.JpushMsgItemDbBean;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.view.HeaderViewHolder;

/**
 * The finishers are public and accept any Builder. A caller can therefore bind several item types
 * on its own Builder and then close the chain with one of them instead of using a create method.
 */
public class AdapterFactory {

    /**
     * Set lazily by getInstance and never cleared, so once created it lasts for the rest of the
     * process.
     */
    private static AdapterFactory instance;

    public static AdapterFactory getInstance(){
        // The first null check runs without the lock, so calls made after the instance exists skip
        // synchronization.
        if (instance == null) {
            synchronized (AdapterFactory.class) {
                // The check is repeated inside the lock. A thread that waited while another thread
                // created the instance finds it set here and does not construct a second one.
                if (instance == null) {
                    instance = new AdapterFactory();
                }
            }
        }
        // Every caller gets the same factory object, but the adapters it produces are always new.
        return instance;
    }

    // 创建新的订单adapter
    public MultiTypeAdapter createNewOrderAdapter(Context context, OrderStatusListAdapter holder) {
        MultiTypeAdapter adapter;
        // Binds order rows to the caller's OrderStatusListAdapter. createOrderListAdapter and
        // createAdminHomeAdapter bind this same QueryResultBean class to other holders, so the
        // holder passed in decides how the same order data is displayed.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(NewOrderInfor.DataBean.QueryResultBean.class, holder);
        // The standard finisher binds HeaderVo and then FootVo after the item type and calls
        // build(). The returned adapter is therefore complete and needs no further registration.
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    // 创建订单列表adapter
    public MultiTypeAdapter createOrderListAdapter(Context context, OrderListAdapter holder) {
        MultiTypeAdapter adapter;
        // Uses the same bean class as createNewOrderAdapter but pairs it with an OrderListAdapter
        // holder. Because the caller supplies the holder, the screen still holds a reference to it
        // after the adapter is built.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(NewOrderInfor.DataBean.QueryResultBean.class, holder);
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    // 创建消息列表adapter
    public MultiTypeAdapter createSysMessageAdapter(Context context) {
        MultiTypeAdapter adapter;
        // System message rows are JpushMsgItemDbBean entities from the greendao entity package.
        // Their holder is constructed here, so the caller never gets a direct handle on it.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(JpushMsgItemDbBean.class, new SysMessageItemHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    // 创建敬信分记录列表adapter
    public MultiTypeAdapter createCreditPointsAdapter(Context context) {
        MultiTypeAdapter adapter;
        // The holder is built from the same context that is later handed to the finisher, so the
        // item, header and footer holders all receive one context.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(CreditPointData.DataBean.QueryResultBean.class, new CreditPointsItemHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    // 创建设备信息列表adapter
    public MultiTypeAdapter createMachineInforAdapter(Context context) {
        MultiTypeAdapter adapter;
        // MachineListAdapter is used here purely as the item holder for machine rows.
        // createSurchargeAdapter binds the same MachineInfor QueryResultBean class to a
        // SurchargeListHolder instead.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(MachineInfor.DataBean.QueryResultBean.class, new MachineListAdapter(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    /**
     * 创建项目列表adapter
     */
    public MultiTypeAdapter createProjectListAdapter(Context context, ProjectListHolder holder) {
        MultiTypeAdapter adapter;
        // These project rows use ProjectListInfo.DataBean.Result. That is a different bean from
        // the NewProjectListInfo QueryResultBean bound by createNewProjectListAdapter and
        // createChooseProjectAdapter, so the two kinds of lists cannot swap data.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(ProjectListInfo.DataBean.Result.class, holder);
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    /**
     * 创建项目页
     */
    public MultiTypeAdapter createNewProjectListAdapter(Context context, NewProjectListHolder holder) {
        MultiTypeAdapter adapter;
        // Shares its bean class with createChooseProjectAdapter and differs only in the holder.
        // The same loaded list of QueryResultBean items therefore fits either adapter.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(NewProjectListInfo.DataBean.QueryResultBean.class, holder);
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //选择项目页
    public MultiTypeAdapter createChooseProjectAdapter(Context context, ChooseProjectListHolder holder) {
        MultiTypeAdapter adapter;
        // The ChooseProjectListHolder comes from the caller, which keeps the only outside
        // reference to it.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(NewProjectListInfo.DataBean.QueryResultBean.class, holder);
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }


    /**
     * 创建订单通知列表adapter
     */
    public MultiTypeAdapter createOrderMsgAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Order notification rows are FindMsgBean QueryResultBean entries, shown by an
        // OrderMsgHolder built here from the context.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(FindMsgBean.DataBean.QueryResultBean.class, new OrderMsgHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    /**
     * Ends the chain with only the FootVo / FootViewHolder pair and skips the HeaderVo /
     * HeaderViewHolder pair that finishAdapterWithFooterAndDecoration adds. The trace-order and
     * abnormal-payment lists use it. The build() call yields the MultiTypeAdapter, so every
     * registration must come before it.
     */
    public MultiTypeAdapter finishAdapterWithDecoration(MultiTypeAdapter.Builder builder, Context context) {
        MultiTypeAdapter adapter;
        // The FootViewHolder is created anew on every call, so adapters never share a footer
        // holder instance.
        adapter = builder.bind(com.trecyclerview.pojo.FootVo.class, new com.trecyclerview.view.FootViewHolder(context, -1)).build();
        return adapter;
    }

    //return list adapter with footer
    public MultiTypeAdapter finishAdapterWithFooter(MultiTypeAdapter.Builder builder, Context context) {
        // Ends the chain with only the HeaderVo / HeaderViewHolder pair, the reverse of
        // finishAdapterWithDecoration.
        MultiTypeAdapter adapter;
        // As in the other finishers, the header holder is a new object for each adapter and
        // receives -1 as its second argument.
        adapter = builder.bind(com.trecyclerview.pojo.HeaderVo.class, new HeaderViewHolder(context, -1)).build();
        return adapter;
    }

    //return list adapter with footer and decoration
    public MultiTypeAdapter finishAdapterWithFooterAndDecoration(MultiTypeAdapter.Builder builder, Context context) {
        // Almost every factory here uses this finisher. It registers the HeaderVo /
        // HeaderViewHolder pair first and the FootVo / FootViewHolder pair second. Both views get
        // the caller's context and the same -1 argument, and the final build() closes the chain.
        MultiTypeAdapter adapter;
        adapter = builder.bind(com.trecyclerview.pojo.HeaderVo.class, new HeaderViewHolder(context, -1)).bind(com.trecyclerview.pojo.FootVo.class, new com.trecyclerview.view.FootViewHolder(context, -1)).build();
        return adapter;
    }

    /**
     * 创建管家调度adapter
     */
    public MultiTypeAdapter createManagerAdapter(Context context, ManagerAdapter adapter) {
        MultiTypeAdapter adapter1;
        // The caller's ManagerAdapter acts as the item holder for ManagerListInfo.Data.DataBean
        // rows. The result is stored in adapter1 because the name adapter is already taken by the
        // parameter.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(ManagerListInfo.Data.DataBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    //创建银行卡列表adapter
    public MultiTypeAdapter createBankCardAdapter(Context context, BankCardAdapter adapter) {
        MultiTypeAdapter adapter1;
        // Binds bank card rows to the caller's BankCardAdapter. createSelectBankCardAdapter binds
        // this same bean class to a SelectBankCardHolder built here.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(BankCardListBean.DataBean.QueryResultBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    //创建交易明细adapter
    public MultiTypeAdapter createTransactionDetailAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Rows are the TradeRecordListBean entries nested inside ExchangeDetailInfor, shown by a
        // TransactionDetailItemHolder created from the context.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(ExchangeDetailInfor.DataBean.TradeRecordListBean.class, new TransactionDetailItemHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //创建追单历史adapter
    public MultiTypeAdapter createTraceOrderAdapter(Context context, TraceOrderDetailHolder holder) {
        MultiTypeAdapter adapter;
        // Unlike most lists, this one gets no HeaderVo / HeaderViewHolder pair, because it
        // finishes with finishAdapterWithDecoration.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(TrackListBean.DataBean.ListBean.class, holder);
        adapter = finishAdapterWithDecoration(builder, context);
        return adapter;
    }

    //创建异常订单待支付adapter
    public MultiTypeAdapter createAbnormalPaymentAdapter(Context context, AbnormalPendingPaymentHolder adapter) {
        MultiTypeAdapter adapter1;
        // Also finishes with finishAdapterWithDecoration, so only the FootVo / FootViewHolder pair
        // is added.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(AbnormalPendingPaymentBean.DataBean.RouteListBean.class, adapter);
        adapter1 = finishAdapterWithDecoration(builder, context);
        return adapter1;
    }


    //创建首页adapter
    public MultiTypeAdapter createHomeAdapter(Activity activity) {
        MultiTypeAdapter adapter;
        // Takes an Activity rather than a plain Context. The activity goes both to HomeListHolder
        // and to the finisher, which accepts it because Activity is a Context.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(HomeBottomItemBean.class, new HomeListHolder(activity));
        adapter = finishAdapterWithFooterAndDecoration(builder, activity);
        return adapter;
    }

    //创建异常订单item的adapter
    public MultiTypeAdapter createExceptionOrderAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Abnormal order rows come from the HomeLeassGetExceptOrderBean AbnormalOrderListEntity
        // class, and the holder is built here from the context.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity.class, new ExceptionOrderHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //创建异常订单记录adapter
    public MultiTypeAdapter createExceptionOrderCountAdapter(Context context, ExceptionOrderCountHolder adapter) {
        MultiTypeAdapter adapter1;
        // Abnormal route records use the GetAbnormalRouteBean DataListEntity class with the
        // caller's ExceptionOrderCountHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(GetAbnormalRouteBean.DataEntity.DataListEntity.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    //创建消息类型adapter
    public MultiTypeAdapter createMsgTypeAdapter(Context context, MsgTypeHolder adapter) {
        MultiTypeAdapter adapter1;
        // Binds the top-level MsgTypeBean class directly rather than a nested data class, using
        // the caller's MsgTypeHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(MsgTypeBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    //选择银行的adapter
    public MultiTypeAdapter createSelectBankCardAdapter(Context context, SingleCallback<Integer> listener) {
        MultiTypeAdapter adapter;
        // The SingleCallback of Integer is passed straight into the new SelectBankCardHolder. The
        // factory never invokes it itself.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(BankCardListBean.DataBean.QueryResultBean.class, new SelectBankCardHolder(context, listener));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //创建账户->发票列表adapter
    public MultiTypeAdapter createMyInvoiceAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Binds the top-level MyInvoiceBean class to a MyInvoiceListHolder created from the
        // context.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(MyInvoiceBean.class, new MyInvoiceListHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //创建司机列表adapter
    public MultiTypeAdapter createDriverManagerAdapter(Context context, int type) {
        MultiTypeAdapter adapter;
        // The type value is forwarded unchanged to DriverManagerListerHolder. The factory never
        // reads it, so which values are valid is decided by the holder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(DriverInfor.DataBean.QueryResultBean.class, new DriverManagerListerHolder(context, type));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //创建司机日程列表adapter
    public MultiTypeAdapter createScheduleAdapter(Context context, int type) {
        MultiTypeAdapter adapter;
        // As with the driver list, type only reaches the ScheduleListerHolder and does not change
        // how the adapter is assembled.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(ScheduleListBean.DataBean.ListBean.class, new ScheduleListerHolder(context, type));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //创建首页item列表adapter
    public MultiTypeAdapter createHomeItemAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Binds the BaseBean class itself to a HomeItemHolder constructed here.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(BaseBean.class, new HomeItemHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //创建未支付adapter
    public MultiTypeAdapter createUnPayAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Unpaid order rows come from OrderInfor.DataBean.OrderListBean, not from the
        // NewOrderInfor class used by the order lists above.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(OrderInfor.DataBean.OrderListBean.class, new UnPayListHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }


    //创建我的吸纳工地adapter
    public MultiTypeAdapter createMyAbsorptionAdapter(Context context, MyAbsorptionFieldListHolder adapter) {
        MultiTypeAdapter adapter1;
        // Binds the MySiteListDataBean entries of MyAbsorptionListBean to the caller's
        // MyAbsorptionFieldListHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(MyAbsorptionListBean.DataBean.MySiteListDataBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    //创建更多吸纳工地adapter
    public MultiTypeAdapter createMoreAbsorptionAdapter(Context context, MoreAbsorptionListHolder adapter) {
        MultiTypeAdapter adapter1;
        // Binds MoreAbsorptionBean QueryResultBean rows to the caller's MoreAbsorptionListHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(MoreAbsorptionBean.DataBean.QueryResultBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    /**
     * 创建扫码点搜索记录adapter
     */
    public MultiTypeAdapter createScanningRecordAdapter(Context context, int type) {
        MultiTypeAdapter adapter;
        // The type argument is forwarded unchanged to ScanningRecordItemHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(ScanningRecordListBean.DataBean.QueryResultBean.class, new ScanningRecordItemHolder(context, type));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //赠送优惠券
    public MultiTypeAdapter createGivenVouchersAdapter(Context context, String entrucSiteId) {
        MultiTypeAdapter adapter;
        // entrucSiteId goes unchanged into GivenVouchersOrderHolder. No null or empty check is
        // made here.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean.class, new GivenVouchersOrderHolder(context, entrucSiteId));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //我的收藏
    public MultiTypeAdapter createMyCollectAdapter(MyCollectHolder adapter, Context context) {
        MultiTypeAdapter adapter1;
        // The parameter order is reversed here: the holder comes first and the context second,
        // unlike every other create method in this class.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(MyCollectionBean.DataBean.QueryResultBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    /**
     * 优惠券
     *
     * @param isCouponMachineType 优惠券选择设备时使用
     */
    public MultiTypeAdapter createSoildTickerAdapter(Context context, boolean isCouponMachineType) {
        MultiTypeAdapter adapter;
        // isCouponMachineType only reaches SoildTickerHolder. The header and footer registration
        // is the same whether it is true or false.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean.class, new SoildTickerHolder(context, isCouponMachineType));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //市场出售adapter
    public MultiTypeAdapter createMarketplaceSellAdapter(Context context, MarketplaceSellHolder adapter) {
        MultiTypeAdapter adapter1;
        // Binds NewMechanicalBean to the caller's MarketplaceSellHolder. createSoldOutAdapter
        // binds the same class to a SoldOutHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(NewMechanicalBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    //市场采购adapter
    public MultiTypeAdapter createMarketplaceWantedAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Binds SearchStoreItemBean to a MarketplaceWantedHolder built here.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(SearchStoreItemBean.class, new MarketplaceWantedHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //已经下架adapter
    public MultiTypeAdapter createSoldOutAdapter(Context context, SoldOutHolder adapter) {
        MultiTypeAdapter adapter1;
        // Same NewMechanicalBean item class as the marketplace sell list, but paired with the
        // caller's SoldOutHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(NewMechanicalBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }


    //创建管理端 待接单  待签到  服务中 服务完成  列表adapter
    public MultiTypeAdapter createAdminHomeAdapter(Context context) {
        MultiTypeAdapter adapter;
        // This is the third adapter built over NewOrderInfor QueryResultBean rows. Unlike the
        // other two, it constructs its AdminHomeListHolder itself instead of taking one from the
        // caller.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(NewOrderInfor.DataBean.QueryResultBean.class, new AdminHomeListHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //创建管理端 申请记录列表adapter
    public MultiTypeAdapter createApplicationRecordAdapter(Context context, ApplicationRecordListHolder adapter) {
        MultiTypeAdapter adapter1;
        // Binds ApplicationRecordListBean QueryResultBean rows to the caller's
        // ApplicationRecordListHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(ApplicationRecordListBean.DataBean.QueryResultBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    //待补券adapter
    public MultiTypeAdapter createWaitProvideCouponAdapter(Context context, WaitProvideCouponHolder adapter) {
        MultiTypeAdapter adapter1;
        // Binds the nested ProvideCouponInfor machine QueryResultBean to the caller's
        // WaitProvideCouponHolder. createProvideRecordAdapter binds this same class to a
        // ProvideRecordHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }

    //补券记录adapter
    public MultiTypeAdapter createProvideRecordAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Shares its bean class with createWaitProvideCouponAdapter, but the holder is built here
        // instead of being supplied.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean.class, new ProvideRecordHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }

    //项目汇报adapter
    public MultiTypeAdapter createProjectDebriefingAdapter(Context context) {
        MultiTypeAdapter adapter;
        // Rows are the QueryResultBean entries under ProjectDebriefingBean's ProgressBean, shown
        // by a holder created from the context.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(ProjectDebriefingBean.DataBean.ProgressBean.QueryResultBean.class, new ProjectDebriefingHolder(context));
        adapter = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter;
    }


    /**
     * 附加费列表
     */
    public MultiTypeAdapter createSurchargeAdapter(Context context, SurchargeListHolder adapter) {
        MultiTypeAdapter adapter1;
        // Binds the same MachineInfor QueryResultBean class as createMachineInforAdapter, but to
        // the caller's SurchargeListHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(MachineInfor.DataBean.QueryResultBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }


    /**
     * 磨合记录adapter
     */
    public MultiTypeAdapter createRunInMachineAdapter(Context context, RunlnMachineListHolder adapter) {
        MultiTypeAdapter adapter1;
        // Binds RunInMachineBean.DataBean rows to the caller-supplied RunlnMachineListHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder().bind(RunInMachineBean.DataBean.class, adapter);
        adapter1 = finishAdapterWithFooterAndDecoration(builder, context);
        return adapter1;
    }
}
