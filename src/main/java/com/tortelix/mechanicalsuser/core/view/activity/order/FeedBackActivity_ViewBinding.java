/*
 * Connects FeedBackActivity's annotated fields to views in its layout and routes the confirm
 * button to the activity's onClick. The constructors look up every view by id and store it in the
 * activity's package-private fields. unbind undoes this by nulling those fields and detaching the
 * click listener, and it may run only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View confirmView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With only the activity given, the window's decor view is the root that gets searched, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the tree or the view has another
    // class. A layout that drops one of these ids therefore fails at bind time.
    target.feedBackTitle = Utils.findRequiredViewAsType(source, R.id.feed_back_title, "field 'feedBackTitle'", TextView.class);
    target.allScoreRb = Utils.findRequiredViewAsType(source, R.id.all_score_rb, "field 'allScoreRb'", RatingBar.class);
    target.feedBackReal = Utils.findRequiredViewAsType(source, R.id.feed_back_real, "field 'feedBackReal'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RatingBar.class);
    target.feedBackDesc1 = Utils.findRequiredViewAsType(source, R.id.feed_back_desc1, "field 'feedBackDesc1'", TextView.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RatingBar.class);
    target.feedBackDesc2 = Utils.findRequiredViewAsType(source, R.id.feed_back_desc2, "field 'feedBackDesc2'", TextView.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RatingBar.class);
    target.feedBackDesc3 = Utils.findRequiredViewAsType(source, R.id.feed_back_desc3, "field 'feedBackDesc3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_back_confirm, "method 'onClick'");
    confirmView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it passes the
    // view to onClick. This runs in addition to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackTitle = null;
    target.allScoreRb = null;
    target.feedBackReal = null;
    target.rb1 = null;
    target.feedBackDesc1 = null;
    target.rb2 = null;
    target.feedBackDesc2 = null;
    target.rb3 = null;
    target.feedBackDesc3 = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
