/*
 * Receives comment text together with a float score from a dialog.
 */
package com.garteren.uav.callback;

public interface CourseCommentDialogClick {
    void onItemChildClick(String content, float score);
}
