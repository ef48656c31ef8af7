/*
 * Connects FeedBackProjectResultActivity's five annotated view fields to its layout and sends
 * back_tv and add_tv clicks to onViewClicked, following ButterKnife's Unbinder contract. Every
 * lookup is required, so a missing id or a wrong view class throws while binding. The two
 * clickable views are held separately so unbind can detach their listeners. unbind clears
 * everything and allows only one call.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class FeedBackProjectResultActivity_ViewBinding implements Unbinder {
  private FeedBackProjectResultActivity target;

  private View backTvView;

  private View addTvView;

  @UiThread
  public FeedBackProjectResultActivity_ViewBinding(FeedBackProjectResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackProjectResultActivity_ViewBinding(final FeedBackProjectResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Non-clickable views need only the typed lookup; no listener is attached to them.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.content_hint, "field 'contentHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so one tap
    // finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackProjectResultActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.contentHint = null;
    target.backTv = null;
    target.addTv = null;
    target.rootRl = null;

    // Detaching the listeners drops their hold on the activity after unbinding.
    backTvView.setOnClickListener(null);
    backTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
