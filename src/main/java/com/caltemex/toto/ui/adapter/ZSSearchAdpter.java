/*
 * Extends HomeAdapter's row binding with the phone number, so its layout must also contain an
 * item_tel TextView.
 */
package com.caltemex.toto.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltemex.toto.R;
import com.caltemex.toto.http.bean.SenicspotBean;

import java.util.List;

/**
 * 酒店列表的适配器：名称、地址之外还显示电话
 */
public class ZSSearchAdpter extends HomeAdapter {

    public ZSSearchAdpter(Context context, int layout, List<SenicspotBean.PoisBean> pois) {
        super(context, layout, pois);
    }

    @Override
    protected void bind(View view, SenicspotBean.PoisBean poi) {
        // The super call fills the name and address first; only the phone is set here.
        super.bind(view, poi);
        ((TextView) view.findViewById(R.id.item_tel)).setText(poi.getTel());
    }
}
