/*
 * Renders an HTML string from the HTML_TEXT intent extra into an AreTextView. A missing extra is
 * replaced with an empty string, so fromHtml never receives null.
 */
package com.garteren.uav.module;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garteren.uav.R;
import com.garteren.uav.edit.chinalwb.are.render.AreTextView;

public class TextViewActivity extends AppCompatActivity {
    public static final String HTML_TEXT = "html_text";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_are_tv);
        AreTextView areTextView = findViewById(R.id.areTextView);

        String html = getIntent().getStringExtra(HTML_TEXT);
        if(html == null) {
            html = "";
        }
        areTextView.fromHtml(html);
    }
}
