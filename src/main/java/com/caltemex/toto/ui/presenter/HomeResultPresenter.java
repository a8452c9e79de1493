/*
 * Connects a HomeResultView to HttpService: jinDQuery forwards a keyword and city to queryJinD,
 * then passes the whole response to view.showResult on success or calls view.failure on error,
 * with no filtering or detach check of its own. cancelRequest asks HttpService to cancel requests
 * under the "lygl" tag.
 */
package com.caltemex.toto.ui.presenter;

import android.content.Context;

import com.caltemex.toto.http.HttpResponseBean;
import com.caltemex.toto.http.RequestCallback;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.bean.StrategyBean;
import com.caltemex.toto.http.business.HttpService;
import com.caltemex.toto.ui.presenter.base.BasePresenter;
import com.caltemex.toto.ui.view.HomeResultView;

import java.util.ArrayList;
import java.util.List;

public class HomeResultPresenter  implements BasePresenter {

    private Context context;

    private HomeResultView view;
    private List<StrategyBean> list = new ArrayList<>();

    public HomeResultPresenter(Context context, HomeResultView view) {
        this.context = context;
        this.view = view;
    }

    public void jinDQuery(String txt, String city) {
        HttpService.getInstance().queryJinD(txt, city, new RequestCallback<SenicspotBean>() {
            @Override
            public void onSuccess(SenicspotBean bean) {
                // The view is called directly, so the caller must keep it valid until the request
                // completes or is cancelled.
                view.showResult(bean);
            }

            @Override
            public void onFailure(HttpResponseBean error) {
                view.failure();
            }
        });
    }


    @Override
    public void cancelRequest() {
        HttpService.getInstance()
                .cancel("lygl");
    }
}
