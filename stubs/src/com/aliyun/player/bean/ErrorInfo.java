// Stand-in for the Aliyun Player SDK 5.x (not served): only the members the app calls.
package com.aliyun.player.bean;

public class ErrorInfo {

    private ErrorCode code;

    public ErrorCode getCode() {
        return code;
    }
}
