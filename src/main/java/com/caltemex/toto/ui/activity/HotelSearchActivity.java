/*
 * Hotel results screen. It reads the keyWord and city extras from the starting Intent, asks
 * HttpService.queryHotel for matching places and fills the list through ZSSearchAdpter. An info
 * value of OK means success; any other info text is shown in a toast, and a failed request shows a
 * generic toast. It reuses the scenic-spot search layout.
 */
package com.caltemex.toto.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.caltemex.toto.R;
import com.caltemex.toto.http.HttpResponseBean;
import com.caltemex.toto.http.RequestCallback;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.business.HttpService;
import com.caltemex.toto.ui.activity.base.BaseActivity;
import com.caltemex.toto.ui.adapter.ZSSearchAdpter;

import java.util.List;

public class HotelSearchActivity extends BaseActivity {
    private LinearLayout back;

    private ListView lv;
    /**
     * Set from the last successful response and handed to the adapter.
     */
    private List<SenicspotBean.PoisBean> pois;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_jd_search);
    }

    @Override
    protected void initView() {
        back = findViewById(R.id.ll_jds_back);
        lv = findViewById(R.id.jd_search_lv);
        initData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始获取数据
     */
    public void initData() {
        Intent intent = getIntent();
        // A missing extra yields null, and Retrofit leaves a null query parameter out of the
        // request.
        String keyword = intent.getStringExtra("keyWord");
        String city = intent.getStringExtra("city");
        // queryHotel asks for page 1 with 20 results and all details, and registers no tag, so
        // HttpService.cancel cannot stop this call.
        HttpService.getInstance().queryHotel(keyword, city, new RequestCallback<SenicspotBean>() {
            @Override
            public void onSuccess(SenicspotBean bean) {
                if (bean.getInfo().equals("OK")) {
                    pois = bean.getPois();
                    Log.d("abby", "bean" + pois.getClass().getName());
                    setData(pois);
                }else{
                    Toast.makeText(HotelSearchActivity.this,bean.getInfo(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(HttpResponseBean bean) {
                Toast.makeText(HotelSearchActivity.this,"请求失败...",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 设置listview适配器
     */
    public void setData(List<SenicspotBean.PoisBean> pois) {
        // A new adapter is built on each call, so the list is replaced rather than extended.
        ZSSearchAdpter adapter = new ZSSearchAdpter(this, R.layout.item_zhus, pois);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
