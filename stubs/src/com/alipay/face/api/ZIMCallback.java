// Stand-in for Aliyun ZIM face verification (service): only the members the app calls.
package com.alipay.face.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
