/*
 * Drives the home and hotel tabs and the search screens they open, all answered by the shared
 * server. The home list shows places for the city that the IP lookup reports, and shortcuts and
 * row taps start screens with extras. The hotel tab's search box checks and forwards its keyword.
 * Replies that are not OK and transport failures become toasts, and replies that land after the
 * launcher is destroyed must show none.
 */
package com.caltemex.toto.ui.fragment;

import static android.os.Looper.getMainLooper;
import static com.caltemex.toto.StandIn.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caltemex.toto.R;
import com.caltemex.toto.StandIn;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.okhttp.OkhttpHelp;
import com.caltemex.toto.ui.activity.HotelSearchActivity;
import com.caltemex.toto.ui.activity.JDSearchActivity;
import com.caltemex.toto.ui.activity.MainActivity;
import com.caltemex.toto.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

/**
 * The home and hotel tabs and the lists they open, against the AMap stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TabListsTest {

    @Before
    public void standIn() throws Exception {
        StandIn.start();
    }

    /**
     * Reads names through the adapter items, so it works only for lists whose items are PoisBean.
     */
    private static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            names.add(((SenicspotBean.PoisBean) lv.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass makes any intent, including one captured from getNextStartedActivity, target
        // the given screen before launch.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void homeListsFiveSpotsOfTheIpCityAndOpensTheTappedOne() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView lv = listed(activity, R.id.home_search_lv);
        // Order matters here because positions are used below: index 0 is 中山公园 and index 3 is
        // M50创意园.
        assertEquals(Arrays.asList("中山公园", "上海海洋水族馆", "顾村公园", "M50创意园", "上海植物园"), names(lv));

        // Position 3 maps to the fourth name, M50创意园; the row view is built fresh from the
        // adapter, which is enough for the item click listener.
        lv.performItemClick(lv.getAdapter().getView(3, null, lv), 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("M50创意园", started.getStringExtra("name"));
    }

    @Test
    public void cityShortcutsOpenTheSpotsOfTheirCity() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        listed(activity, R.id.home_search_lv);
        int[] shortcuts = {R.id.rl_home_shanghai, R.id.rl_home_hangzhou, R.id.rl_home_beijin};
        String[] cities = {"上海", "杭州", "北京"};
        Intent started = null;
        // started keeps the last intent, the 北京 shortcut, which is launched below.
        for (int i = 0; i < shortcuts.length; i++) {
            activity.findViewById(shortcuts[i]).performClick();
            started = shadowOf(activity).getNextStartedActivity();
            assertEquals(JDSearchActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("景点", started.getStringExtra("keyWord"));
            assertEquals(cities[i], started.getStringExtra("city"));
        }

        JDSearchActivity spots = open(JDSearchActivity.class, started);
        // The city extra appears in didian, and the list holds that city's three spots.
        assertEquals("北京", ((TextView) spots.findViewById(R.id.didian)).getText().toString());
        assertEquals(Arrays.asList("故宫博物院", "天坛公园", "颐和园"), names(listed(spots, R.id.jd_search_lv)));
    }

    @Test
    public void hotelTabListsTheCitysHotelsAndSearchesByKeyword() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tab_hotel).performClick();
        assertEquals(Arrays.asList("上海和平饭店", "上海外滩华尔道夫酒店", "上海浦东香格里拉大酒店"),
                names(listed(activity, R.id.two_zus_tj)));

        EditText box = activity.findViewById(R.id.et_zhus_jname);
        // IME_ACTION_SEARCH triggers the box's editor action listener; with no text it only
        // toasts.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入景点内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        box.setText("和平");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotelSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("和平", started.getStringExtra("keyWord"));
        // The city does not come from the box: the test expects 上海市 alongside the keyword, and the
        // box is cleared after the launch.
        assertEquals("上海市", started.getStringExtra("city"));
        assertEquals("", box.getText().toString());

        HotelSearchActivity hotels = open(HotelSearchActivity.class, started);
        assertEquals(Arrays.asList("上海和平饭店"), names(listed(hotels, R.id.jd_search_lv)));
    }

    @Test
    public void anInfoOtherThanOkAndAFailedRequestAreToasted() throws Exception {
        // No keyWord extra is sent; the reply's info INVALID_PARAMS is expected to be toasted
        // verbatim instead of listed.
        open(HotelSearchActivity.class, new Intent().putExtra("city", "上海"));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("INVALID_PARAMS", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With the server down the request fails at the transport level, and the screen is
        // expected to show its generic failure toast.
        StandIn.down();
        try {
            open(JDSearchActivity.class, new Intent().putExtra("keyWord", "景点").putExtra("city", "上海"));
            StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("请求失败...", ShadowToast.getTextOfLatestToast());
        } finally {
            StandIn.start();
        }
    }

    @Test
    public void answersArrivingAfterTheLauncherClosedAreDropped() throws Exception {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        launcher.get().findViewById(R.id.tab_hotel).performClick();
        // Idling applies the hotel fragment's add so that its request gets started before the
        // launcher is torn down.
        shadowOf(getMainLooper()).idle();
        launcher.pause().stop().destroy();
        Dispatcher calls = OkhttpHelp.getInstance().getClient().dispatcher();
        // Waits until OkHttp's dispatcher has no running calls and the looper is idle, meaning
        // every answer was delivered and its posted work has run.
        StandIn.await(() -> calls.runningCallsCount() == 0 && shadowOf(getMainLooper()).isIdle());
        // Any late answer, success or failure, must have been dropped without a toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
