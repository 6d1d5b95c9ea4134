// Stand-in for the Tencent IM SDK: a received message and its elements.
package com.tencent;

import java.util.Arrays;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements;

    TIMMessage(TIMElem... elements) {
        this.elements = Arrays.asList(elements);
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }
}
