/*
 * Callback with no arguments, invoked through onSucc.
 */
package com.garteren.uav.callback;

public interface SuccessListener {
    void onSucc();
}
