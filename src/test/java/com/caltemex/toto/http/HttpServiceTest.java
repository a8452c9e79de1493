/*
 * Exercises the HTTP layer against the AmapStandIn server. It covers guide queries through
 * HttpService with cancellation by tag, HomeResultPresenter passing a result or a failure to its
 * view, and BusinessApi's hotel call parsed into HotelBean. Answers arrive via the main looper, so
 * each asynchronous check waits with StandIn.await on the receiver's done flag.
 */
package com.caltemex.toto.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltemex.toto.StandIn;
import com.caltemex.toto.http.bean.HotelBean;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.bean.StrategyBean;
import com.caltemex.toto.http.business.BusinessApi;
import com.caltemex.toto.http.business.HttpService;
import com.caltemex.toto.ui.presenter.HomeResultPresenter;
import com.caltemex.toto.ui.view.HomeResultView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest {

    /**
     * One recorder serves as both RequestCallback and HomeResultView; whichever entry point fires
     * flips done, and the assertions then tell which one it was.
     */
    static class Answer<T> implements RequestCallback<T>, HomeResultView {
        T bean;
        HttpResponseBean error;
        SenicspotBean shown;
        boolean failed;

        @Override
        public void onSuccess(T bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(HttpResponseBean error) {
            this.error = error;
        }

        @Override
        public void showResult(SenicspotBean resultListBean) {
            shown = resultListBean;
        }

        @Override
        public void failure() {
            failed = true;
        }

        boolean done() {
            // True once any of the four entry points has run; Answer<Void> is used where only the
            // view methods matter.
            return bean != null || error != null || shown != null || failed;
        }
    }

    /**
     * Reduces a guide reply to its titles so whole lists can be compared in order.
     */
    private static List<String> titles(StrategyBean bean) {
        List<String> titles = new ArrayList<>();
        for (StrategyBean.ResultBean result : bean.getResult()) {
            titles.add(result.getTitle());
        }
        return titles;
    }

    @Before
    public void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void strategyQueryAnswersTheMatchingGuidesAndCancalCancelsItsTag() throws Exception {
        Answer<StrategyBean> guides = new Answer<>();
        // Nothing cancels the tag "strategy", so this call's body arrives.
        HttpService.getInstance().queryStrategy("上海", "strategy", guides);
        StandIn.await(guides::done);
        assertEquals(Arrays.asList("上海三日游攻略", "上海外滩夜景攻略"), titles(guides.bean));

        Answer<StrategyBean> cancelled = new Answer<>();
        HttpService.getInstance().queryStrategy("北京", "lygl", cancelled);
        // A fresh presenter with an unrelated view is enough: the test expects its cancelRequest
        // to cancel the 北京 call started under the tag lygl, so that call ends in onFailure with no
        // body.
        new HomeResultPresenter(RuntimeEnvironment.getApplication(), new Answer<>()).cancelRequest();
        StandIn.await(cancelled::done);
        assertNull(cancelled.bean);
        assertNotNull(cancelled.error);

        // cancelAll forgets the cached calls without cancelling them
        Answer<StrategyBean> forgotten = new Answer<>();
        HttpService.getInstance().queryStrategy("杭州", "forgotten", forgotten);
        // Order matters: the cancel by tag comes after cancelAll, finds nothing to cancel, and the
        // 杭州 guide still arrives.
        HttpService.getInstance().cancelAll();
        HttpService.getInstance().cancel("forgotten");
        StandIn.await(forgotten::done);
        assertEquals(Arrays.asList("杭州西湖一日游"), titles(forgotten.bean));
    }

    @Test
    public void presenterHandsTheResultOrTheFailureToItsView() throws Exception {
        Answer<Void> view = new Answer<>();
        new HomeResultPresenter(RuntimeEnvironment.getApplication(), view).jinDQuery("景点", "杭州");
        StandIn.await(view::done);
        assertEquals("OK", view.shown.getInfo());
        assertEquals("西湖", view.shown.getPois().get(0).getName());

        Answer<Void> down = new Answer<>();
        // With the server stopped, the connection fails, HttpCallback reports -1, and the
        // presenter must turn that into failure().
        StandIn.down();
        try {
            new HomeResultPresenter(RuntimeEnvironment.getApplication(), down).jinDQuery("景点", "杭州");
            StandIn.await(down::done);
            assertTrue(down.failed);
        } finally {
            // Restarted in finally because the server is shared static state that the other tests
            // rely on.
            StandIn.start();
        }
    }

    @Test
    public void hotelApiParsesThePlaceSearchIntoHotelBean() throws Exception {
        // Builds its own Retrofit on the same base URL, bypassing HttpService, and execute runs
        // synchronously, so no looper pumping is needed.
        BusinessApi api = new Retrofit.Builder().baseUrl(System.getProperty("toto.baseUrl"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(BusinessApi.class);
        HotelBean hotels = api.hotelApi("YOUR_AMAP_KEY", "杭州市", "酒店", "json", 20, 1, "all").execute().body();
        assertEquals("OK", hotels.getInfo());
        assertEquals(2, hotels.getPois().size());
        assertEquals("杭州西湖国宾馆", hotels.getPois().get(0).getName());
    }
}
