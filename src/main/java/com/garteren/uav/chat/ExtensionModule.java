package com.garteren.uav.chat;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.destruct.DestructExtensionModule;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;
import java.util.List;

public class ExtensionModule extends DestructExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        IPluginModule module = null;
        Iterator<IPluginModule> iterator = pluginModules.iterator();
        // 移除最后一个插件
        while (iterator.hasNext()) {
            module = iterator.next();
        }
        pluginModules.remove(module);
        return pluginModules;
    }
}
