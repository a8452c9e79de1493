/*
 * Drives the launcher end to end and dumps each screen as text: the terms dialog, the home and
 * hotel tabs once their lists have rows, and the mine tab. print walks the visible view tree depth
 * first, prints each non-empty TextView on its own line and flattens each list row onto one line.
 */
package com.caltemex.toto;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caltemex.toto.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start here (README): opens the launcher under Robolectric against the AMap stand-in and prints
 * what each tab shows. Not one of the tests: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("== terms dialog");
        // Printed before the agree click, while the dialog is still showing.
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_treaty_agree).performClick();
        // Waits for the home list so its rows are part of the dump.
        StandIn.listed(activity, R.id.home_search_lv);
        show(activity, "home");
        activity.findViewById(R.id.tab_hotel).performClick();
        StandIn.listed(activity, R.id.two_zus_tj);
        show(activity, "hotels");
        activity.findViewById(R.id.tab_mine).performClick();
        show(activity, "mine");
    }

    private static void show(Activity activity, String tab) {
        System.out.println("== " + tab + " tab");
        print(activity.getWindow().getDecorView(), "");
    }

    // the texts of the shown views, a list's rows one a line
    private static void print(View view, String indent) {
        // Skipping an invisible view skips its whole subtree, so the hidden fragment and another
        // tab's GONE container print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked before ViewGroup because ListView is one. Rows come from the adapter with a null
        // convertView, so each is a freshly bound view, including rows that are off screen.
        if (view instanceof ListView) {
            ListView lv = (ListView) view;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                print(lv.getAdapter().getView(i, null, lv), indent + "  | ");
            }
        } else if (view instanceof ViewGroup) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Inside a row, marked by an indent ending in "| ", direct TextView children join
                // one line; for example, at top level the indent becomes "  | " and a row with
                // texts A and B prints "  | A  B".
                if (indent.endsWith("| ") && child instanceof TextView) {
                    row.append(((TextView) child).getText()).append("  ");
                } else {
                    // Nested groups recurse with the same indent, so a row's deeper texts print on
                    // lines of their own.
                    print(child, indent);
                }
            }
            // trim drops the trailing two-space separator.
            if (row.length() > 0) {
                System.out.println(indent + row.toString().trim());
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
    }
}
