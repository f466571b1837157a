/*
 * Callback that receives a progress value as a whole number.
 */
package com.garteren.uav.net.glide;

public  interface ProgressListener {
    void onProgress(int progress);
}
