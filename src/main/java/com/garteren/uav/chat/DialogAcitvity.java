package com.garteren.uav.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.garteren.uav.R;
import com.garteren.uav.app.AppManager;

import io.rong.imkit.RongIM;

public class DialogAcitvity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(this,
                R.style.Theme_AppCompat_Light_Dialog_Alert);//系统默认的dialog风格
        alterDiaglog.setTitle("下线提示");//标题
        alterDiaglog.setMessage("您的账号在其他地方登录");//内容
        alterDiaglog.setCancelable(false);
        if (RongIM.getInstance() != null)
            RongIM.getInstance().disconnect();
        alterDiaglog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppManager.getAppManager().finishAllActivity();
                finish();
            }
        });
        alterDiaglog.create().show();
    }
}
