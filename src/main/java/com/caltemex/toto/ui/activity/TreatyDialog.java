/*
 * Minimal terms dialog whose only wiring is the agree button, which dismisses it; the caller
 * chooses the theme through themeResId.
 */
package com.caltemex.toto.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.caltemex.toto.R;

/**
 * 首次启动时的用户协议与隐私政策提示，点击“同意”关闭
 */
public class TreatyDialog extends Dialog {

    public TreatyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_treaty);
        // Views exist only after onCreate runs, which Dialog does on the first show, so the button
        // is looked up here and not in the constructor.
        findViewById(R.id.btn_treaty_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
