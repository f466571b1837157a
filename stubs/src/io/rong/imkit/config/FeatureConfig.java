// Stand-in for RongCloud IMKit 5.x (IM service, not served): only the members the app and the conversation page call.
package io.rong.imkit.config;

import io.rong.imkit.feature.quickreply.IQuickReplyProvider;

public class FeatureConfig {

    private IQuickReplyProvider quickReplyProvider;

    public void enableQuickReply(IQuickReplyProvider provider) {
        quickReplyProvider = provider;
    }

    public IQuickReplyProvider getQuickReplyProvider() {
        return quickReplyProvider;
    }
}
