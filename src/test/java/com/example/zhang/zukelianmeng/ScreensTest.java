/*
 * Robolectric tests that drive whole screens with native graphics: they open activities, click
 * views, and check toasts, started intents and presenter state. HTTP goes through OkGo, whose
 * client install replaces with one that passes every request through an ApiServer interceptor.
 * settle pumps the main looper until OkHttp reports no running calls, and every step that triggers
 * a request needs it before asserting. ReleasePresenter's static listing fields are read by
 * reflection to check what each listing step stored.
 */
package com.example.zhang.zukelianmeng;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.*;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.example.zhang.zukelianmeng.Activity.*;
import com.example.zhang.zukelianmeng.Presenter.ReleasePresenter;
import com.example.zhang.zukelianmeng.Util.JurisdictionUtil;
import com.lzy.okgo.OkGo;

import java.io.*;
import java.util.*;

import apiserver.ApiServer;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * Replaces OkGo's client for the rest of the test, and returns the server so a test can
     * inspect what it received, as profile is used below.
     */
    static ApiServer install() {
        ApiServer server = new ApiServer();
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(server).build());
        return server;
    }

    /** Runs the main looper until no request is under way. */
    static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A 10-second cap keeps a request that never finishes from hanging the test; the loop just
        // stops and later assertions fail.
        long end = System.currentTimeMillis() + 10000;
        do {
            // The sleep lets OkHttp's background threads make progress, and idle then runs the
            // callbacks they posted to the main thread.
            Thread.sleep(5);
            looper.idle();
        } while ((OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 || !looper.isIdle())
                && System.currentTimeMillis() < end);
    }

    private static <T extends Activity> T open(Class<T> screen, String... granted) throws Exception {
        // Granted before the activity is built, so permission checks in its onCreate already see
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // setup drives the activity through create, start and resume.
        T activity = Robolectric.buildActivity(screen).setup().get();
        settle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity consumes the oldest unchecked intent, so repeated calls check the
        // starts in order; with none left it returns null and the test fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static File picture(String name) {
        // Lies in Robolectric's sandboxed external storage; mkdirs makes sure the directory exists
        // before files are created in it.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        return new File(pictures, name);
    }

    @Test
    public void launcherOpensItsFourScreens() throws Exception {
        MainActivity activity = open(MainActivity.class);
        Class<?>[] screens = {ReleaseOneActivity.class, ReleaseForuActivity.class, ShoppingListActivity.class, PresonalDetaActivity.class};
        for (int i = 0; i < 4; i++) {
            ((ListView) activity.findViewById(R.id.Lv_list)).performItemClick(null, i, i);
            // performItemClick(null, i, i) fires the list's item listener with position i, and
            // each start is consumed before the next click.
            started(activity, screens[i]);
        }
    }

    @Test
    public void permissionsAreTrueOnlyWhenAllAreGranted() {
        List<Boolean> results = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        JurisdictionUtil jurisdiction = new JurisdictionUtil(app);
        // Records each boolean the util reports, in call order.
        jurisdiction.setOnhiPermission(results::add);
        jurisdiction.LocationJurisdiction();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        jurisdiction.LocationJurisdiction();
        jurisdiction.CameraJurisdiction();
        assertEquals("获取相机权限失败", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(CAMERA);
        jurisdiction.CameraJurisdiction();
        // Without the permission each check reports false and after granting it reports true; the
        // failed camera check also shows the toast asserted above.
        assertEquals(Arrays.asList(false, true, false, true), results);
    }

    @Test
    public void listingStepOneSubmitsThePlaceFoundForThePickedAddress() throws Exception {
        // Every request fails with IOException, so the screen has no area data yet.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ReleaseOneActivity activity = open(ReleaseOneActivity.class);
        click(activity, R.id.Edit_address_releaseOne);
        assertEquals("数据获取中,请稍后", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.Edit_num_releaseOne)).setText("12");
        settle();
        click(activity, R.id.Btn_releaseOne);
        // With no area picked, the area prompt wins even though a number was entered, which
        // matches the check order in releaseOne.
        assertEquals("请选择房源所在区域", ShadowToast.getTextOfLatestToast());
        // Installs the server and reopens with location permission, which gives a fresh screen
        // whose number field is empty.
        install();
        activity = open(ReleaseOneActivity.class, ACCESS_FINE_LOCATION);
        AMap map = ((MapView) activity.findViewById(R.id.Map_releaseOne)).getMap();
        assertTrue(map.isMyLocationEnabled());
        click(activity, R.id.Edit_address_releaseOne);
        // Two list dialogs appear in turn and the first item is picked in each; the field then
        // shows the stored area followed by the street.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();
        assertEquals("市南区八大关街道", text(activity, R.id.Edit_address_releaseOne));
        // The camera target is checked on its own; the stored coordinates asserted at the end are
        // separate values.
        assertEquals(36.053, map.getCameraPosition().target().latitude, 0);
        click(activity, R.id.Btn_releaseOne);
        // The area is set now, so the number check is the one that fails.
        assertEquals("请输入门牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.Edit_num_releaseOne)).setText("12");
        settle();
        // With the number entered, the map shows exactly one marker.
        assertEquals(1, map.getMapScreenMarkers().size());
        click(activity, R.id.Btn_releaseOne);
        started(activity, ReleaseTwoActivity.class);
        StringBuilder kept = new StringBuilder();
        // Static field names of ReleasePresenter; the doubles print through Double.toString, as in
        // 120.38.
        for (String name : new String[]{"area", "street", "code", "address", "num", "longitude", "latitude"}) {
            kept.append(ReflectionHelpers.getStaticField(ReleasePresenter.class, name).toString()).append(' ');
        }
        // Every value releaseOne stored, space-separated in the order listed.
        assertEquals("市南区 八大关街道 370202001 市南区八大关街道 12 120.38 36.065 ", kept.toString());
    }

    @Test
    public void listingStepFourSubmitsThePhotosLeft() throws Exception {
        // Submitting without storage permission shows the permission toast and then, last, the
        // photo prompt, because the grid holds only the add cell.
        click(open(ReleaseForuActivity.class), R.id.Tv_lowerTitle_base);
        assertTrue(ShadowToast.showedToast("您关闭了权限申请将无法上传图片"));
        assertEquals("请至少上传一张房源图片", ShadowToast.getTextOfLatestToast());
        ReleaseForuActivity activity = open(ReleaseForuActivity.class, WRITE_EXTERNAL_STORAGE);
        for (String name : new String[]{"a.jpg", "b.png", "c.jpg"}) {
            picture(name).createNewFile();
        }
        GridView grid = activity.findViewById(R.id.Gv_releaseForu);
        // Position 0 is the add cell at this point; the final assertion implies the three files
        // were then added in the order a, b, c.
        grid.performItemClick(null, 0, 0);
        // Position 1 now holds b, so ImgDialog opens for it.
        grid.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Btn_delete_imgDialog).performClick();
        // Delete dismisses the dialog and, as the final assertion shows, removes b.
        assertFalse(dialog.isShowing());
        click(activity, R.id.Tv_lowerTitle_base);
        started(activity, ReleaseFiveActivity.class);
        // releaseForu dropped the add cell, leaving a and c in grid order.
        assertEquals(Arrays.asList(picture("a.jpg"), picture("c.jpg")), ReflectionHelpers.getStaticField(ReleasePresenter.class, "files"));
    }

    /**
     * Robolectric shadow for Geocoder.getFromLocation: any coordinates resolve to one address with
     * locality 青岛市 and sub-locality 市南区.
     */
    @Implements(Geocoder.class)
    public static class ShadowQingdaoGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("青岛市");
            address.setSubLocality("市南区");
            return Collections.singletonList(address);
        }
    }

    private static TextView service(Activity activity, int position) {
        // Returns the bound row's view, cast on the premise that the row layout's root is a
        // TextView; the holder is null if the row has not been laid out.
        return (TextView) ((RecyclerView) activity.findViewById(R.id.Rv_shoppingDetails)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @Config(shadows = ShadowQingdaoGeocoder.class)
    public void movingServicesOfTheLocatedOrPickedDistrict() throws Exception {
        install();
        // With no permission and no fix, the header shows 青岛.
        assertEquals("青岛", text(open(ShoppingListActivity.class), R.id.Tv_address_hade_shopping));
        Location fix = new Location(LocationManager.PASSIVE_PROVIDER);
        // A fix at 0,0 on the passive provider that HomePresenter reads; the shadow geocoder
        // ignores the coordinates.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(fix.getProvider(), fix);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // Kept as a controller so the test can pause and resume this activity around the district
        // picker.
        ActivityController<ShoppingListActivity> controller = Robolectric.buildActivity(ShoppingListActivity.class).setup();
        settle();
        ShoppingListActivity activity = controller.get();
        assertEquals("青岛市市南区", text(activity, R.id.Tv_address_hade_shopping));
        assertEquals("市南整车搬家", service(activity, 1).getText());
        service(activity, 1).performClick();
        // The tapped row's service id travels in the "data" extra.
        assertEquals("4", started(activity, ShoppingDetailedActivity.class).getStringExtra("data"));
        click(activity, R.id.Ll_calculatir_hade_shopping);
        started(activity, CalculatorActivity.class);
        click(activity, R.id.Tv_address_hade_shopping);
        // Paused as it would be while the picker screen covers it.
        controller.pause();
        Intent intent = started(activity, ScreenAddressCityActivity.class);
        // Built from the started intent so its extras, "type" among them, reach the picker.
        Activity city = Robolectric.buildActivity(ScreenAddressCityActivity.class, intent).setup().get();
        settle();
        ((ListView) city.findViewById(R.id.Lv_list)).performItemClick(null, 2, 2);
        // Any pick finishes the picker.
        assertTrue(city.isFinishing());
        settle();
        // After resume, the header and list reflect the picked district, whose service list is
        // empty.
        controller.resume();
        assertEquals("青岛市李沧区", text(activity, R.id.Tv_address_hade_shopping));
        assertEquals("该区域暂无搬家服务", service(activity, 0).getText());
        controller.pause();
    }

    private static void save(PresonalDetaActivity activity, int sex) throws Exception {
        // Checks the radio button with the given id, then saves.
        click(activity, sex);
        click(activity, R.id.Btn_save_presonal);
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalDetailsSaveACompressedAvatarThenTheSex() throws Exception {
        ApiServer api = install();
        try (OutputStream out = new FileOutputStream(picture("big.png"))) {
            // A 300 by 300 PNG of random pixels, so the file is large and compresses poorly.
            Bitmap.createBitmap(new Random().ints(90000).toArray(), 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PresonalDetaActivity activity = open(PresonalDetaActivity.class);
        // The loading dialog is gone once the profile has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("小张", text(activity, R.id.Tv_nickname_presonal));
        // The loaded sex code checks the man button.
        assertTrue(((RadioButton) activity.findViewById(R.id.Rb_man_presonal)).isChecked());
        click(activity, R.id.Iv_hade_presonal);
        save(activity, R.id.Rb_woman_presonal);
        String saved = api.profile.toString();
        // The saved profile ends with sex 2 and an avatar path under upload/ named luban_ with
        // digits and .jpg, so the upload is a new jpg file rather than big.png.
        assertTrue(saved.matches(".*\"sex\":\"2\",\"avatar\":\"upload/luban_\\d+\\.jpg\"}"));
        activity = open(PresonalDetaActivity.class);
        // A fresh screen shows the sex that was just saved.
        assertTrue(((RadioButton) activity.findViewById(R.id.Rb_woman_presonal)).isChecked());
        save(activity, R.id.Rb_man_presonal);
        // Saving again without picking a new avatar changes only the sex; everything else, the
        // avatar included, stays as saved before.
        assertEquals(saved.replace("\"sex\":\"2\"", "\"sex\":\"1\""), api.profile.toString());
    }
}
