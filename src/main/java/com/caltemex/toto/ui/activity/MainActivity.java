/*
 * Hosts the bottom tab bar. Tabs 0 and 1 swap two long-lived fragments inside fl_main, and tab 2
 * hides that container and shows the ll_mine entry list, which is laid out in the activity itself.
 * onCreate wires the tab clicks and the four entry screens, then selects tab 0, which adds the
 * home fragment the first time. After their first add, the fragments are only hidden or shown, so
 * each keeps its views and pending work across tab switches.
 */
package com.caltemex.toto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.caltemex.toto.R;
import com.caltemex.toto.ui.fragment.TwoFragment;
import com.caltemex.toto.ui.fragment.homeFragment;

/**
 * 启动页：首页、酒店、我的三个标签
 */
public class MainActivity extends FragmentActivity {
    /**
     * Created once per activity, so every select call reuses the same instances; isAdded tells
     * whether the first add has already happened.
     */
    private final Fragment home = new homeFragment();
    private final Fragment two = new TwoFragment();
    private View[] tabs;
    private View content, mine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        content = findViewById(R.id.fl_main);
        mine = findViewById(R.id.ll_mine);
        // Array order defines the index that select compares against: 0 is home, 1 is hotel, 2 is
        // mine.
        tabs = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_hotel), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        open(R.id.tv_mine_feedback, FeedbackActivity.class);
        open(R.id.tv_mine_contact, ContactUsActivity.class);
        open(R.id.tv_mine_user, MineUserActivity.class);
        open(R.id.tv_mine_secret, MineSecretActivity.class);
        select(0);
    }

    //切换标签：首页和酒店是Fragment，我的是本页的入口列表
    private void select(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // Example: select(2) sets content to GONE and mine to VISIBLE and skips the fragment
        // transaction, so both fragments stay as they were.
        content.setVisibility(index == 2 ? View.GONE : View.VISIBLE);
        mine.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        if (index < 2) {
            // 隐藏而不移除另一个标签，它未完成的请求回调时仍在页面上
            Fragment shown = index == 0 ? home : two;
            Fragment hidden = index == 0 ? two : home;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (hidden.isAdded()) {
                transaction.hide(hidden);
            }
            (shown.isAdded() ? transaction.show(shown) : transaction.add(R.id.fl_main, shown)).commit();
        }
    }

    //我的页面的入口
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
