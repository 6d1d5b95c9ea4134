/*
 * Receives exceptions thrown out of a NamedThread's run and logs each one as a warning, with the
 * thread name and the throwable.
 */
package com.dorvimex.catlive.thread;

import com.dorvimex.catlive.utils.Logger;

/**
 * The handler for uncaught exceptions used by NamedThread
 */
class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    final NamedThread owner;

    UncaughtHandler(NamedThread owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.logWarn("ZephyrThread", "ThreadName: " + thread.getName(), ex);
    }

}
