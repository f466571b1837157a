/*
 * Lists the logged-in user's drafts saved in the local LitePal database. A long press deletes a
 * draft after confirmation, and a tap reopens it in ARE_FullBottomActivity. Drafts are loaded once
 * in initView, filtered by uid, and the status view shows its empty state when none are found. On
 * delete, the database row is removed by its id and the same position is removed from the adapter,
 * so storage and the list keep the same items.
 */
package com.garteren.uav.module.circletwo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.ARE_FullBottomActivity;
import com.garteren.uav.module.circletwo.adapter.HoleDraftAdapter;
import com.garteren.uav.module.circletwo.bean.HoleDraft;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.List;

import org.litepal.LitePal;

/**
 * 草稿箱
 */

public class DraftActivity extends BaseActivity implements View.OnClickListener {
    private NavigationLayout navigationLayout;
    private CustomDialog customDialog;

    private RecyclerView rl_draft;
    private HoleDraftAdapter holeDraftAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.act_draft;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Opens the LitePal database, creating it if needed, before the first query below.
        LitePal.getDatabase();

        rl_draft = findViewById(R.id.rl_draft);
        // mLayoutStatusView is inherited from the base activity. Assigning it here points
        // showEmpty at this screen's status view.
        mLayoutStatusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        navigationLayout = findViewById(R.id.navigation);
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        holeDraftAdapter = new HoleDraftAdapter();
        rl_draft.setAdapter(holeDraftAdapter);
        rl_draft.addItemDecoration(new MyRecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(this, 0.5f), R.color.line_color));
        // Runs on the main thread and returns every HoleDraft row whose uid column equals the
        // logged-in uid.
        List<HoleDraft> holeDrafts = LitePal.where("uid = ?", LoginUtil.getUid()).find(HoleDraft.class);
        // Null and empty results are both treated as having no drafts. The adapter is filled only
        // when at least one row comes back.
        if (holeDrafts != null && holeDrafts.size() > 0) {
            holeDraftAdapter.replaceData(holeDrafts);
        } else {
            mLayoutStatusView.showEmpty();
        }

        holeDraftAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                new MDAlertDialog.Builder(mContext)
                        .setTitleText("确定删除该草稿？")
                        .setHeight(0.12f)
                        .setWidth(0.7f)
                        .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                            @Override
                            public void clickLeftButton(final MDAlertDialog alertDialog, View view) {
                                // The left button only closes the dialog, and nothing is deleted.
                                alertDialog.dismiss();
                            }

                            @Override
                            public void clickRightButton(MDAlertDialog alertDialog, View view) {
                                alertDialog.dismiss();
                                // Deletes the database row by the id of the draft at the captured
                                // position, then removes that position from the adapter. For
                                // example, confirming on the second of three drafts deletes the
                                // row for the item at position 1 and leaves two items shown.
                                LitePal.delete(HoleDraft.class, ((HoleDraft) holeDraftAdapter.getData().get(position)).getId());
                                holeDraftAdapter.remove(position);
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .build()
                        .show();
                // consume the long press so the item click does not also open the draft
                return true;
            }
        });

        holeDraftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                HoleDraft holeDraft = (HoleDraft) holeDraftAdapter.getData().get(position);
                Intent intent = new Intent(DraftActivity.this, ARE_FullBottomActivity.class);
                // The editor receives the draft's id, title and content as Intent extras.
                intent.putExtra("id", holeDraft.getId());
                intent.putExtra("title", holeDraft.getTitle());
                intent.putExtra("content", holeDraft.getContent());
                startActivity(intent);
                // finish() takes the draft list off the back stack. Pressing back in the editor
                // skips it, and the list is queried again only when DraftActivity is started
                // again.
                finish();
            }
        });
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
    }
}
