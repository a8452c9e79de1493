/*
 * Template for activities: onCreate calls initLayout and then initView, so subclasses set their
 * content view first and can then look up views that exist.
 */
package com.caltemex.toto.ui.activity.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * 页面基类：先设置布局，再初始化控件
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initView();
    }

    protected abstract void initLayout();

    protected abstract void initView();
}
