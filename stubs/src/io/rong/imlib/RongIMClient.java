// Stand-in for RongCloud IMLib 5.x (IM service, not served): only the members the app and the IMKit stand-in call.
// A local replacement of the IM server: users connect with a token ("<userId>" or "<userId>@..."), and conversations
// and text messages are kept in memory for every user of this process, so one user's message shows up, unread, in
// the other user's conversation list. Callbacks and status changes arrive on the main thread.
// Test hook: loginElsewhere(userId) plays "the same user connected from another device": if that user is connected
// here, the connection drops and the status listener gets KICKED_OFFLINE_BY_OTHER_CLIENT (on the main thread).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing goes over the network: all users' conversations and messages live in the two maps of
 * this single instance, so they last only as long as the process.
 */
public class RongIMClient {

    public abstract static class ConnectCallback {

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    private static final RongIMClient instance = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Conversation>> conversations = new HashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<Runnable> observers = new ArrayList<>();
    private ConnectionStatusListener statusListener;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void loginElsewhere(final String userId) {
        instance.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (userId != null && userId.equals(instance.getCurrentUserId())) {
                    instance.changeStatus(null, ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                }
            }
        });
    }

    /**
     * No server checks the token: any non-empty token that does not start with "@" is accepted,
     * and the text before its first "@" becomes the user id, so "alice@x" connects as alice. The
     * IMLib SDK, by contrast, has the RongCloud server verify the token.
     */
    public void connect(String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token) || token.startsWith("@")) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        int at = token.indexOf('@');
        final String userId = at < 0 ? token : token.substring(0, at);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                changeStatus(userId, ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
        });
    }

    public void disconnect() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                changeStatus(null, ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
            }
        });
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = conversations.get(currentUserId);
        return list == null ? new ArrayList<Conversation>() : new ArrayList<>(list);
    }

    /**
     * Returns the whole stored history at once, oldest first, because sendTextMessage appends in
     * send order. IMLib's history call instead takes a starting message id and a count and answers
     * through a callback.
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) {
            return new ArrayList<>();
        }
        List<Message> list = messages.get(channel(type, currentUserId, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = find(currentUserId, type, targetId);
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    public Message sendTextMessage(Conversation.ConversationType type, String targetId, String text) {
        Message message;
        synchronized (this) {
            if (currentUserId == null) {
                return null;
            }
            message = new Message(currentUserId, text, System.currentTimeMillis());
            String key = channel(type, currentUserId, targetId);
            List<Message> list = messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(key, list);
            }
            list.add(message);
            deliver(currentUserId, type, targetId, message, false);
            if (type == Conversation.ConversationType.PRIVATE && !targetId.equals(currentUserId)) {
                deliver(targetId, type, currentUserId, message, true);
            }
        }
        notifyObservers();
        return message;
    }

    public synchronized void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public synchronized void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void deliver(String owner, Conversation.ConversationType type, String targetId, Message message,
                         boolean unread) {
        Conversation conversation = find(owner, type, targetId);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            List<Conversation> list = conversations.get(owner);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(owner, list);
            }
            list.add(conversation);
        }
        conversation.setLatestMessage(message);
        if (unread) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        Collections.sort(conversations.get(owner), new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLatestMessage().getSentTime(), a.getLatestMessage().getSentTime());
            }
        });
    }

    private Conversation find(String owner, Conversation.ConversationType type, String targetId) {
        List<Conversation> list = conversations.get(owner);
        if (list != null) {
            for (Conversation conversation : list) {
                if (conversation.getConversationType() == type && conversation.getTargetId().equals(targetId)) {
                    return conversation;
                }
            }
        }
        return null;
    }

    private static String channel(Conversation.ConversationType type, String userId, String targetId) {
        if (type != Conversation.ConversationType.PRIVATE) {
            return type.getName() + ":" + targetId;
        }
        return userId.compareTo(targetId) < 0
                ? type.getName() + ":" + userId + ":" + targetId
                : type.getName() + ":" + targetId + ":" + userId;
    }

    private void changeStatus(String userId, ConnectionStatusListener.ConnectionStatus newStatus) {
        ConnectionStatusListener listener;
        synchronized (this) {
            currentUserId = userId;
            status = newStatus;
            listener = statusListener;
        }
        if (listener != null) {
            listener.onChanged(newStatus);
        }
        notifyObservers();
    }

    private void notifyObservers() {
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                List<Runnable> copy;
                synchronized (RongIMClient.this) {
                    copy = new ArrayList<>(observers);
                }
                for (Runnable observer : copy) {
                    observer.run();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }
}
