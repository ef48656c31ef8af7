/*
 * Robolectric tests of the machinery marketplace screens against ScreenRule("marketplace"), whose
 * backend records each request and answers it by path. The helpers chain the screens together:
 * tradingScreen opens the listings, detailOf follows the first listing, publishScreen picks a
 * listing kind from the add pop-up, and fillCommon with choosePhoto fills the publish form. Tests
 * then read request bodies with sentBody, look up pop-up windows with shown, and follow started
 * screens with next. setUp saves a session with token t-1 and userId 9, and the cache keys the
 * screens read (search_tab_list, city_list and others) are filled by the screens or directly by a
 * test.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.ViewPagerAdapter;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.core.data.bean.WholeCityBean;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.NewPublishSuccessActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.MyCollectActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.MyStoreActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.SoldOutActivity;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.SelectPhotoAdapter;
import com.tortelix.mechanicalsuser.util.pic.ui.SelectPhotoActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.greenrobot.eventbus.EventBus;
import com.lorvinix.event.Message2;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The machinery marketplace, through its screens and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MarketplaceTest {
    /**
     * The marketplace rule answers every request these tests make unless a test replaces its
     * backend.
     */
    @Rule
    public ScreenRule server = new ScreenRule("marketplace");

    @Before
    public void setUp() throws Exception {
        // Logs in user 9 with token t-1; the favourites and sold-out requests must carry this
        // userId.
        UserInfo2 user = new UserInfo2();
        user.setToken("t-1");
        user.setUserId(9);
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /**
     * Screens may start more than one activity, so intents for other classes are skipped while
     * more remain. If none matches, the last intent popped fails the assertion; if nothing was
     * started, the test stops with a NullPointerException.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(expected.getName())
                && shadowOf(from).peekNextStartedActivity() != null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the screen's list only after JobScreens.firstRowShown has been called on it for the
     * first row.
     */
    private static RecyclerView listed(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        JobScreens.firstRowShown(list);
        return list;
    }

    /**
     * Besides a listed first row, the window must hold no view with the text 重新加载.
     */
    private Activity tradingScreen() throws Exception {
        Activity trading = Robolectric.buildActivity(MechanicalTradingActivity.class).setup().get();
        listed(trading);
        assertNull(JobScreens.withText(trading.getWindow().getDecorView(), "重新加载"));
        return trading;
    }

    /**
     * Opens the first listing and waits until the detail shows its title, so the checks that
     * follow see loaded data.
     */
    private Activity detailOf(Activity trading) throws Exception {
        click(listed(trading).getChildAt(0).findViewById(R.id.root_ll));
        Intent intent = next(trading, MechanicalTradingDetailActivity.class);
        Activity detail = Robolectric.buildActivity(MechanicalTradingDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.request_trade_tv);
        await(() -> title.getText().toString().equals("【出售】二手挖掘机"));
        return detail;
    }

    @Test
    public void theMarketplaceTabOfTheHomeOpensTheListingsAndOneListingsDetail() throws Exception {
        Activity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // Selecting tab 1 and idling the main looper lets the marketplace fragment be added, so
        // findFragmentByTag can find its view.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        View market = ((HomePageActivity) home).getSupportFragmentManager().findFragmentByTag("MarketplaceFragment").getView();
        click(market.findViewById(R.id.home_type2));
        next(home, MechanicalTradingActivity.class);

        Activity trading = tradingScreen();
        // The listings screen asks for banners of type 1 and the detail asks for listing 7, with
        // the id sent as a string.
        assertTrue(server.sentBody("/market/jxcMarketBanner/front/findByPage").contains("\"bannerTypeId\":1"));
        detailOf(trading);
        assertTrue(server.sentBody("/market/jxcMarketRelease/queryById").contains("\"id\":\"7\""));
    }

    @Test
    public void aListingIsFavouritedSharedAndCalled() throws Exception {
        Activity detail = detailOf(tradingScreen());
        click(detail.findViewById(R.id.collect_tv));
        String favourite = server.sentBody("/market/jxcMarketCollectionRecord/edit");
        assertTrue(favourite, favourite.contains("\"markeRealseId\":\"7\"") && favourite.contains("\"collectionType\":1"));
        // Waiting for the first toast keeps the favourite's answer from landing after the share
        // toast and changing the latest toast under test.
        await(() -> ShadowToast.shownToastCount() == 1); // the favourite's answer, before the share's toast

        click(detail.findViewById(R.id.share_tv));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.wchat_ll));
        // The share dialog's first option shows this toast when that app is not installed, as in
        // the test environment.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.ask_for_price_btn));
        Intent call = shadowOf(detail).getNextStartedActivity();
        // Asking for a price opens the dialer with the listing's phone number rather than placing
        // a call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }

    /**
     * position picks the listing kind from the add pop-up. The tests show 0 sending realeseType 4
     * (rent offer), 3 sending realeseType 1 (buy request) and 4 sending realeseType 6 (resource
     * sale); 1 opens the rent request's date dialog. The pop-up's list is measured and laid out by
     * hand at 1000 by 1000 so its child rows exist before one is clicked.
     */
    private Activity publishScreen(int position) throws Exception {
        Activity trading = tradingScreen();
        click(trading.findViewById(R.id.add_iv));
        await(() -> shown(R.id.recyclerView) != null);
        RecyclerView types = (RecyclerView) shown(R.id.recyclerView);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        click(types.getChildAt(position));
        return Robolectric.buildActivity(PublishBuyMechanicalActivity.class,
                next(trading, PublishBuyMechanicalActivity.class)).setup().get();
    }

    /**
     * Sets text through TextView, so it works both for edit fields and for plain text views such
     * as the address.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The fields every kind of listing asks for; the address stands for the city picker's choice. */
    private static void fillCommon(Activity publish) {
        type(publish, R.id.project_name, "求购挖掘机");
        // Typing the address directly replaces a choice in the city picker.
        type(publish, R.id.address, "广东省深圳市南山区");
        type(publish, R.id.detail_address, "科技园");
        type(publish, R.id.contact_name, "张三");
        type(publish, R.id.contact_phone, "13800000000");
        type(publish, R.id.brand_type, "三一");
    }

    @Test
    public void aBuyRequestIsPublishedAndTheSuccessScreenLeadsToItsDetail() throws Exception {
        Activity publish = publishScreen(3);
        fillCommon(publish);
        // A price range of 10 to 20 must be sent as buyPriceDown 10 and buyPriceTop 20.
        type(publish, R.id.start_price_edit, "10");
        type(publish, R.id.end_price_edit, "20");
        click(publish.findViewById(R.id.publish_tv));
        String body = server.sentBody("/market/jxcMarketRelease/insert");
        assertTrue(body, body.contains("\"realeseType\":1") && body.contains("\"buyPriceDown\":10")
                && body.contains("\"buyPriceTop\":20") && body.contains("\"title\":\"求购挖掘机\""));

        // Publishing starts the success screen only after the reply arrives, so the test waits
        // before following it.
        await(() -> shadowOf(publish).peekNextStartedActivity() != null);
        Intent success = next(publish, NewPublishSuccessActivity.class);
        Activity done = Robolectric.buildActivity(NewPublishSuccessActivity.class, success).setup().get();
        click(done.findViewById(R.id.my_order_tv));
        // The success screen's order button opens the new listing's detail, which must have the id
        // 39.
        assertEquals("39", next(done, MechanicalTradingDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void publishingRefusesAMissingTypePriceOrPhotoWithTheScreensMessage() throws Exception {
        // The checks run in order: an empty form is refused for its type first, then the filled
        // form for its lowest price, then a sale without a photo for its picture.
        Activity publish = publishScreen(3);
        click(publish.findViewById(R.id.publish_tv));
        assertEquals("请输入机械类型", ShadowToast.getTextOfLatestToast());
        fillCommon(publish);
        click(publish.findViewById(R.id.publish_tv));
        assertEquals("请输入最低价", ShadowToast.getTextOfLatestToast());

        Activity sale = publishScreen(4);
        fillCommon(sale);
        type(sale, R.id.end_price_edit, "30");
        type(sale, R.id.self_introduce, "砂石");
        click(sale.findViewById(R.id.publish_tv));
        assertEquals("出售商品必须上传至少一张图片", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts sent an insert.
        assertNull(server.backend.last("/market/jxcMarketRelease/insert"));
    }

    /** Picks one photo through the grid's add cell and the photo selector's answer. */
    private static void choosePhoto(Activity publish) throws Exception {
        // Granting these permissions first makes the add cell open the photo selector instead of
        // asking for permission.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView photos = publish.findViewById(R.id.lv_photos);
        // Item 0 of the photo grid is the add cell.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Intent picker = next(publish, SelectPhotoActivity.class);

        // Writes a real 4 by 4 PNG into the cache directory so that the screen has an actual file
        // to read.
        File photo = new File(publish.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<SelectPhotoAdapter.SelectPhotoEntity> chosen = new ArrayList<>();
        chosen.add(new SelectPhotoAdapter.SelectPhotoEntity(photo.getPath()));
        // Hands the screen the selector's result for request code 1003, carrying the file as the
        // single chosen photo.
        shadowOf(publish).receiveResult(picker, 1003, new Intent().putParcelableArrayListExtra("selectPhotos", chosen));
    }

    @Test
    public void theAddPhotoCellWithoutTheCameraPermissionAsksForIt() throws Exception {
        // With no permission granted, tapping the add cell must ask for the camera first.
        Activity rent = publishScreen(0);
        GridView photos = rent.findViewById(R.id.lv_photos);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        assertEquals(Manifest.permission.CAMERA, shadowOf(rent).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theAddPhotoCellWithOnlyTheCameraPermissionAsksForStorageToo() throws Exception {
        Activity rent = publishScreen(0);
        // With only the camera granted, the request must include write-storage as well.
        shadowOf(rent.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GridView photos = rent.findViewById(R.id.lv_photos);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        String[] asked = shadowOf(rent).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.toString(asked), Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void aRentOfferSendsItsFactoryDateAndRentPrice() throws Exception {
        Activity rent = publishScreen(0);
        fillCommon(rent);
        click(rent.findViewById(R.id.end_project_date));
        ViewGroup dateBar = ShadowDialog.getLatestDialog().findViewById(R.id.rv_topbar);
        // Pressing the date bar's confirm without scrolling keeps the picker's initial date, which
        // must go out as yyyy-MM-dd.
        click(dateBar.getChildAt(2)); // 确定, after 取消 and the title
        click(rent.findViewById(R.id.rent_price_rl));
        Dialog prices = ShadowDialog.getLatestDialog();
        ((EditText) prices.findViewById(R.id.rent_price_edit)).setText("9000");
        // A whole-number monthly price of 9000 is accepted; the body must carry leaseMonthPrice
        // 9000 and no hourly price at all.
        click(prices.findViewById(R.id.confir));
        choosePhoto(rent);
        click(rent.findViewById(R.id.publish_tv));
        String body = server.sentBody("/market/jxcMarketRelease/insert");
        assertTrue(body, body.contains("\"realeseType\":4") && body.matches(".*\"productTime\":\"\\d{4}-\\d{2}-\\d{2}\".*")
                && body.contains("\"leaseMonthPrice\":9000") && !body.contains("leaseHourPrice"));
    }

    @Test
    public void aRentPriceThatIsNotAWholeNumberIsRefusedWithAMessage() throws Exception {
        Activity rent = publishScreen(0);
        click(rent.findViewById(R.id.rent_price_rl));
        Dialog prices = ShadowDialog.getLatestDialog();
        ((EditText) prices.findViewById(R.id.rent_price_edit)).setText("99.5");
        // 99.5 is refused with a toast, and the dialog stays open so the price can be corrected.
        click(prices.findViewById(R.id.confir));
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertTrue(prices.isShowing());
    }

    @Test
    public void theRentRequestsDateDialogAsksForTheStartDateAndClosesOnCancel() throws Exception {
        Activity want = publishScreen(1);
        click(want.findViewById(R.id.end_project_date));
        Dialog dates = ShadowDialog.getLatestDialog();
        // Confirming with no start date chosen shows a toast and keeps the dialog; cancel then
        // closes it.
        click(dates.findViewById(R.id.confir));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        click(dates.findViewById(R.id.cancel));
        assertFalse(dates.isShowing());
    }

    @Test
    public void theCityPickerAsksTheMarketplaceForTheAreaTreeThenOffersIt() throws Exception {
        Activity publish = publishScreen(3);
        click(publish.findViewById(R.id.address));
        // The first tap finds no area tree cached, shows this toast and requests the tree; the
        // test waits until the tree is cached as city_list.
        assertEquals("正在拉取数据", ShadowToast.getTextOfLatestToast());
        server.sentBody("/common/jxcArea/getAreaTreeByRootId");
        await(() -> CacheManager.get(publish).getAsObject("city_list") != null);
        click(publish.findViewById(R.id.address));
        ViewGroup bar = ShadowDialog.getLatestDialog().findViewById(R.id.rv_topbar);
        // On the second tap the picker opens, and confirming its initial selection fills the
        // address field.
        click(bar.getChildAt(2)); // 确定
        assertEquals("广东省深圳市南山区", ((TextView) publish.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void aResourceSaleUploadsItsPhotoAndPublishesItsUrl() throws Exception {
        Activity sale = publishScreen(4);
        fillCommon(sale);
        type(sale, R.id.end_price_edit, "30");
        type(sale, R.id.self_introduce, "砂石");
        choosePhoto(sale);
        click(sale.findViewById(R.id.publish_tv));
        String body = server.sentBody("/market/jxcMarketRelease/insert");
        // The photo is uploaded first, and the insert must carry the URL returned by the upload as
        // salePictures, with type 6 and a price of 30.
        assertTrue(body, body.contains("\"salePictures\":\"http://img.example/1.png\"")
                && body.contains("\"realeseType\":6") && body.contains("\"sourceSalePrice\":30"));
    }

    /** The view of this id in the newest window that holds one (a pop-up's). */
    @SuppressWarnings("unchecked")
    private static View shown(int id) throws Exception {
        // Reaches the window list through reflection on android.view.WindowManagerGlobal, because
        // pop-up windows are not part of the activity's view tree.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> roots = (List<View>) windows.getClass().getMethod("getWindowViews").invoke(windows);
        // Searches from the end of the list, the newest window, and returns the first match;
        // returns null when no window has the id.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).findViewById(id) != null) {
                return roots.get(i).findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void aTabAndTheFilterSearchWithTheChosenValues() throws Exception {
        Activity trading = tradingScreen();
        // The search tabs must be cached before the filter pop-ups can offer options.
        await(() -> CacheManager.get(trading).getAsObject("search_tab_list") != null);
        click(trading.findViewById(R.id.item_type_tv2));
        ListView options = (ListView) shown(R.id.list_view);
        click(options.getAdapter().getView(0, null, options).findViewById(R.id.type_tv));
        // The first machine-type option has id 12; the filter search that follows must still send
        // 12 next to firstSelection 2, so the two choices combine.
        await(() -> server.sentBody("/market/jxcMarketRelease/front/findByPage").contains("\"machineTypeId\":12"));

        click(trading.findViewById(R.id.item_type_tv4));
        ((EditText) shown(R.id.new_mechanical_et)).setText("2");
        click(shown(R.id.filtration_tv));
        await(() -> server.sentBody("/market/jxcMarketRelease/front/findByPage").contains("\"firstSelection\":\"2\""));
        assertTrue(server.sentBody("/market/jxcMarketRelease/front/findByPage").contains("\"machineTypeId\":12"));
    }

    @Test
    public void theFiltersBrandGridCollapsesToItsFirstRowAndExpandsToAll() throws Exception {
        Activity trading = tradingScreen();
        await(() -> CacheManager.get(trading).getAsObject("search_tab_list") != null);
        // Replaces the cached tabs with four brands so the grid can be seen collapsing.
        CacheManager.get(trading).put("search_tab_list", new Gson().fromJson("{\"data\":{\"machineType\":[],\"sourceType\":[],\"brand\":"
                + "[{\"id\":5,\"name\":\"三一\"},{\"id\":6,\"name\":\"徐工\"},{\"id\":7,\"name\":\"柳工\"},{\"id\":8,\"name\":\"卡特\"}]}}",
                SearchTabBean.class));
        click(trading.findViewById(R.id.item_type_tv4));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the pop-up's second toggle, 50 ms after it opens
        GridView brands = (GridView) shown(R.id.grid_view);
        // Collapsed, the grid shows 3 of the 4 brands; each tap on all_tv switches between 4 and
        // 3.
        assertEquals(3, brands.getAdapter().getCount());
        click(shown(R.id.all_tv));
        assertEquals(4, brands.getAdapter().getCount());
        click(shown(R.id.all_tv));
        assertEquals(3, brands.getAdapter().getCount());
    }

    @Test
    public void aSearchWordIsSentWithTheChosenSourceType() throws Exception {
        // the marketplace has cached its search tabs and (asked by the publish screen's picker) the area tree
        Activity trading = tradingScreen();
        // Posting Message2(1095) on the default EventBus is what this test relies on to get
        // city_list cached; it then waits until both caches are filled.
        EventBus.getDefault().post(new Message2(1095));
        await(() -> CacheManager.get(trading).getAsObject("search_tab_list") != null
                && CacheManager.get(trading).getAsObject("city_list") != null);
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, R.id.search_et, "砂石");
        click(search.findViewById(R.id.search_tv));
        // Searching for 砂石 opens the results screen, which keeps the word; its first type option
        // must send machineTypeId 3 together with the keyword.
        Activity found = Robolectric.buildActivity(SearchSourceDetailActivity.class, next(search, SearchSourceDetailActivity.class)).setup().get();
        click(found.findViewById(R.id.item_type_tv2));
        ListView options = (ListView) shown(R.id.list_view);
        click(options.getAdapter().getView(0, null, options).findViewById(R.id.type_tv));
        await(() -> server.sentBody("/market/jxcMarketRelease/front/findByPage").contains("\"keyword\":\"砂石\""));
        assertTrue(server.sentBody("/market/jxcMarketRelease/front/findByPage").contains("\"machineTypeId\":3"));
    }

    @Test
    public void aDistrictOfTheLocatedCityIsSearchedByItsOwnId() throws Exception {
        Gson gson = new Gson();
        CacheManager cache = CacheManager.get(RuntimeEnvironment.getApplication());
        cache.put("search_tab_list", gson.fromJson("{\"data\":{\"machineType\":[],\"brand\":[],\"sourceType\":[]}}", SearchTabBean.class));
        // Two cities each have a district named 朝阳区: 110105 under 北京市 and 220104 under 长春市.
        cache.put("city_list", gson.fromJson("{\"data\":{\"children\":["
                + "{\"id\":11,\"name\":\"北京市\",\"children\":[{\"id\":1101,\"name\":\"北京市\",\"children\":[{\"id\":110105,\"name\":\"朝阳区\"}]}]},"
                + "{\"id\":22,\"name\":\"吉林省\",\"children\":[{\"id\":2201,\"name\":\"长春市\",\"children\":[{\"id\":220104,\"name\":\"朝阳区\"}]}]}]}}",
                WholeCityBean.class));
        // With 北京市 as the located city, the first district option must be sent by its own id,
        // 110105 and not 220104; the finally block clears the city so other tests never see it.
        System.setProperty("baidu.location.city", "北京市");
        try {
            Activity found = Robolectric.buildActivity(SearchSourceDetailActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            click(found.findViewById(R.id.item_type_tv3));
            ListView options = (ListView) shown(R.id.list_view);
            click(options.getAdapter().getView(0, null, options).findViewById(R.id.type_tv));
            await(() -> server.sentBody("/market/jxcMarketRelease/front/findByPage").contains("\"areaId\":110105"));
        } finally {
            System.clearProperty("baidu.location.city");
        }
    }

    @Test
    public void theShopOfAListingShowsItsNameAndItsListings() throws Exception {
        Activity detail = detailOf(tradingScreen());
        click(detail.findViewById(R.id.info_tv));
        Activity shop = Robolectric.buildActivity(ShopActivity.class, next(detail, ShopActivity.class)).setup().get();
        TextView name = shop.findViewById(R.id.shop_name_tv);
        await(() -> name.getText().toString().equals("机械之家"));
        // The shop page asks for shop 3 and then for that shop's listings through shopsId 3.
        assertTrue(server.sentBody("/market/jxcMarketShops/queryById").contains("\"id\":3"));
        listed(shop);
        assertTrue(server.sentBody("/market/jxcMarketRelease/front/findByPage").contains("\"shopsId\":3"));
    }

    @Test
    public void theStoreManagementListsTheShopsListingsAndOpensItsInformation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class).putExtra("shopId", 3);
        Activity store = Robolectric.buildActivity(MyStoreActivity.class, intent).setup().get();
        listed(store);
        // The store management list asks for realeseType 1 first.
        assertTrue(server.sentBody("/market/jxcMarketShops/queryOwnShopsInfo").contains("\"realeseType\":1"));
        click(store.findViewById(R.id.tv_base_title_right));
        Activity info = Robolectric.buildActivity(ShopInformationActivity.class,
                next(store, ShopInformationActivity.class)).setup().get();
        TextView name = info.findViewById(R.id.shop_name_et);
        await(() -> name.getText().toString().equals("机械之家"));
        assertTrue(server.sentBody("/market/jxcMarketShops/queryById").contains("\"id\":3"));
    }

    @Test
    public void theStoresListLoadsItsSecondPageAtTheEnd() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Builds one page of 20 rows, ids 0 to 19.
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"realeseType\":1,\"title\":\"求购压路机\"}");
        }
        // Replaces server.backend with a new one that JobScreens.serve builds over the rule's
        // folder, then registers the 20-row page with pageCount 2.
        JobScreens.stop(server.backend);
        server.backend = JobScreens.serve(server.folder.getRoot());
        server.answerData("market/jxcMarketShops/queryOwnShopsInfo", "{\"pageCount\":2,\"marketReleaseVoList\":[" + rows + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class).putExtra("shopId", 3);
        RecyclerView list = listed(Robolectric.buildActivity(MyStoreActivity.class, intent).setup().get());
        // Scrolling far past the end asks for page 2; because the same answer serves that page
        // too, the list holds 20 + 20 = 40 items.
        list.scrollBy(0, 100000);
        await(() -> server.sentBody("/market/jxcMarketShops/queryOwnShopsInfo").contains("\"pageNo\":2"));
        await(() -> list.getAdapter().getItemCount() == 40);
    }

    @Test
    public void aListingTakenOffSaleInTheStoreClosesItsLoadingOnceDone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class).putExtra("shopId", 3);
        RecyclerView list = listed(Robolectric.buildActivity(MyStoreActivity.class, intent).setup().get());
        click(list.getChildAt(0).findViewById(R.id.sold_out_status_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        // Taken right after the confirm, the latest dialog is the loading dialog, which must close
        // once the reply to the edit (upperLowerStatus 0) arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(server.sentBody("/market/jxcMarketRelease/edit").contains("\"upperLowerStatus\":0"));
        await(() -> !loading.isShowing());
    }

    @Test
    public void aListingTheServerRefusesIsNotCalled() throws Exception {
        JobScreens.stop(server.backend);
        server.backend = JobScreens.serve(server.folder.getRoot());
        // queryById is answered with code 500 on a fresh backend, so the detail has no listing
        // data.
        server.answer("market/jxcMarketRelease/queryById", "{\"code\":500,\"message\":\"该信息已下架\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MechanicalTradingDetailActivity.class).putExtra("id", "7");
        Activity detail = Robolectric.buildActivity(MechanicalTradingDetailActivity.class, intent).setup().get();
        await(() -> "该信息已下架".equals(ShadowToast.getTextOfLatestToast()));

        click(detail.findViewById(R.id.ask_for_price_btn));
        // With no listing loaded, asking for a price starts nothing and the screen stays open.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theFavouritesListTheCollectedListing() throws Exception {
        Activity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = listed(favourites);
        TextView title = list.getChildAt(0).findViewById(R.id.collect_title_tv);
        assertEquals("二手挖掘机", title.getText().toString());
        // The favourites request carries the userId 9 saved in setUp.
        assertTrue(server.sentBody("/market/jxcMarketCollectionRecord/queryCollectionInfo").contains("\"userId\":9"));
    }

    private static Activity soldOutScreen() {
        // The sold-out screen reads the profile cached under person_nforv_user_bean, so it is
        // filled with userId 9 before the screen is built.
        PersonInfor.DataEntity profile = new Gson().fromJson("{\"userId\":9}", PersonInfor.DataEntity.class);
        CacheManager.get(RuntimeEnvironment.getApplication()).put("person_nforv_user_bean", profile);
        return Robolectric.buildActivity(SoldOutActivity.class).setup().get();
    }

    @Test
    public void theSoldOutScreenListsTheWithdrawnListings() throws Exception {
        Activity soldOut = soldOutScreen();
        listed(soldOut);
        // The sold-out list asks for listings with upperLowerStatus 0.
        assertTrue(server.sentBody("/market/jxcMarketRelease/queryMarketTrade").contains("\"upperLowerStatus\":0"));
    }

    @Test
    public void aWithdrawnSaleOpensForEditingWithItsStoredDegreeAndSendsItBack() throws Exception {
        Activity soldOut = soldOutScreen();
        ViewPager pages = soldOut.findViewById(R.id.view_pager);
        // Page 1 is the sales tab; its list is taken from that page's fragment view rather than
        // from the activity.
        pages.setCurrentItem(1, false); // 出售
        RecyclerView sales = ((ViewPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_view);
        click(JobScreens.firstRowShown(sales).findViewById(R.id.sold_out_edit_tv));
        Activity edit = Robolectric.buildActivity(PublishBuyMechanicalActivity.class,
                next(soldOut, PublishBuyMechanicalActivity.class)).setup().get();
        // The edit screen opens showing the stored degree as 八成新.
        assertEquals("八成新", ((TextView) edit.findViewById(R.id.degree_type)).getText().toString());

        fillCommon(edit);
        click(edit.findViewById(R.id.publish_tv));
        String body = server.sentBody("/market/jxcMarketRelease/insert");
        // Published again, that degree must be sent back as newDegreeType 2 with newDegreeLevel 8.
        assertTrue(body, body.contains("\"newDegreeType\":2") && body.contains("\"newDegreeLevel\":8"));
    }
}
