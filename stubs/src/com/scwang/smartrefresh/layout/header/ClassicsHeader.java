// Stand-in for SmartRefreshLayout 1.0.x (not served): the classic header view (never shown: the stand-in has no pull gesture).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

public class ClassicsHeader extends View {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
