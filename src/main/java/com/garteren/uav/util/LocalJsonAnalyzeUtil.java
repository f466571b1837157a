/*
 * Reads a text file from the app's assets into a String and turns JSON text into objects with
 * Gson; the Context overload of JsonToObject chains both steps.
 */
package com.garteren.uav.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocalJsonAnalyzeUtil {
    public static String getJson(Context context, String filename) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(filename), "utf-8"));
            String line;
            // readLine drops line terminators, so lines are joined with no separator. An
            // IOException stops reading and returns what was gathered, which is an empty string if
            // the file never opened.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * JSON字符串转实体
     */
    public static <T> T JsonToObject(String jsonStr, Class<T> cls) {
        Gson gson = new Gson();
        T t = gson.fromJson(jsonStr, cls);
        return t;
    }

    public static <T> T JsonToObject(Context context, String file, Class<T> cls) {
        Gson gson = new Gson();
        T t = gson.fromJson(getJson(context, file), cls);
        return t;
    }
}
