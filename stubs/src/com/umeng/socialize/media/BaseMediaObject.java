// Stand-in for Umeng Share 7.x (not served): common part of UMWeb and UMMin. Nothing is ever shared, so the
// content is not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
