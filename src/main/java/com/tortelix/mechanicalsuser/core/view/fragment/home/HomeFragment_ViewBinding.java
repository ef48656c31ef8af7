/*
 * Connects HomeFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it into the matching fragment field, and gives six
 * clickable views a debouncing listener that forwards to HomeFragment.onClick. Those six views are
 * kept in fields so unbind can detach their listeners. unbind nulls every field it filled and may
 * be called once; a second call throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind; null means the bindings are already gone.
	 */
	private HomeFragment target;

	/**
	 * The six views that received click listeners, held only so unbind can remove them.
	 */
	private View cityTvView;
	private View cityIvView;
	private View homeMsgView;
	private View hotInformationView;
	private View moreTvView;
	private View more1TvView;

	@UiThread
	public HomeFragment_ViewBinding(final HomeFragment target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing from source or has the wrong type, so
		// the layout must contain every listed view.
		target.noticeVf = Utils.findRequiredViewAsType(source, R.id.notice_vf, "field 'noticeVf'", ViewFlipper.class);
		target.sv = Utils.findRequiredViewAsType(source, R.id.scroll_v, "field 'sv'", NestedScrollView.class);
		// Clickable views are found once and then cast, so the same View object serves both the
		// field and the listener.
		view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onClick'");
		target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
		cityTvView = view;
		// Forwards to HomeFragment.onClick, which also applies its own ClickUtil fast-click check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.city_iv, "field 'cityIv' and method 'onClick'");
		target.cityIv = Utils.castView(view, R.id.city_iv, "field 'cityIv'", ImageView.class);
		cityIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.home_msg_iv, "field 'homeMsgIv' and method 'onClick'");
		target.homeMsgIv = Utils.castView(view, R.id.home_msg_iv, "field 'homeMsgIv'", ImageView.class);
		homeMsgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", CardView.class);
		view = Utils.findRequiredView(source, R.id.hot_information_tv, "field 'hotInformationTv' and method 'onClick'");
		target.hotInformationTv = Utils.castView(view, R.id.hot_information_tv, "field 'hotInformationTv'", TextView.class);
		hotInformationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
		target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
		moreTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mostNewCarTv = Utils.findRequiredViewAsType(source, R.id.most_new_car_tv, "field 'mostNewCarTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.more1_tv, "field 'more1Tv' and method 'onClick'");
		target.more1Tv = Utils.castView(view, R.id.more1_tv, "field 'more1Tv'", TextView.class);
		more1TvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.homeLv = Utils.findRequiredViewAsType(source, R.id.home_lv, "field 'homeLv'", ListView.class);
		target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_type1, "field 'homeTitleLl'", LinearLayout.class);
		target.homeTitleL2 = Utils.findRequiredViewAsType(source, R.id.home_type2, "field 'homeTitleL2'", LinearLayout.class);
		target.homeTitleL3 = Utils.findRequiredViewAsType(source, R.id.home_type3, "field 'homeTitleL3'", LinearLayout.class);
		target.homeTitleL4 = Utils.findRequiredViewAsType(source, R.id.home_type4, "field 'homeTitleL4'", LinearLayout.class);
		target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
		target.waitToDoRl = Utils.findRequiredViewAsType(source, R.id.wait_to_do_rl, "field 'waitToDoRl'", RelativeLayout.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeFragment target = this.target;
		// A second unbind fails here instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.noticeVf = null;
		target.sv = null;
		target.cityTv = null;
		target.cityIv = null;
		target.titleTv = null;
		target.homeMsgIv = null;
		target.actionView = null;
		target.hotInformationTv = null;
		target.moreTv = null;
		target.mostNewCarTv = null;
		target.more1Tv = null;
		target.homeLv = null;
		target.homeTitleLl = null;
		target.homeTitleL2 = null;
		target.homeTitleL3 = null;
		target.homeTitleL4 = null;
		target.rootLl = null;
		target.waitToDoRl = null;
		target.swipeRefreshLayout = null;

		// Listeners are removed because each anonymous listener holds the fragment through the
		// captured target.
		cityTvView.setOnClickListener(null);
		cityTvView = null;
		cityIvView.setOnClickListener(null);
		cityIvView = null;
		homeMsgView.setOnClickListener(null);
		homeMsgView = null;
		hotInformationView.setOnClickListener(null);
		hotInformationView = null;
		moreTvView.setOnClickListener(null);
		moreTvView = null;
		more1TvView.setOnClickListener(null);
		more1TvView = null;
	}
}
