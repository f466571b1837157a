// Stand-in for RongCloud IMKit 5.x (IM service, not served): the app uses the type only.
package io.rong.imkit.conversation.extension.component.plugin;

public interface IPluginModule {
}
