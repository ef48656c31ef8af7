/*
 * Looks up every view the order-publishing map screen needs inside a given root view and stores
 * each one in the matching field of a PublishEditMapActivity. It also attaches debounced click
 * listeners to fifteen of those views, and all of them forward to the activity's single
 * onViewClicked(View) handler. Construction has to happen after the activity's layout is set,
 * because each lookup is required and fails at once when an id is absent or has an unexpected
 * type. The binding keeps the activity and the fifteen clickable views so that unbind() can later
 * null the activity's fields and detach the listeners. unbind() succeeds exactly once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tortelix.mechanicalsuser.R;

/**
 * Implements Unbinder so the owner can keep this object and call unbind() when the screen is torn
 * down, without knowing the individual fields.
 */
public class PublishEditMapActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields get filled. It is non-null from construction until unbind()
     * runs, and unbind() treats a null value here as a repeated call.
     */
    private PublishEditMapActivity target;

    /**
     * Each of these fields keeps one view that received a click listener, so that unbind() can
     * remove that listener again; nothing else in this class reads them.
     */
    private View timeView;
    private View projectView;
    private View siteView;
    private View volumeView;
    private View typeView;
    private View timeStartView;
    private View timeEndView;
    private View workTimeView;
    private View ruleView;
    private View releaseView;
    private View kilometresView;
    private View lastPriceView;
    private View modifyPriceView;
    private View mapBackView;
    private View locateAddressView;

    /**
     * Binds against the activity's window decor view, so the whole window hierarchy is searched;
     * the content view must already be set or the first required lookup fails.
     */
    @UiThread
    public PublishEditMapActivity_ViewBinding(PublishEditMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity's fields from views found under source, in the order written. The first
     * missing or mistyped view throws and aborts the rest, so every later field stays unassigned
     * and no later listener is attached.
     */
    @UiThread
    public PublishEditMapActivity_ViewBinding(final PublishEditMapActivity target, View source) {
        // Stored first so that unbind() can read it back to reach the activity's fields.
        this.target = target;

        // findRequiredViewAsType both locates the id under source and casts it to the given class;
        // the quoted text is used only in the exception message when the view is missing or has
        // the wrong class.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        View view;
        // Clickable views take two steps. findRequiredView returns the plain View, which is then
        // cast for the activity field and also kept here for listener removal. The description
        // names both the field and the handler so an error message points at both.
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        // Keeping the uncast reference lets unbind() clear the listener after the activity's own
        // field has already been nulled.
        timeView = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other view using it,
        // until the main thread runs the re-enable task posted with the first click. As a result,
        // a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fifteen listeners call the same method with the clicked view, so the
                // activity must tell the sources apart from the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Text views such as this one are stored without a listener; only the views passed through
        // castView with a listener forward clicks.
        target.accessTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'accessTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
        target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        projectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectName'", TextView.class);
        // The address row and its text are stored but, unlike the neighbouring rows, get no click
        // listener here.
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.workAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'workAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
        target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
        siteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.givenAddress = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'givenAddress'", TextView.class);
        target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
        // Bound as an EditText rather than a TextView; the layout view under this id must be an
        // EditText or a subclass, or the cast throws.
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", EditText.class);
        target.viewEdit = Utils.findRequiredViewAsType(source, R.id.view_edit, "field 'viewEdit'", LinearLayout.class);
        target.viewEditTop = Utils.findRequiredViewAsType(source, R.id.view_edit_top, "field 'viewEditTop'", LinearLayout.class);
        target.rlProjectNumber = Utils.findRequiredViewAsType(source, R.id.rl_project_number, "field 'rlProjectNumber'", RelativeLayout.class);
        // This project-number field and carEdit below are also EditText inputs, with the same rule
        // on the layout view's class.
        target.total_project_edit = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'total_project_edit'", EditText.class);
        target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
        target.carEdit = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'carEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_volume, "field 'rlVolume' and method 'onViewClicked'");
        target.rlVolume = Utils.castView(view, R.id.rl_volume, "field 'rlVolume'", RelativeLayout.class);
        volumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.volumeSelectHint = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'volumeSelectHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.earthTypeView = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'earthType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_time_start, "field 'rlTimeStart' and method 'onViewClicked'");
        target.rlTimeStart = Utils.castView(view, R.id.rl_time_start, "field 'rlTimeStart'", RelativeLayout.class);
        timeStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'startTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_time_end, "field 'rlTimeEnd' and method 'onViewClicked'");
        target.rlTimeEnd = Utils.castView(view, R.id.rl_time_end, "field 'rlTimeEnd'", RelativeLayout.class);
        timeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.exitTime = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'exitTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_work_time, "field 'rlWorkTime' and method 'onViewClicked'");
        target.rlWorkTime = Utils.castView(view, R.id.rl_work_time, "field 'rlWorkTime'", RelativeLayout.class);
        workTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.workTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'workTime'", TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'priceTv'", TextView.class);
        // Rule and release are plain TextViews that still forward clicks to onViewClicked, exactly
        // like the clickable rows above.
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The Baidu MapView is only located and stored here; this class makes no lifecycle calls
        // on it.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        // basedKilometres, lastPrice and modifyPriceIv all forward clicks to the same shared
        // handler as the rows.
        view = Utils.findRequiredView(source, R.id.based_kilometres, "field 'basedKilometres' and method 'onViewClicked'");
        target.basedKilometres = Utils.castView(view, R.id.based_kilometres, "field 'basedKilometres'", TextView.class);
        kilometresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_price, "field 'lastPrice' and method 'onViewClicked'");
        target.lastPrice = Utils.castView(view, R.id.last_price, "field 'lastPrice'", TextView.class);
        lastPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_price_iv, "field 'modifyPriceIv' and method 'onViewClicked'");
        target.modifyPriceIv = Utils.castView(view, R.id.modify_price_iv, "field 'modifyPriceIv'", ImageView.class);
        modifyPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here up to the scroll view, the name labels, icons, settlement buttons and price
        // texts are bound without listeners.
        target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
        target.ivTimeImg = Utils.findRequiredViewAsType(source, R.id.iv_time_img, "field 'ivTimeImg'", ImageView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectImg = Utils.findRequiredViewAsType(source, R.id.tv_project_img, "field 'tvProjectImg'", ImageView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvSitesName = Utils.findRequiredViewAsType(source, R.id.tv_sites_name, "field 'tvSitesName'", TextView.class);
        target.tvSiteImg = Utils.findRequiredViewAsType(source, R.id.tv_site_img, "field 'tvSiteImg'", ImageView.class);
        target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
        target.tvWayImg = Utils.findRequiredViewAsType(source, R.id.tv_way_img, "field 'tvWayImg'", ImageView.class);
        target.tvDistanceName = Utils.findRequiredViewAsType(source, R.id.tv_distance_name, "field 'tvDistanceName'", TextView.class);
        // This field and the two count "Img" fields below are cast to TextView, so their layout
        // views need only be TextViews or subclasses.
        target.tvDistanceImg = Utils.findRequiredViewAsType(source, R.id.tv_distance_img, "field 'tvDistanceImg'", TextView.class);
        target.tvProjectNumberName = Utils.findRequiredViewAsType(source, R.id.tv_project_number_name, "field 'tvProjectNumberName'", TextView.class);
        target.ivProjectNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_project_number_img, "field 'ivProjectNumberImg'", TextView.class);
        target.tvCarNumberName = Utils.findRequiredViewAsType(source, R.id.tv_car_number_name, "field 'tvCarNumberName'", TextView.class);
        target.ivCarNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_car_number_img, "field 'ivCarNumberImg'", TextView.class);
        target.tvVolumeName = Utils.findRequiredViewAsType(source, R.id.tv_volume_name, "field 'tvVolumeName'", TextView.class);
        target.ivVolumeImg = Utils.findRequiredViewAsType(source, R.id.iv_volume_img, "field 'ivVolumeImg'", ImageView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.ivTypeImg = Utils.findRequiredViewAsType(source, R.id.iv_type_img, "field 'ivTypeImg'", ImageView.class);
        target.tvTimeStartName = Utils.findRequiredViewAsType(source, R.id.tv_time_start_name, "field 'tvTimeStartName'", TextView.class);
        target.ivTimeStartImg = Utils.findRequiredViewAsType(source, R.id.iv_time_start_img, "field 'ivTimeStartImg'", ImageView.class);
        target.tvTimeEndName = Utils.findRequiredViewAsType(source, R.id.tv_time_end_name, "field 'tvTimeEndName'", TextView.class);
        target.ivTimeEndImg = Utils.findRequiredViewAsType(source, R.id.iv_time_end_img, "field 'ivTimeEndImg'", ImageView.class);
        target.tvWorkTimeName = Utils.findRequiredViewAsType(source, R.id.tv_work_time_name, "field 'tvWorkTimeName'", TextView.class);
        target.ivWorkTimeImg = Utils.findRequiredViewAsType(source, R.id.iv_work_time_img, "field 'ivWorkTimeImg'", ImageView.class);
        target.tvSettlementName = Utils.findRequiredViewAsType(source, R.id.tv_settlement_name, "field 'tvSettlementName'", TextView.class);
        // The two settlement choices are looked up individually from the ids rb1 and rb2 and
        // stored as day_pay and week_pay.
        target.day_pay = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'day_pay'", RadioButton.class);
        target.week_pay = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'week_pay'", RadioButton.class);
        target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
        target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", LinearLayout.class);
        target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
        target.predictPriceTv = Utils.findRequiredViewAsType(source, R.id.predict_price_tv, "field 'predictPriceTv'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // The map back button and the locate-current-address button are the last two clickable
        // views and share the same handler.
        view = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onViewClicked'");
        target.ivMapBack = Utils.castView(view, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
        mapBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.locate_current_address, "field 'locateCurrentAddress' and method 'onViewClicked'");
        target.locateCurrentAddress = Utils.castView(view, R.id.locate_current_address, "field 'locateCurrentAddress'", ImageView.class);
        locateAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishEditMapActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException, instead of
        // calling setOnClickListener on the cleared view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared up front so the binding counts as unbound from here on; the local copy is used
        // for the resets that follow.
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree. Any activity
        // code that touches these fields after unbind() gets null.
        target.tab = null;
        target.rlTime = null;
        target.accessTime = null;
        target.rlProject = null;
        target.projectName = null;
        target.rlAddress = null;
        target.workAddress = null;
        target.rlSite = null;
        target.givenAddress = null;
        target.rlWay = null;
        target.tvWay = null;
        target.rlDistance = null;
        target.tvDistance = null;
        target.viewEdit = null;
        target.viewEditTop = null;
        target.rlProjectNumber = null;
        target.total_project_edit = null;
        target.rlCarNumber = null;
        target.carEdit = null;
        target.rlVolume = null;
        target.volumeSelectHint = null;
        target.rlType = null;
        target.earthTypeView = null;
        target.rlTimeStart = null;
        target.startTime = null;
        target.rlTimeEnd = null;
        target.exitTime = null;
        target.rlWorkTime = null;
        target.workTime = null;
        target.rg = null;
        target.priceTv = null;
        target.tvRule = null;
        target.tvRelease = null;
        target.mapView = null;
        target.basedKilometres = null;
        target.lastPrice = null;
        target.modifyPriceIv = null;
        target.tvTimeName = null;
        target.ivTimeImg = null;
        target.tvProjectName = null;
        target.tvProjectImg = null;
        target.tvAddressName = null;
        target.tvSitesName = null;
        target.tvSiteImg = null;
        target.tvWayName = null;
        target.tvWayImg = null;
        target.tvDistanceName = null;
        target.tvDistanceImg = null;
        target.tvProjectNumberName = null;
        target.ivProjectNumberImg = null;
        target.tvCarNumberName = null;
        target.ivCarNumberImg = null;
        target.tvVolumeName = null;
        target.ivVolumeImg = null;
        target.tvTypeName = null;
        target.ivTypeImg = null;
        target.tvTimeStartName = null;
        target.ivTimeStartImg = null;
        target.tvTimeEndName = null;
        target.ivTimeEndImg = null;
        target.tvWorkTimeName = null;
        target.ivWorkTimeImg = null;
        target.tvSettlementName = null;
        target.day_pay = null;
        target.week_pay = null;
        target.rlSettlement = null;
        target.rlRule = null;
        target.predictPrice = null;
        target.predictPriceTv = null;
        target.nestedScrollView = null;
        target.ivMapBack = null;
        target.locateCurrentAddress = null;

        // Listeners are removed through the kept views rather than the activity fields, which were
        // nulled just above. Each listener captures the activity, so removing it breaks the
        // reference from the view back to the activity.
        timeView.setOnClickListener(null);
        timeView = null;
        projectView.setOnClickListener(null);
        projectView = null;
        siteView.setOnClickListener(null);
        siteView = null;
        volumeView.setOnClickListener(null);
        volumeView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        timeStartView.setOnClickListener(null);
        timeStartView = null;
        timeEndView.setOnClickListener(null);
        timeEndView = null;
        workTimeView.setOnClickListener(null);
        workTimeView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        kilometresView.setOnClickListener(null);
        kilometresView = null;
        lastPriceView.setOnClickListener(null);
        lastPriceView = null;
        modifyPriceView.setOnClickListener(null);
        modifyPriceView = null;
        mapBackView.setOnClickListener(null);
        mapBackView = null;
        // This is the last of the fifteen pairs; every view given a listener in the constructor
        // needs a matching removal and reset here.
        locateAddressView.setOnClickListener(null);
        locateAddressView = null;
    }
}
