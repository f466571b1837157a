// Stand-in for RongCloud IMKit (IM service, not served): only the members the app calls. The phrases are shown as
// quick replies by io.rong.imkit.fragment.ConversationFragment.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {

    private static final RongExtensionManager instance = new RongExtensionManager();

    private final List<String> phrases = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return instance;
    }

    public synchronized void addPhraseList(List<String> phraseList) {
        phrases.clear();
        phrases.addAll(phraseList);
    }

    public synchronized List<String> getPhraseList() {
        return new ArrayList<>(phrases);
    }
}
