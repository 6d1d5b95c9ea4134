// Stand-in for the Tencent IM SDK: the listener of new messages, told on the main thread.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
