/*
 * Persists a list as one JSON string under a tag in a private SharedPreferences file (mode 0 is
 * MODE_PRIVATE) and reads it back element by element with Gson. The editor created in the
 * constructor is reused for every write.
 */
package com.garteren.uav.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    public ListDataSave(Context mContext, String prefName) {
        preferences = mContext.getSharedPreferences(prefName, 0);
        editor = preferences.edit();
    }

    public <T> void setDataList(String tag, List<T> datalist) {
        // A null or empty list returns without writing, so an earlier list stored under the same
        // tag survives.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);

        editor.remove(tag);
        editor.putString(tag, strJson);
        editor.commit();

    }

    public <T> ArrayList<T> getDataList(String tag, Class<T> clazz) {
        ArrayList<T> datalist=new ArrayList<T>();

        try {

            Gson gson = new Gson();

            String strJson = preferences.getString(tag, null);
            if (null == strJson) {
                return datalist;
            }

            JsonParser parse =new JsonParser();  //创建json解析器

            JsonArray array = parse.parse(strJson).getAsJsonArray();

            // Each element is deserialized with the concrete class, because a generic List<T>
            // would lose T to erasure. A missing key or any parse error returns the elements
            // collected so far, possibly none.
            for (JsonElement element : array) {
                //通过反射 得到一个实体
                T t = gson.fromJson(element, clazz);
                //把实体依次填充到集合
                datalist.add(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return datalist;
    }
}
