/*
 * Covers the four mine-tab screens. Feedback's submit button follows the text box, and its click
 * either toasts a prompt or toasts success and finishes; contact us closes on back; the user
 * agreement and privacy screens load bundled HTML assets into WebViews.
 */
package com.caltemex.toto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.caltemex.toto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void feedbackEnablesSubmitWithTextAndSubmits() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        EditText content = activity.findViewById(R.id.et_feedback_content);
        Button commit = activity.findViewById(R.id.btn_feedback);
        assertFalse(commit.isEnabled());
        content.setText("很好用");
        assertTrue(commit.isEnabled());
        content.setText("");
        assertFalse(commit.isEnabled());

        // performClick calls the listener even on a disabled button, which reaches the empty-text
        // branch that toasts a prompt and keeps the screen open.
        commit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        content.setText("很好用");
        commit.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A fresh instance is used for the back row because the first one is already finishing.
        FeedbackActivity again = Robolectric.setupActivity(FeedbackActivity.class);
        again.findViewById(R.id.ll_feedback_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void contactUsBackCloses() {
        ContactUsActivity activity = Robolectric.setupActivity(ContactUsActivity.class);
        activity.findViewById(R.id.ll_contact_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementAndPrivacyLoadTheirAssets() throws Exception {
        assertLoads(Robolectric.setupActivity(MineUserActivity.class), R.id.user_webview, R.id.ll_user_back, "user.html");
        assertLoads(Robolectric.setupActivity(MineSecretActivity.class), R.id.secret_webview, R.id.ll_secret_back, "secret.html");
    }

    private static void assertLoads(Activity activity, int webView, int back, String asset) throws Exception {
        // The WebView must point at the asset URL; the stream check then shows the asset file is
        // packaged and not empty, since read returns -1 at the end of the stream.
        assertEquals("file:///android_asset/" + asset,
                shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open(asset)) {
            assertTrue(in.read() > 0);
        }
        activity.findViewById(back).performClick();
        assertTrue(activity.isFinishing());
    }
}
