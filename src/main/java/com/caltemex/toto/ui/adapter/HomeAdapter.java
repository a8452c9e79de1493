/*
 * Binds place rows from a list of PoisBean into a layout the caller chooses, which must contain
 * item_name and item_address TextViews. getView reuses a recycled row when it gets one and hands
 * the filling to bind, which subclasses extend for extra columns.
 */
package com.caltemex.toto.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caltemex.toto.R;
import com.caltemex.toto.http.bean.SenicspotBean;

import java.util.List;

/**
 * 景点列表的适配器：每行显示名称和地址
 */
public class HomeAdapter extends ArrayAdapter<SenicspotBean.PoisBean> {
    /**
     * Kept because getView inflates this same resource itself and does not rely on ArrayAdapter's
     * default binding.
     */
    private int layout;

    public HomeAdapter(Context context, int layout, List<SenicspotBean.PoisBean> pois) {
        super(context, layout, pois);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        bind(view, getItem(position));
        return view;
    }

    protected void bind(View view, SenicspotBean.PoisBean poi) {
        ((TextView) view.findViewById(R.id.item_name)).setText(poi.getName());
        ((TextView) view.findViewById(R.id.item_address)).setText(poi.getAddress());
    }
}
