/*
 * Scenic spot search screen. It shows the city from the starting Intent as its title, requests
 * places for the keyWord and city extras through HttpService.queryJinD, and lists them with
 * JDSearchAdapter. A response whose info is OK fills the list; other info text goes to a toast,
 * and a failed request shows a generic toast.
 */
package com.caltemex.toto.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltemex.toto.R;
import com.caltemex.toto.http.HttpResponseBean;
import com.caltemex.toto.http.RequestCallback;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.business.HttpService;
import com.caltemex.toto.ui.activity.base.BaseActivity;
import com.caltemex.toto.ui.adapter.JDSearchAdapter;

import java.util.List;

public class JDSearchActivity extends BaseActivity {
    private LinearLayout back;
    private TextView didian;
    private ListView lv;
    /**
     * Holds the places from the last successful response.
     */
    private List<SenicspotBean.PoisBean> pois;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_jd_search);
    }

    @Override
    protected void initView() {
        // city is read here as well as in initData, for the title.
        didian = findViewById(R.id.didian);
        Intent intent = getIntent();
        String city = intent.getStringExtra("city");
        back = findViewById(R.id.ll_jds_back);
        lv = findViewById(R.id.jd_search_lv);
        initData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing city extra is null, which a TextView shows as empty text.
        didian.setText(city);
    }

    /**
     * 初始获取数据
     */
    public void initData() {
        Intent intent = getIntent();
        String keyword = intent.getStringExtra("keyWord");
        String city = intent.getStringExtra("city");
        // queryJinD asks the place-search endpoint for page 1 with 20 results and all details, the
        // same parameters queryHotel sends.
        HttpService.getInstance().queryJinD(keyword, city, new RequestCallback<SenicspotBean>() {
            @Override
            public void onSuccess(SenicspotBean bean) {
                // Only the exact string OK counts as success; for any other value the server's own
                // info text becomes the error message.
                if (bean.getInfo().equals("OK")) {
                    pois = bean.getPois();
                    Log.d("abbxx对的y", "bean" + pois.getClass().getCanonicalName());
                    setData(pois);
                }else{
                    Toast.makeText(JDSearchActivity.this,bean.getInfo(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(HttpResponseBean bean) {
                Toast.makeText(JDSearchActivity.this,"请求失败...",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 设置listview适配器
     */
    public void setData(List<SenicspotBean.PoisBean> pois) {
        // Each successful response installs a fresh adapter, so the list shows only the latest
        // results.
        JDSearchAdapter adapter = new JDSearchAdapter(this, R.layout.item_jd_search, pois);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
