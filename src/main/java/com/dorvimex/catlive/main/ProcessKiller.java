/*
 * Runnable that kills the app's own process; doExit posts it after finishing the activity.
 */
package com.dorvimex.catlive.main;

class ProcessKiller implements Runnable {

    final MainActivity activity;

    ProcessKiller(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
