// Stand-in for the older RongCloud IMKit ConversationFragment (IM service, not served): the same page as the 5.x
// stand-in, with the quick replies of RongExtensionManager.addPhraseList.
package io.rong.imkit.fragment;

import io.rong.imkit.RongExtensionManager;

import java.util.List;

public class ConversationFragment extends io.rong.imkit.conversation.ConversationFragment {

    public boolean showMoreClickItem() {
        return false;
    }

    @Override
    protected List<String> getPhraseList() {
        return RongExtensionManager.getInstance().getPhraseList();
    }
}
