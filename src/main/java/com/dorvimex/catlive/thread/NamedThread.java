package com.dorvimex.catlive.thread;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带名称和计数的线程。
 * thread的名称，创建的线程数，正在运行的线程数。
 */
public class NamedThread extends Thread {
    private static final String DEFAULT_NAME = "AcmeThread";
    private static final AtomicInteger createdCount   = new AtomicInteger();
    private static final AtomicInteger runningCount = new AtomicInteger();
    private static final boolean DEBUG = false;
    private static final String LOG_TAG = "ZephyrThread";


    public NamedThread(Runnable runnable) {
        this(runnable, DEFAULT_NAME);
    }

    public NamedThread(Runnable runnable, String name) {
        // The counter bumps at construction, not at start, so the third thread built is named
        // "AcmeThread-3".
        super(runnable, name + "-" + createdCount.incrementAndGet());
        setUncaughtExceptionHandler(new UncaughtHandler(this));
    }

    @Override
    public void run() {
        try {
            // The finally block keeps the count right when the runnable throws.
            runningCount.incrementAndGet();
            super.run();
        } finally {
            runningCount.decrementAndGet();
        }
    }

    /**
     * Returns the total number of threads created.
     *
     * @return the valuer of the counter
     */
    public static int getCreatedCount() {
        // Includes threads that were never started or have already finished.
        return createdCount.get();
    }

    /**
     * Returns the current number of threads running.
     *
     * @return the valuer of the counter
     */
    public static int getRunningCount() {
        return runningCount.get();
    }
}
