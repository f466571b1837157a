/*
 * Receives the content string from a comment dialog's child click.
 */
package com.garteren.uav.callback;

public interface CommentDialogClick {
    void onItemChildClick(String content);
}
