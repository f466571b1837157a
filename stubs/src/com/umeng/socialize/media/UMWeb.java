// Stand-in for Umeng Share 7.x (not served): only the members the app calls.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    /**
     * The url is dropped here, unlike Umeng Share's UMWeb, which keeps the link.
     */
    public UMWeb(String url) {
    }
}
