/*
 * Relies on ArrayAdapter's default binding: the item_name TextView in each row of the given layout
 * gets the item's toString, which is the guide title.
 */
package com.caltemex.toto.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.caltemex.toto.R;
import com.caltemex.toto.http.bean.StrategyBean;

import java.util.List;

/**
 * 旅游攻略列表的适配器：每行显示攻略标题
 */
public class LyglAdapter extends ArrayAdapter<StrategyBean.ResultBean> {

    public LyglAdapter(Context context, int layout, List<StrategyBean.ResultBean> list) {
        super(context, layout, R.id.item_name, list);
    }
}
