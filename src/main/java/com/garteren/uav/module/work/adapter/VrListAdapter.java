/*
 * A RecyclerView adapter that shows each entry of the given list as a title and a square cover
 * image loaded with GlideUtil. Tapping an entry opens either WebviewH5Activity or an article
 * detail screen, chosen by the length of its art_id. The adapter keeps the list reference it was
 * given, so item count and clicks read the caller's current list.
 */
package com.garteren.uav.module.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.garteren.uav.R;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;

import java.util.List;

public class VrListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VrListBeanEntity.DataBean> list;
    private Context context;

    public VrListAdapter(Context context, List<VrListBeanEntity.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with false applies the parent's layout params without attaching,
        // since RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_auto_play, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // onCreateViewHolder only creates ViewHolder, so this check always passes here.
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).mTvVr.setText(list.get(i).getTitle_name());
            // The cover is a square of half the screen width, e.g. a 1080 px wide screen gives 540
            // by 540.
            int width = ScreenUtils.getWidth(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width / 2, width / 2);
            ((ViewHolder) viewHolder).mImgVr.setLayoutParams(layoutParams);
            GlideUtil.loadSimple(context, list.get(i).getCover(), ((ViewHolder) viewHolder).mImgVr);

            // A new listener replaces the old one on each bind and reads the entry at the bound
            // position i.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Long ids are VR entries shown in the H5 page, short ones are articles
                    if (list.get(i).getArt_id().length() > 8) {
                        Intent intent = new Intent(context, WebviewH5Activity.class);
                        // The art_id is appended as the vvid query parameter of the page URL
                        // passed under the "H5flag" extra.
                        intent.putExtra("H5flag", "https://m.uav-app.example/app/vr-result-show.html?vvid=" + list.get(i).getArt_id());
                        context.startActivity(intent);
                    } else {
                        // Ids of eight characters or fewer come here, e.g. "12345".
                        IntentUtil.goArticleDetail(context, String.valueOf(list.get(i).getArt_id()));
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImgVr;
        private TextView mTvVr;

        ViewHolder(View itemView) {
            super(itemView);
            mImgVr = itemView.findViewById(R.id.img_vr);
            mTvVr = itemView.findViewById(R.id.tv_vr);
        }
    }
}
