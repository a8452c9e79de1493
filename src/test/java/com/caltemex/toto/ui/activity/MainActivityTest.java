/*
 * Checks the launcher's tab switching, the mine entry screens it starts and the first-launch terms
 * dialog. Each test waits for the home list via StandIn.listed, so the home request finishes
 * against the shared server before the assertions and teardown.
 */
package com.caltemex.toto.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.caltemex.toto.R;
import com.caltemex.toto.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void standIn() throws Exception {
        StandIn.start();
    }

    /**
     * isShown is true only when the view and every ancestor are visible, so a view inside the
     * hidden fragment or the GONE container counts as not shown even though findViewById still
     * finds it.
     */
    private static boolean shown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void launcherShowsHomeThenEachTabAndEachMineEntryStartsItsScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        StandIn.listed(activity, R.id.home_search_lv);
        assertTrue(shown(activity, R.id.home_search_lv));
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());

        activity.findViewById(R.id.tab_hotel).performClick();
        StandIn.listed(activity, R.id.two_zus_tj);
        assertTrue(shown(activity, R.id.two_zus_tj));
        // Home is hidden and not removed, so the view is found but not shown.
        assertFalse(shown(activity, R.id.home_search_lv));
        assertTrue(activity.findViewById(R.id.tab_hotel).isSelected());

        activity.findViewById(R.id.tab_mine).performClick();
        assertTrue(shown(activity, R.id.ll_mine));
        assertFalse(shown(activity, R.id.two_zus_tj));
        int[] entries = {R.id.tv_mine_feedback, R.id.tv_mine_contact, R.id.tv_mine_user, R.id.tv_mine_secret};
        Class<?>[] screens = {FeedbackActivity.class, ContactUsActivity.class, MineUserActivity.class, MineSecretActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // getNextStartedActivity pops one recorded intent, so each click is matched against
            // its own screen in order.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        activity.findViewById(R.id.tab_home).performClick();
        // The transaction that shows home is committed asynchronously; idling the looper applies
        // it before the visibility checks.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity, R.id.home_search_lv));
        assertFalse(shown(activity, R.id.ll_mine));
    }

    @Test
    public void termsDialogShowsOnTheFirstLaunchOnlyAndOnlyItsButtonClosesIt() throws Exception {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TreatyDialog);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_treaty_agree).performClick();
        assertFalse(dialog.isShowing());
        // Lets the first launcher's home request finish before the second launch.
        StandIn.listed(first, R.id.home_search_lv);

        // reset clears Robolectric's record of the latest dialog, so a null below shows the second
        // launch created none; the first launch's agreement is expected to carry over within the
        // same application.
        ShadowDialog.reset();
        MainActivity next = Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        StandIn.listed(next, R.id.home_search_lv);
    }
}
