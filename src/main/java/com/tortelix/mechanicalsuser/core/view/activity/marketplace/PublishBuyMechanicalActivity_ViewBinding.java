/*
 * Looks up every view of PublishBuyMechanicalActivity's form under a root view, stores each in the
 * activity's matching field, and gives eleven of them a debouncing click listener that passes the
 * tapped view to the activity's onClick. The constructor must run once the layout is in place.
 * unbind may run at most once after it; it empties the same fields and detaches the same
 * listeners, so neither the activity nor the views keep the other alive. Field names and view ids
 * do not always match, so check a layout change against the id in each lookup, not against the
 * field name.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * Binds the publish form's views and routes its clickable rows to onClick.
 */
public class PublishBuyMechanicalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private PublishBuyMechanicalActivity target;

  /**
   * Each of these eleven references is kept only so unbind can remove the listener from exactly
   * the views that got one in the constructor. A new clickable view needs a field here, a
   * setOnClickListener call in the constructor, and a matching removal in unbind.
   */
  private View addressView;
  private View endProjectDateView;
  private View customizeView;
  private View discussView;
  private View publishTvView;
  private View startDateRlView;
  private View brandRlView;
  private View degreeRlView;
  private View addressRlView;
  private View rentPriceRlView;
  private View rentWayRlView;

  @UiThread
  public PublishBuyMechanicalActivity_ViewBinding(PublishBuyMechanicalActivity target) {
    // Uses the window's decor view as the search root, so this only works after the activity has
    // set its content view; before that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishBuyMechanicalActivity_ViewBinding(final PublishBuyMechanicalActivity target, View source) {
    this.target = target;

    View view;
    // The id R.id.address fills the field addressTv; the quoted text only appears in error
    // messages.
    view = Utils.findRequiredView(source, R.id.address, "field 'addressTv' and method 'onClick'");
    target.addressTv = Utils.castView(view, R.id.address, "field 'addressTv'", TextView.class);
    addressView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click's
    // re-enable has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share the activity's single onClick, and p0 is the tapped view, so
        // the activity has to tell them apart by id.
        target.onClick(p0);
      }
    });
    // end_project_date is clickable and fills endProjectTv, while start_project_date further down
    // fills startProjectTv with no listener.
    view = Utils.findRequiredView(source, R.id.end_project_date, "field 'endProjectTv' and method 'onClick'");
    target.endProjectTv = Utils.castView(view, R.id.end_project_date, "field 'endProjectTv'", TextView.class);
    endProjectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one call, and they need no stored view field
    // for unbind.
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", EditText.class);
    target.lvPhotos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lvPhotos'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.brandType = Utils.findRequiredViewAsType(source, R.id.brand_type, "field 'brandType'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.customize, "field 'customize' and method 'onClick'");
    target.customize = Utils.castView(view, R.id.customize, "field 'customize'", TextView.class);
    customizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discuss, "field 'discuss' and method 'onClick'");
    target.discuss = Utils.castView(view, R.id.discuss, "field 'discuss'", TextView.class);
    discussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selfIntroduce = Utils.findRequiredViewAsType(source, R.id.self_introduce, "field 'selfIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onClick'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    publishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textLength = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'textLength'", TextView.class);
    target.addressHint = Utils.findRequiredViewAsType(source, R.id.address_hint, "field 'addressHint'", TextView.class);
    // The start_date_rl row is clickable, but its counterpart end_date_rl below is only bound; the
    // hint view end_date_hint fills the field endDateTv.
    view = Utils.findRequiredView(source, R.id.start_date_rl, "field 'startDateRl' and method 'onClick'");
    target.startDateRl = Utils.castView(view, R.id.start_date_rl, "field 'startDateRl'", RelativeLayout.class);
    startDateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.endDateRl = Utils.findRequiredViewAsType(source, R.id.end_date_rl, "field 'endDateRl'", RelativeLayout.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_hint, "field 'endDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brand_rl, "field 'brandRl' and method 'onClick'");
    target.brandRl = Utils.castView(view, R.id.brand_rl, "field 'brandRl'", RelativeLayout.class);
    brandRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mechanicalsTypeHint = Utils.findRequiredViewAsType(source, R.id.mechanicals_type_hint, "field 'mechanicalsTypeHint'", TextView.class);
    target.gvLl = Utils.findRequiredViewAsType(source, R.id.gv_ll, "field 'gvLl'", LinearLayout.class);
    target.detailInforTv = Utils.findRequiredViewAsType(source, R.id.detail_infor_tv, "field 'detailInforTv'", TextView.class);
    target.detailInforHint = Utils.findRequiredViewAsType(source, R.id.detail_infor_hint, "field 'detailInforHint'", TextView.class);
    target.endPriceEdit = Utils.findRequiredViewAsType(source, R.id.end_price_edit, "field 'endPriceEdit'", EditText.class);
    target.startPriceEdit = Utils.findRequiredViewAsType(source, R.id.start_price_edit, "field 'startPriceEdit'", EditText.class);
    target.priceRl = Utils.findRequiredViewAsType(source, R.id.price_rl, "field 'priceRl'", RelativeLayout.class);
    // degree_rl is clickable, while the degree_type text inside it is only bound for display.
    view = Utils.findRequiredView(source, R.id.degree_rl, "field 'degreeRl' and method 'onClick'");
    target.degreeRl = Utils.castView(view, R.id.degree_rl, "field 'degreeRl'", RelativeLayout.class);
    degreeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.degreeType = Utils.findRequiredViewAsType(source, R.id.degree_type, "field 'degreeType'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.contactRl = Utils.findRequiredViewAsType(source, R.id.contact_rl, "field 'contactRl'", RelativeLayout.class);
    target.contactPhoneRl = Utils.findRequiredViewAsType(source, R.id.contact_phone_rl, "field 'contactPhoneRl'", RelativeLayout.class);
    // address_rl is a second clickable address view besides R.id.address above, and both reach the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailAddressHint = Utils.findRequiredViewAsType(source, R.id.detail_address_hint, "field 'detailAddressHint'", TextView.class);
    target.brandTypeHint = Utils.findRequiredViewAsType(source, R.id.brand_type_hint, "field 'brandTypeHint'", TextView.class);
    target.startDateHintTv = Utils.findRequiredViewAsType(source, R.id.start_date_hint, "field 'startDateHintTv'", TextView.class);
    target.contactNameHint = Utils.findRequiredViewAsType(source, R.id.contact_name_hint, "field 'contactNameHint'", TextView.class);
    target.contactPhoneHint = Utils.findRequiredViewAsType(source, R.id.contact_phone_hint, "field 'contactPhoneHint'", TextView.class);
    target.degreeTypeHint = Utils.findRequiredViewAsType(source, R.id.degree_type_hint, "field 'degreeTypeHint'", TextView.class);
    target.startProjectTv = Utils.findRequiredViewAsType(source, R.id.start_project_date, "field 'startProjectTv'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceHintRl = Utils.findRequiredViewAsType(source, R.id.price_hint_rl, "field 'priceHintRl'", RelativeLayout.class);
    target.startPriceLl = Utils.findRequiredViewAsType(source, R.id.start_price_ll, "field 'startPriceLl'", LinearLayout.class);
    target.priceEditRl = Utils.findRequiredViewAsType(source, R.id.price_edit_rl, "field 'priceEditRl'", RelativeLayout.class);
    // The rent_price_rl and rent_way_rl rows are clickable, while the rent_price EditText and
    // rent_unit text further down are only bound.
    view = Utils.findRequiredView(source, R.id.rent_price_rl, "field 'rentPriceRl' and method 'onClick'");
    target.rentPriceRl = Utils.castView(view, R.id.rent_price_rl, "field 'rentPriceRl'", RelativeLayout.class);
    rentPriceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_way_rl, "field 'rentWayRl' and method 'onClick'");
    target.rentWayRl = Utils.castView(view, R.id.rent_way_rl, "field 'rentWayRl'", RelativeLayout.class);
    rentWayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preProjectDateRl = Utils.findRequiredViewAsType(source, R.id.pre_project_date_rl, "field 'preProjectDateRl'", RelativeLayout.class);
    // The id pre_project_date is an EditText stored as preProjectDateEt, not as a TextView like
    // the other date views.
    target.preProjectDateEt = Utils.findRequiredViewAsType(source, R.id.pre_project_date, "field 'preProjectDateEt'", EditText.class);
    target.first_way = Utils.findRequiredViewAsType(source, R.id.first_way, "field 'first_way'", TextView.class);
    // These three field names match their ids letter for letter, including sencod_way, so renaming
    // one side means renaming the other.
    target.sencod_way = Utils.findRequiredViewAsType(source, R.id.sencod_way, "field 'sencod_way'", TextView.class);
    target.third_way = Utils.findRequiredViewAsType(source, R.id.third_way, "field 'third_way'", TextView.class);
    target.rentPrice = Utils.findRequiredViewAsType(source, R.id.rent_price, "field 'rentPrice'", EditText.class);
    target.rentUnit = Utils.findRequiredViewAsType(source, R.id.rent_unit, "field 'rentUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and clearing the field before anything else makes a repeated
    // unbind throw IllegalStateException instead of running twice.
    PublishBuyMechanicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null so the activity stops holding
    // its views; this list must stay in step with those assignments.
    target.addressTv = null;
    target.endProjectTv = null;
    target.detailAddress = null;
    target.lvPhotos = null;
    target.title = null;
    target.brandType = null;
    target.carType = null;
    target.contactName = null;
    target.contactPhone = null;
    target.customize = null;
    target.discuss = null;
    target.selfIntroduce = null;
    target.publishTv = null;
    target.textLength = null;
    target.addressHint = null;
    target.startDateRl = null;
    target.endDateRl = null;
    target.endDateTv = null;
    target.brandRl = null;
    target.mechanicalsTypeHint = null;
    target.gvLl = null;
    target.detailInforTv = null;
    target.detailInforHint = null;
    target.endPriceEdit = null;
    target.startPriceEdit = null;
    target.priceRl = null;
    target.degreeRl = null;
    target.degreeType = null;
    target.titleRl = null;
    target.contactRl = null;
    target.contactPhoneRl = null;
    target.addressRl = null;
    target.detailAddressHint = null;
    target.brandTypeHint = null;
    target.startDateHintTv = null;
    target.contactNameHint = null;
    target.contactPhoneHint = null;
    target.degreeTypeHint = null;
    target.startProjectTv = null;
    target.projectName = null;
    target.price = null;
    target.priceHintRl = null;
    target.startPriceLl = null;
    target.priceEditRl = null;
    target.rentPriceRl = null;
    target.rentWayRl = null;
    target.preProjectDateRl = null;
    target.preProjectDateEt = null;
    target.first_way = null;
    target.sencod_way = null;
    target.third_way = null;
    target.rentPrice = null;
    target.rentUnit = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // from the view, and the stored view reference is then cleared too.
    addressView.setOnClickListener(null);
    addressView = null;
    endProjectDateView.setOnClickListener(null);
    endProjectDateView = null;
    customizeView.setOnClickListener(null);
    customizeView = null;
    discussView.setOnClickListener(null);
    discussView = null;
    publishTvView.setOnClickListener(null);
    publishTvView = null;
    startDateRlView.setOnClickListener(null);
    startDateRlView = null;
    brandRlView.setOnClickListener(null);
    brandRlView = null;
    degreeRlView.setOnClickListener(null);
    degreeRlView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    rentPriceRlView.setOnClickListener(null);
    rentPriceRlView = null;
    rentWayRlView.setOnClickListener(null);
    rentWayRlView = null;
  }
}
