/*
 * Feedback screen with a text box, a back row and a submit button. A text watcher enables the
 * button only while the box holds text. A tap on submit checks the text again: it shows a prompt
 * when the box is empty, and otherwise shows a success toast and closes the screen. The entered
 * text is only checked, not passed on.
 */
package com.caltemex.toto.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.caltemex.toto.R;
import com.caltemex.toto.ui.activity.base.BaseActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    EditText content;
    LinearLayout feedBack;
    Button commit;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initView() {
        content = findViewById(R.id.et_feedback_content);
        feedBack = findViewById(R.id.ll_feedback_back);
        commit = findViewById(R.id.btn_feedback);
        //返回上一级
        feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //判断是否不为空和提交按钮
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string counts as missing, so text made only of spaces
                // passes and is reported as submitted.
                if(content.getText().toString().equals("")){
                    Toast.makeText(FeedbackActivity.this,"请输入内容",Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(FeedbackActivity.this,"提交成功",Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
        //文本编辑框监听
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state follows the length: typing one character enables the button,
                // and deleting back to zero disables it; the text color is set to white in both
                // cases.
                if(content.getText().length()>0){
                    commit.setTextColor(getResources().getColor(R.color.white));
                    commit.setEnabled(true);
                }else{
                    commit.setTextColor(getResources().getColor(R.color.white));
                    commit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
