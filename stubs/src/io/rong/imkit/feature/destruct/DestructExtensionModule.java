// Stand-in for RongCloud IMKit 5.x (IM service, not served): only the members the app calls. The conversation page
// stand-in has no plugin panel, so there are no plugins.
package io.rong.imkit.feature.destruct;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DestructExtensionModule {

    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        return new ArrayList<>();
    }
}
