/*
 * Checks SearchActivity, which opens with a place name in the name extra. A known name fills the
 * picture, title and description, and the return view finishes the screen; an unknown name leaves
 * the image empty and the title blank.
 */
package com.caltemex.toto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltemex.toto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static SearchActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("name", name);
        // buildActivity with the intent, then setup, runs create, start and resume, so the views
        // are bound before the assertions.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void knownPlaceShowsItsPictureTitleAndTextAndReturnCloses() {
        SearchActivity activity = open("上海植物园");
        assertNotNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
        assertEquals("上海植物园", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.content)).getText().toString().startsWith("上海植物园的前身"));

        activity.findViewById(R.id.returnmath).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPlaceKeepsTheLayoutsOwnViews() {
        SearchActivity activity = open("外滩");
        assertNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
        assertEquals("", ((TextView) activity.findViewById(R.id.name)).getText().toString());
    }
}
