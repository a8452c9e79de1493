/*
 * Home screen that lists up to five scenic spots in the device's current city and offers three
 * fixed-city shortcut tiles. onCreateView wires the tiles, starts the city lookup through getCity,
 * and shows a terms dialog only on the first launch, tracked by a boolean in SharedPreferences. A
 * successful city lookup chains into initData, which trims the scenic-spot result and hands it to
 * setData; tapping a list row opens SearchActivity with that row's name. Both network callbacks
 * return early when the fragment has lost its activity.
 */
package com.caltemex.toto.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltemex.toto.R;
import com.caltemex.toto.http.HttpResponseBean;
import com.caltemex.toto.http.RequestCallback;
import com.caltemex.toto.http.bean.CityBean;
import com.caltemex.toto.http.bean.SenicspotBean;
import com.caltemex.toto.http.bean.StrategyBean;
import com.caltemex.toto.http.business.HttpService;
import com.caltemex.toto.ui.activity.JDSearchActivity;
import com.caltemex.toto.ui.activity.SearchActivity;
import com.caltemex.toto.ui.activity.TreatyDialog;
import com.caltemex.toto.ui.adapter.HomeAdapter;
import com.caltemex.toto.ui.adapter.LyglAdapter;
import com.caltemex.toto.ui.presenter.HomeResultPresenter;
import com.caltemex.toto.ui.view.HomeResultView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class homeFragment extends Fragment implements HomeResultView {


    private RelativeLayout rlSh, rlHz, rlBj;
    Unbinder unbinder;
    private ListView lv;
    private HomeResultPresenter presenter;
    private List<StrategyBean.ResultBean> strategyList = new ArrayList<>();
    private List<SenicspotBean.PoisBean> pois;
    private String city;
    private SharedPreferences histPre;
    /**
     * Starts as true and is overwritten from preferences in onCreateView before it is read.
     */
    private boolean isFirstD = true;
    private SharedPreferences preferences;
    private LyglAdapter lyglAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        rlSh = view.findViewById(R.id.rl_home_shanghai);
        rlBj = view.findViewById(R.id.rl_home_beijin);
        rlHz = view.findViewById(R.id.rl_home_hangzhou);
        lv = view.findViewById(R.id.home_search_lv);
        unbinder = ButterKnife.bind(this, view);
        // initView runs before the first-launch check, so the city request is already in flight
        // while the dialog is shown.
        initView();
        // The preference file and the key inside it share the name "isFirstDl"; a missing key
        // reads as true, which is what makes a fresh install count as the first launch.
        preferences = getActivity().getSharedPreferences("isFirstDl", Context.MODE_PRIVATE);
        isFirstD = preferences.getBoolean("isFirstDl", true);
        if (isFirstD) {
            dialog();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirstDl", false);
            // commit writes synchronously, so the flag is stored as false before the view is
            // returned and the dialog does not reappear on later creations.
            editor.commit();
        }
        return view;
    }

    private void dialog() {
        TreatyDialog dialog = new TreatyDialog(getActivity(), R.style.CustomDialog);
        // With cancelable off, the back key and outside taps cannot close the dialog; it has to
        // dismiss itself.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        getCity();
        // All three tiles open JDSearchActivity with the same keyword; only the city extra
        // differs, and it is fixed per tile rather than taken from the looked-up city.
        rlSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), JDSearchActivity.class);
                intent.putExtra("keyWord", "景点");
                intent.putExtra("city", "上海");
                startActivity(intent);
            }
        });
        rlHz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), JDSearchActivity.class);
                intent.putExtra("keyWord", "景点");
                intent.putExtra("city", "杭州");
                startActivity(intent);

            }
        });
        rlBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), JDSearchActivity.class);
                intent.putExtra("keyWord", "景点");
                intent.putExtra("city", "北京");
                startActivity(intent);

            }
        });

    }

    public void getCity() {
        HttpService.getInstance().city(new RequestCallback<CityBean>() {
            @Override
            public void onSuccess(CityBean cityBean) {
                // 页面已关闭、Fragment已脱离Activity时，迟到的结果不再更新界面
                if (getActivity() == null) {
                    return;
                }
                // Only an info value of exactly "OK" proceeds to initData; any other info text is
                // shown as a toast and the list is left unchanged.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码为1且返回成功时读取返回的city
        if (requestCode == 1) {
            if (Activity.RESULT_OK == resultCode) {
                String citys = data.getExtras().getString("city");
            }
        }
    }

    /**
     * * 初始化数据
     */

    public void initData(String city) {
        Log.d("abby", city + "   adr顶顶顶顶ess ");
        // Same fixed scenic-spot keyword as the tiles, but with the city found by getCity.
        HttpService.getInstance().queryHomeJinD("景点", city, new RequestCallback<SenicspotBean>() {
            @Override
            public void onSuccess(SenicspotBean bean) {
                if (getActivity() == null) {
                    return;
                }
                if (bean.getInfo().equals("OK")) {
                    List<SenicspotBean.PoisBean> all = bean.getPois();
                    // Caps the list at five: 12 results give subList(0, 5), 3 give subList(0, 3),
                    // and an empty list gives subList(0, 0). subList returns a view backed by the
                    // full list rather than a copy.
                    pois = all.subList(0, Math.min(5, all.size()));
                    System.out.println(pois + "大空空荡荡");
                    setData(pois);
                } else {
                    Toast.makeText(getActivity(), bean.getInfo(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(HttpResponseBean error) {
                // Checked before the toast because a failure can arrive after the fragment is
                // detached, when getActivity() returns null.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "请求失败...", Toast.LENGTH_LONG).show();
            }
        });

    }

    public void setData(List<SenicspotBean.PoisBean> pois) {
        // A new adapter replaces the previous one on each call.
        HomeAdapter homeAdapter = new HomeAdapter(getActivity(), R.layout.item_jd_search, pois);
        lv.setAdapter(homeAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the name from the list passed to setData, since the parameter shadows the
                // field, so the clicked position maps onto the same trimmed list the adapter
                // shows.
                String name = pois.get(position).getName();
                System.out.println(name);
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });
    }

    /**
     * HomeResultView callback; this screen's list is filled through initData and setData, not
     * through this method.
     */
    @Override
    public void showResult(SenicspotBean resultListBean) {
    }


    @Override
    public void failure() {

    }
}
