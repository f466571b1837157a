/*
 * Inflates one fixed layout in onCreate and adds nothing else to AppCompatActivity.
 */
package com.garteren.uav.location;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garteren.uav.R;

/**
 * 融云位置插件页面的基类：带标题栏的页面框架
 */
public class RongBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_base_activity_layout);
    }
}
