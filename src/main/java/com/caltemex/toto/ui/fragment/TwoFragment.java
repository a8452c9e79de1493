/*
 * Shows a list of hotels for the device's current city and lets the user search by typing a
 * keyword. On view creation, initView starts an asynchronous city lookup, whose success handler
 * stores the city and chains into initData; initData's success handler passes the returned points
 * of interest to setData to fill the ListView. The city field is shared between that chain and the
 * search-key listener, so a search made before the lookup succeeds sends a null city to
 * HotelSearchActivity. Both network callbacks stop early once the fragment no longer has an
 * activity.
 */
package com.caltemex.toto.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltemex.toto.R;
import com.caltemex.toto.http.HttpResponseBean;
import com.caltemex.toto.http.RequestCallback;
import com.caltemex.toto.http.bean.CityBean;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.business.HttpService;
import com.caltemex.toto.ui.activity.HotelSearchActivity;
import com.caltemex.toto.ui.adapter.ZSSearchAdpter;

import java.util.List;

public class TwoFragment extends Fragment {

    private EditText zName;
    private ListView lv;

    /**
     * Last result list from initData; replaced whole on each successful hotel query.
     */
    private List<SenicspotBean.PoisBean> pois;
    /**
     * Set only by getCity's success path, stays null until then, and is read by the search
     * listener.
     */
    private String city;

    Unbinder unbinder;
    /**
     * * 数据交互流程 1.执行异步查询接口 2.接受接口返回数据 3.设置listview
     */


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        lv = view.findViewById(R.id.two_zus_tj);
        zName = view.findViewById(R.id.et_zhus_jname);
        unbinder = ButterKnife.bind(this, view);
        // Must run after lv and zName are assigned, since it attaches a listener to zName and its
        // async chain later calls setData on lv.
        initView();
        return view;

    }

    private void initView() {
        getCity();

        //搜索景点
        zName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏软键盘

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty field only shows a toast, with the keyboard already hidden; no
                    // activity is started.
                    if (zName.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "请输入景点内容", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(getActivity(), HotelSearchActivity.class);
                        intent.putExtra("keyWord", zName.getText().toString());
                        intent.putExtra("city", city);
                        startActivity(intent);
                        // The typed text is already in the intent extra, so clearing the field
                        // here does not affect the search that was launched.
                        zName.setText("");
                    }
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_zhus_jname:
                break;
        }
    }

    public void getCity() {
        HttpService.getInstance().city(new RequestCallback<CityBean>() {
            @Override
            public void onSuccess(CityBean cityBean) {
                // 页面已关闭、Fragment已脱离Activity时，迟到的结果不再更新界面
                if (getActivity() == null) {
                    return;
                }
                // Only an info value of exactly "OK" counts as success; any other value is shown
                // to the user as a toast and no hotel query is made.
                if (cityBean.getInfo().equals("OK")) {
                    city = cityBean.getCity();
                    initData(city);
                } else {
                    Toast.makeText(getActivity(), cityBean.getInfo(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(HttpResponseBean error) {

            }
        });
    }

    /**
     * 初始化数据
     */

    public void initData(String city) {
        Log.d("dddd发发发", city + "   adress ");
        // Uses a fixed hotel keyword limited to the given city; unlike the home screen, the result
        // list is shown in full with no cap.
        HttpService.getInstance().queryHotel("酒店", city, new RequestCallback<SenicspotBean>() {
            @Override
            public void onSuccess(SenicspotBean zhusBean) {
                // Needed here too because setData builds its adapter from getActivity(), which is
                // null once the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                if (zhusBean.getInfo().equals("OK")) {
                    pois = zhusBean.getPois();

                    setData(pois);
                } else {
                    Toast.makeText(getActivity(), zhusBean.getInfo(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(HttpResponseBean error) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "请求失败...", Toast.LENGTH_LONG).show();
            }
        });

    }

    public void setData(List<SenicspotBean.PoisBean> data) {
        ZSSearchAdpter adapter = new ZSSearchAdpter(getActivity(), R.layout.item_zhus, data);
        // Each call installs a new adapter, replacing whatever list was shown before.
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


}
