// Stand-in for RongCloud IMKit 5.x (IM service, not served): only the members the app calls.
package io.rong.imkit.feature.quickreply;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IQuickReplyProvider {

    List<String> getPhraseList(Conversation.ConversationType type);
}
