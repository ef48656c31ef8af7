/*
 * Fills one marketplace listing row from a NewMechanicalBean, branching on its release type (1 to
 * 6) to choose the header image, type label, address line, category name, price text and badge
 * visibility. The list framework calls onCreateViewHolder to wrap an inflated
 * item_marketplace_sell layout, then onBindViewHolder, which casts and hands off to bindItem.
 * Category names come from a SearchTabBean that is read from CacheManager under "search_tab_list"
 * on every bind. Each bind also attaches two debounced click handlers: the row opens the trading
 * detail screen, and the enquiry text builds a call dialog for the poster's phone.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

/**
 * One instance serves every row of its type, so per-row state lives only in the ViewHolder and
 * bean passed to bindItem; the fields here are shared by all rows.
 */
public class MarketplaceSellHolder extends AbsItemHolder {
    public Context context;
    public boolean sellMode = true;

    // 绑定数据
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The item must be a NewMechanicalBean and the holder must come from onCreateViewHolder(),
        // or these casts throw ClassCastException.
        bindItem((MarketplaceSellHolder.ViewHolder) holder, (com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean) item);
    }

    /**
     * Returns the concrete ViewHolder, so the cast in onBindViewHolder to
     * MarketplaceSellHolder.ViewHolder succeeds.
     */
    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * context is kept for the cache lookup in bindItem, and isSell is stored in sellMode.
     */
    public MarketplaceSellHolder(Context context, boolean isSell) {
        super(context);
        this.context = context;
        this.sellMode = isSell;
    }

    /**
     * Constructing the ViewHolder runs ButterKnife.bind, so the view lookups happen once per
     * inflated row rather than on every bind.
     */
    public ViewHolder createViewHolder(View view) {
        return new MarketplaceSellHolder.ViewHolder(view);
    }

    /**
     * Every branch writes headIv visibility, typeTv, addressTv, newUpTv, newCarTv and priceTv. A
     * realeseType outside 1 to 6 skips all of them and only sets the title and click handlers,
     * leaving those views as they were.
     */
    protected void bindItem(@NonNull  ViewHolder holder, @NonNull NewMechanicalBean bean) {

        //1--求购  2--- 出售  3--- 求租    4--出租
        SearchTabBean searchTabBean = (SearchTabBean) CacheManager.get(context).getAsObject("search_tab_list");
        // The cast above throws ClassCastException if the cache holds another type under this key.
        // A null entry or null data skips the category lookup, and carTv keeps its previous text.
        if (searchTabBean!=null){
            if (searchTabBean.getData()!=null){
                SearchTabBean.DataEntity dataEntity=searchTabBean.getData();
                // Linear search of the machine-type list by id that stops at the first match. For
                // example, a machineTypeId equal to the id of the third entry sets carTv to that
                // entry's name. getMachineType() must not be null here.
                for (int i = 0; i< dataEntity.getMachineType().size(); i++){
                    if (bean.getMachineTypeId() == dataEntity.getMachineType().get(i).getId()){
                        holder.carTv.setText(dataEntity.getMachineType().get(i).getName());
                        break;
                    }
                }
            }
        }

        // Type 1 (wanted to buy) hides the header image and uses the bare area name as the
        // address. Its price is either the negotiable label or a range that
        // SearchHelper.setWanRangeText builds from the lower and upper buy prices.
        if (bean.getRealeseType()==1){
                setHeadShown(holder.headIv, false);
            // 【求购】
                holder. typeTv.setText("【求购】");
                holder.addressTv.setText(bean.getAreaName());
                // Takes the part of createTime before the first space and compares it with
                // DateUtils.getCurrentDate(). createTime must be non-null, or split throws
                // NullPointerException. The same check repeats in every branch.
                if(bean.getCreateTime().split(" ")[0].equals(DateUtils.getCurrentDate())){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }

                if (bean.getNewUpperLower()==1){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }
                if (bean.getNewDegreeType() == 1){
                //全新
                holder. newCarTv.setVisibility(View.GONE);
                }else{
                //二手
                    if(bean.getNewDegreeType() == 2){
                        holder. newCarTv.setVisibility(View.GONE);
                    }
                    holder.newCarTv.setVisibility(View.GONE);
                }

                // 是否显示面议
                if(bean.getBuyType() == 1){
                    holder. priceTv.setText("面议");
                }else{

                    // A buyType of 1 means negotiable; any other value shows the range built from
                    // these two prices.
                    double down = bean.getBuyPriceDown();
                    double top = bean.getBuyPriceTop();
                    SearchHelper.setWanRangeText(holder. priceTv, down, top);
                }
            }else if (bean.getRealeseType()==2){

                // Offer types 2, 4 and 6 show the header image; types 1, 3 and 5 hide it.
                setHeadShown(holder.headIv, true);

                if (!TextUtils.isEmpty(bean.getSalePictures())){
                    // Only the first URL of the comma-separated list is loaded, so "a.jpg,b.jpg"
                    // loads a.jpg. Null or empty salePictures skips loading and leaves the image
                    // view's current content.
                    String[] urls = bean.getSalePictures().split(",");
                    ViewHelper.loadUrlImage(holder.headIv, urls[0]);
                }

                // 【出售】
                holder. typeTv.setText("【出售】");

                if(!TextUtils.isEmpty(bean.getProductTime())) {
                    // Only the first dash-separated segment of productTime is shown before the
                    // area. For example, productTime "A-B-C" with area "Z" gives "A | Z". Without
                    // a productTime, the area stands alone.
                    String[] productArr = bean.getProductTime().split("-");
                    holder.addressTv.setText(productArr[0] + " | " + bean.getAreaName());
                } else {
                    holder.addressTv.setText(bean.getAreaName());
                }
                if(bean.getCreateTime().split(" ")[0].equals(DateUtils.getCurrentDate())){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }
                if (bean.getNewUpperLower()==1){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }
                if (bean.getNewDegreeType() == 1){
                    //全新
                    holder. newCarTv.setVisibility(View.GONE);
                }else{
                    //二手
                    if(bean.getNewDegreeType() == 2){
                        holder. newCarTv.setVisibility(View.GONE);
                    }
                    holder.newCarTv.setVisibility(View.GONE);
                }

                // 是否显示面议
                SearchHelper.setPriceOrNegotiable(holder.priceTv, bean.getBuyType() , bean.getSalePrice() );

            }else if (bean.getRealeseType()==3){
                // 【求租】
                setHeadShown(holder.headIv, false);
                // Type 3 (wanted to rent) gives newCarTv a settlement label, monthly for rentType
                // 1 and daily otherwise, while it stays hidden as set above. The price unit
                // follows rentType.
                holder. typeTv.setText("【求租】");
                holder.addressTv.setText(bean.getAreaName());
                if(bean.getCreateTime().split(" ")[0].equals(DateUtils.getCurrentDate())){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }
                if (bean.getNewUpperLower()==1){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }

                holder. newCarTv.setVisibility(View.GONE);


                // rentType 1 prices per month from leaseMonthPrice, so 3000 gives "3000元/月".
                // rentType 2 uses leaseTeamPrice with the "元/台班" unit, and 3 uses leaseHourPrice
                // per hour. Any other value falls through to the fixed "0元/小时" text.
                if(bean.getRentType() == 1){
                    // 月结
                    holder. newCarTv.setText("月结");

                    // 是否显示面议
                    if(bean.getBuyType() == 1){
                        holder. priceTv.setText("面议");
                    }else{
                        int price = bean.getLeaseMonthPrice();
                        holder. priceTv.setText(price + "元/月");
                    }

                }else{
                    // 日结
                    holder. newCarTv.setText("日结");

                    // 是否显示面议
                    if(bean.getBuyType() == 1){
                        holder. priceTv.setText("面议");
                    }else{

                        // 计时
                        if(bean.getRentType() == 2){
                            int price = bean.getLeaseTeamPrice();
                            holder. priceTv.setText(price + "元/台班");
                        }else if(bean.getRentType() == 3){
                            int price = bean.getLeaseHourPrice();
                            holder. priceTv.setText(price + "元/小时");
                        }else{
                            holder. priceTv.setText( "0元/小时");
                        }

                    }

                }

            }else if(bean.getRealeseType() == 4){
                // 【出租】
                setHeadShown(holder.headIv, true);

                if (!TextUtils.isEmpty(bean.getSalePictures())){
                    String[] urls = bean.getSalePictures().split(",");
                    ViewHelper.loadUrlImage(holder.headIv, urls[0]);
                }

                // Type 4 (for rent) shows the header image and uses the bare area name as the
                // address.
                holder. typeTv.setText("【出租】");
                holder.addressTv.setText(bean.getAreaName());

                if(bean.getCreateTime().split(" ")[0].equals(DateUtils.getCurrentDate())){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }
                if (bean.getNewUpperLower()==1){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }
                holder. newCarTv.setVisibility(View.GONE);


                // The period-based price is written first and then replaced by the negotiable
                // label when buyType is 1. Reversing the order would let the period price
                // overwrite the label.
                SearchHelper.setPriceByPeriod(holder.priceTv, bean.getLeaseMonthPrice(), bean.getLeaseTeamPrice(), bean.getLeaseHourPrice());

                // 月结 日结
                if(bean.getRentType() == 1){
                    // 月结
                    holder. newCarTv.setText("月结");

                    // 是否显示面议
                    if(bean.getBuyType() == 1){
                        holder. priceTv.setText("面议");
                    }

                }else{
                    // 日结
                    holder. newCarTv.setText("日结");

                    // 是否显示面议
                    if(bean.getBuyType() == 1){
                        holder. priceTv.setText("面议");
                    }

                }

            }else if(bean.getRealeseType() == 5){
                // 【求购】
                setHeadShown(holder.headIv, false);
                // Types 5 and 6 take the category name from the source-type list instead of the
                // machine-type list, still keyed by machineTypeId.
                holder. typeTv.setText("【求购】");
                holder.addressTv.setText(bean.getAreaName());
                if (searchTabBean!=null){
                    if (searchTabBean.getData()!=null){
                        SearchTabBean.DataEntity dataEntity=searchTabBean.getData();
                        // This loop has no break, so if several entries share the id, the last one
                        // wins. getSourceType() must not be null.
                        for (int i = 0; i< dataEntity.getSourceType().size(); i++){
                            if (bean.getMachineTypeId() == dataEntity.getSourceType().get(i).getId()){
                                holder.carTv.setText(dataEntity.getSourceType().get(i).getName());
                            }
                        }
                    }
                }
                if(bean.getCreateTime().split(" ")[0].equals(DateUtils.getCurrentDate())){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }
                if (bean.getNewUpperLower()==1){
                    holder.newUpTv.setVisibility(View.VISIBLE);
                }else{
                    holder.newUpTv.setVisibility(View.GONE);
                }
                holder. newCarTv.setVisibility(View.GONE);

                // 是否显示面议
                if(bean.getBuyType() == 1){
                    holder. priceTv.setText("面议");
                }else{
                    // Type 5 builds its range from the source buy price bounds rather than the
                    // machine buy prices that type 1 uses.
                    double down = bean.getSourceBuyDownPrice();
                    double top = bean.getSourceBuyTopPrice();
                    SearchHelper.setWanRangeText(holder.priceTv, down, top);
                }
                // 【出售】
            }else if(bean.getRealeseType() == 6){
                // Type 6 mirrors type 5 as an offer. The header image comes from salePictures, and
                // the price goes through setPriceOrNegotiable with the source sale price.
                setHeadShown(holder.headIv, true);

            if (!TextUtils.isEmpty(bean.getSalePictures())){
                String[] urls = bean.getSalePictures().split(",");
                ViewHelper.loadUrlImage(holder.headIv, urls[0]);
            }

            holder. typeTv.setText("【出售】");
            holder.addressTv.setText(bean.getAreaName());
            if (searchTabBean!=null){
                if (searchTabBean.getData()!=null){
                    SearchTabBean.DataEntity dataEntity=searchTabBean.getData();
                    for (int i = 0; i< dataEntity.getSourceType().size(); i++){
                        if (bean.getMachineTypeId() == dataEntity.getSourceType().get(i).getId()){
                            holder.carTv.setText(dataEntity.getSourceType().get(i).getName());
                        }
                    }
                }
            }
            if(bean.getCreateTime().split(" ")[0].equals(DateUtils.getCurrentDate())){
                holder.newUpTv.setVisibility(View.VISIBLE);
            }else{
                holder.newUpTv.setVisibility(View.GONE);
            }
            if (bean.getNewUpperLower()==1){
                holder.newUpTv.setVisibility(View.VISIBLE);
            }else{
                holder.newUpTv.setVisibility(View.GONE);
            }
            holder. newCarTv.setVisibility(View.GONE);
                SearchHelper.setPriceOrNegotiable(holder.priceTv, bean.getSourceType() , bean.getSourceSalePrice() );
            }
        // The title is set for every release type, including values outside 1 to 6.
        holder.nameTv.setText(bean.getTitle());
            // Both listeners are set again on each bind, so the lambdas capture the bean of the
            // row now shown, not one from an earlier use of the recycled view.
            ViewHelper.setDebouncedClickListener(holder.rootLl, (View view)->{

                    Intent intent = new Intent(mContext, MechanicalTradingDetailActivity.class);
                    intent.putExtra("id", bean.getId()+"");
                    intent.putExtra("realeseType",bean.getRealeseType());
                    // Passing the whole bean as an extra requires NewMechanicalBean to be
                    // Serializable or Parcelable. The id goes as a String and realeseType as an
                    // int, so the detail screen must read them with those types.
                    intent.putExtra("SearchSourceBean",bean);
                    mContext.startActivity(intent);

            });
            // Builds a CallDriverDialog on mContext and hands it the poster's phone number from
            // the bean captured at bind time.
            ViewHelper.setDebouncedClickListener(holder.enquiryTv,(View view)->{
                    CallDriverDialog mCallBackCenterDialog = new CallDriverDialog(mContext);
                    mCallBackCenterDialog.setNumber(bean.getPersonPhone());
            });

    }

    /**
     * Writes through ViewHelper.setDecodedText only when text is non-empty; null or empty text
     * leaves the view's current text.
     */
    private void setTextIfNotEmpty(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            ViewHelper.setDecodedText(textView, text);
        }

    }

    /**
     * Delegates to ViewHelper.setVisibleOrGone with the given flag.
     */
    private void setHeadShown(View headShownContainer, boolean isShown) {
        ViewHelper.setVisibleOrGone(headShownContainer, isShown);
    }

    private int dpToPx(int value) {
        return ViewHelper.getColorRes(mContext, value);
    }


    class ViewHolder extends BaseHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.car_tv)
        TextView carTv;
        @BindView(R.id.new_up_tv)
        TextView newUpTv;
        @BindView(R.id.new_car_tv)
        TextView newCarTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.enquiry_tv)
        TextView enquiryTv;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * This is the row layout, and it must contain every id that ViewHolder binds.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_marketplace_sell;
    }
}
