// Stand-in for Umeng Share 7.x (not served): only the members the app calls.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    /**
     * The url, path and user name are dropped here, unlike Umeng Share, which keeps them for the
     * card.
     */
    public UMMin(String url) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
