/*
 * Adds nothing to HomeAdapter: rows bind the name and address exactly as there.
 */
package com.caltemex.toto.ui.adapter;

import android.content.Context;

import com.caltemex.toto.http.bean.SenicspotBean;

import java.util.List;

/**
 * 景点搜索结果的适配器，行与首页相同
 */
public class JDSearchAdapter extends HomeAdapter {

    public JDSearchAdapter(Context context, int layout, List<SenicspotBean.PoisBean> pois) {
        super(context, layout, pois);
    }
}
