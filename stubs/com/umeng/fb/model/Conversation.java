// Stand-in for the Umeng feedback SDK: a feedback conversation; a sync posts the user's replies to the stand-in server, and no developer replies come.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Conversation {
    public interface SyncListener {
        void onReceiveDevReply(List<DevReply> replies);

        void onSendUserReply(List<Reply> replies);
    }

    private final Handler mainHandler;
    /** The feedback user: one per install, as the SDK keys conversations by device. */
    private final String user;
    private final List<Reply> unsent = new ArrayList<Reply>();

    public Conversation(Context context) {
        mainHandler = new Handler(context.getMainLooper());
        SharedPreferences prefs = context.getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
        user = prefs.getString("user", UUID.randomUUID().toString());
        prefs.edit().putString("user", user).apply();
    }

    public void addUserReply(String content) {
        unsent.add(new Reply(content));
    }

    /**
     * Posts the unsent replies to the server (catlive.api.base) off the main thread; once it has
     * answered, reports on the main thread the replies sent and the developer replies received.
     * A failed post reports nothing.
     */
    public void sync(final SyncListener listener) {
        final List<Reply> sent = new ArrayList<Reply>(unsent);
        unsent.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Reply reply : sent) {
                        post(reply.content);
                    }
                } catch (IOException e) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSendUserReply(sent);
                        listener.onReceiveDevReply(new ArrayList<DevReply>());
                    }
                });
            }
        }).start();
    }

    private void post(String content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("catlive.api.base")
                + "/fb/replies?user=" + URLEncoder.encode(user, "UTF-8")).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("feedback refused: " + connection.getResponseCode());
        }
    }
}
