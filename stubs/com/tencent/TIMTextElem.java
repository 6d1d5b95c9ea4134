// Stand-in for the Tencent IM SDK: a text element.
package com.tencent;

public class TIMTextElem extends TIMElem {
    private final String text;

    TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
