/*
 * Shows the contact page and closes it when the back row is tapped.
 */
package com.caltemex.toto.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.caltemex.toto.R;
import com.caltemex.toto.ui.activity.base.BaseActivity;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity{
    LinearLayout contactBack;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_contact_us);
    }

    @Override
    protected void initView() {
        // The lookup needs the layout set in initLayout; the listener is attached right after, so
        // the back row works once the view is ready.
        contactBack = findViewById(R.id.ll_contact_back);
        back();
    }

    //返回上一级页面
    private void back() {
        contactBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
