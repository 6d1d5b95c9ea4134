package com.dorvimex.catlive.thread;

import java.util.concurrent.ThreadFactory;

/**
 * A Thread factory creating NamedThread instances.
 */
public class NamedThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        // Every pool thread gets the default "AcmeThread" prefix and the shared counters.
        return new NamedThread(r);
    }
}
