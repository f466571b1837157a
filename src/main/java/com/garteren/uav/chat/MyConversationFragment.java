/*
 * Conversation fragment from the IM kit that turns on the more-click item.
 */
package com.garteren.uav.chat;

import io.rong.imkit.fragment.ConversationFragment;

public class MyConversationFragment extends ConversationFragment {
    @Override
    public boolean showMoreClickItem() {
        return true;
    }

}
