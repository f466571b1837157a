/*
 * Builds and drives course dialogs through static helpers that share state in static fields.
 * showCommentDialog returns a bottom sheet where the user types a comment and must pick a star
 * rating before the callback gets the trimmed text and score. showProgressDialog and setProgress
 * move a wave progress dialog toward a target by one thousandth every 50 ms on the main thread,
 * while showLoadingDialog shows a spinner. dismissDialog closes whichever of the two is open and
 * clears its field, and a second show call overwrites the stored reference.
 */
package com.garteren.uav.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garteren.uav.R;
import com.garteren.uav.callback.CourseCommentDialogClick;
import com.rayhahah.dialoglib.RLoadingDialog;
import com.rayhahah.dialoglib.RProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DialogUtilCourse {
    private static RProgressDialog progressDialog;
    private static int mLoadingWidth = 10;
    private static int mLoadingRadius = 100;
    private static int mLoadingDuration = 1250;//1.25s
    /**
     * mLastProgress is the shown progress in thousandths (0 to 1000), moved one unit per tick;
     * mTargetProgress keeps the last percentage passed to setProgress and is re-read on each tick,
     * so a newer target redirects the animation.
     */
    private static int mLastProgress;
    private static int mTargetProgress;
    /**
     * Static, so it is shared by every comment dialog; 0 means no star rating has been chosen yet.
     */
    private static float scoreRating;
    private static RLoadingDialog loadingDialog;
    public static BottomSheetDialog showCommentDialog(Activity activity, boolean isFromReply, String toReplyName,
                                       final CourseCommentDialogClick callBack) {
        EditText comment;
        TextView commentTextCount;
        RatingBar ratingBar;
        SuperButton submit;

        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(activity).inflate(R.layout.course_comment_dialog_layout, null);
        comment = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        commentTextCount = (TextView) commentView.findViewById(R.id.comment_count);
        ratingBar = commentView.findViewById(R.id.rating_score);
        comment.requestFocus();
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the current length against 150, for example 12 characters
                // gives "12/150".
                if (s.length() > 0) {
                    commentTextCount.setText(s.length() + "/" + 150);
                } else {
                    commentTextCount.setText("0" + "/" + 150);
                }
            }
        });
        submit = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);

        if (isFromReply)
            comment.setHint("回复 " + toReplyName + " 的评论:");

        // The parent only exists once setContentView has run, so this must stay after it;
        // measure(0, 0) uses unspecified specs to get the layout's natural height, which becomes
        // the peek height so the sheet opens showing the whole layout.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                scoreRating = ratingBar.getRating();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = comment.getText().toString().trim();

                // Submitting needs a nonzero rating, while an empty comment is still passed on.
                if (0 != scoreRating) {
                    dialog.dismiss();
                    Utils.showOrHide(activity, comment);
                    if (callBack != null)
                        callBack.onItemChildClick(s, scoreRating);
                    // Cleared after submit so reopening does not reuse the old score or text.
                    scoreRating = 0;
                    comment.setText("");
                } else {
                    Toast.makeText(activity, "请对课程进行星级打分", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Clears a rating left by an earlier dialog, since the field is static.
        scoreRating = 0;
        return dialog;
    }

    public static void showProgressDialog(Context context, int proColor){
        progressDialog = new RProgressDialog.Builder(context)
                .setBgResource(R.drawable.shape_alpha_corner4)
                .setCircleColor(Color.parseColor("#00000000"))
                .setWaveColor(proColor)
                .setSuccessColor(proColor)
                .setPauseColor(proColor)
                .setBeginColor(proColor)
                .setTouchOutside(false)
                .setTextSize(50)
                .setTextColor(Color.parseColor("#ffffff"))
                .setSpeed(1000)
                .build();
        // Reset so each new dialog animates up from zero.
        mLastProgress = 0;
        progressDialog.show();
    }

    //进度按千分比计算，传入的百分比数值需要x10
    public static void setProgress(int progress) {
        mTargetProgress = progress;
        if (progressDialog == null)
            return;
        // Converts percent to thousandths: 45 becomes 450; with mLastProgress at 448 this call
        // steps to 449 and schedules a tick, which shows 0.449 and calls again, reaching 450 where
        // the equal branch stops the loop.
        progress = progress * 10;
        // Once the display reaches 1000 the dialog is dismissed as a success; the next call then
        // sees a null dialog and returns.
        if (mLastProgress == 1000) {
            dismissDialog(true);
        }
        if (progress > mLastProgress) {
            mLastProgress++;
        } else if (progress < mLastProgress) {
            mLastProgress--;
        } else if (progress == mLastProgress) {
            return;
        }
        //每50ms逐步推进一次，直到达到目标进度
        Observable.just(mLastProgress)
                .delay(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The dialog can be dismissed while the 50 ms delay is pending, so the
                        // tick stops instead of updating or recursing.
                        if (progressDialog == null)
                            return;
                        progressDialog.setProgress((mLastProgress * 1.f) / (1000));
                        setProgress(mTargetProgress);
                    }
                });
    }

    public static void showLoadingDialog(Context context, String loadingText, int proColor){
        loadingDialog = new RLoadingDialog.Builder(context)
                .setBgResource(R.drawable.shape_bg_corner4)
                .setLoadingColor(proColor)
                .setloadingDuration(mLoadingDuration)
                .setLoadingWidth(mLoadingWidth)
                .setLoadingRadius(mLoadingRadius)
                .setTips(loadingText)
                .setTipsColor(proColor)
                .setTipsSize(20)
                .setTouchOutside(false)
                .build();
        loadingDialog.show();
    }

    /**
     * isSuccess only affects the loading dialog; both fields are nulled so later progress ticks
     * end.
     */
    public static void dismissDialog(boolean isSuccess) {
        if (loadingDialog != null) {
            loadingDialog.dismiss(isSuccess);
            loadingDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
