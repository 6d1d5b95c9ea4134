// Stand-in for the Tencent IM SDK: the IM entry point; keeps the open conversations and the message listeners, and delivers the group messages that the API server queues for the joined groups.
package com.tencent;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    /** How often the joined groups' queues are read. */
    private static final long POLL_MS = 200;

    private static final TIMManager instance = new TIMManager();

    private final Set<String> conversations = new HashSet<String>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<TIMMessageListener>();
    /**
     * The joined groups of the current session, each with the sequence number of the last message
     * delivered; a new session gets a new map, so a late join of the last one can't reach it.
     */
    volatile Map<String, Long> groups = new ConcurrentHashMap<String, Long>();
    private volatile Handler mainHandler;
    private Thread poller;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Starts the IM session of the app: no group joined, no listener; callbacks and messages are
     * delivered on the main thread of the given context.
     */
    public void init(Context context) {
        mainHandler = new Handler(context.getMainLooper());
        synchronized (this) {
            conversations.clear();
        }
        listeners.clear();
        groups = new ConcurrentHashMap<String, Long>();
        if (poller == null) {
            poller = new Thread(new Runnable() {
                @Override
                public void run() {
                    poll();
                }
            }, "TIMManager");
            poller.setDaemon(true);
            poller.start();
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    /** Drops the conversation with peer; false when there was none. */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + ":" + peer);
    }

    synchronized void openConversation(TIMConversationType type, String peer) {
        conversations.add(type + ":" + peer);
    }

    /**
     * The server's reply {"seq": last, "messages": [...]} of groupId's messages after seq
     * (catlive.api.base is the server).
     */
    static JSONObject fetch(String groupId, long after) throws IOException, JSONException {
        URL url = new URL(System.getProperty("catlive.api.base") + "/im/messages?groupId="
                + URLEncoder.encode(groupId, "UTF-8") + "&after=" + after);
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Each round hands every joined group's new messages, as one text message, to the listeners. */
    private void poll() {
        while (true) {
            Map<String, Long> session = groups;
            for (Map.Entry<String, Long> group : session.entrySet()) {
                try {
                    JSONObject reply = fetch(group.getKey(), group.getValue());
                    if (session == groups && session.replace(group.getKey(), group.getValue(), reply.getLong("seq"))
                            && reply.getJSONArray("messages").length() > 0) {
                        deliver(new TIMMessage(new TIMTextElem(reply.toString())));
                    }
                } catch (IOException | JSONException | RuntimeException e) {
                    // tried again next round
                }
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void deliver(final TIMMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : listeners) {
                    listener.onNewMessages(Collections.singletonList(message));
                }
            }
        });
    }

    void postSuccess(final TIMCallBack callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    void postError(final TIMCallBack callback, final int code, final String desc) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
