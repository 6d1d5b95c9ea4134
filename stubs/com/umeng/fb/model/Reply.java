// Stand-in for the Umeng feedback SDK: one message of a feedback conversation.
package com.umeng.fb.model;

public class Reply {
    final String content;

    Reply(String content) {
        this.content = content;
    }
}
