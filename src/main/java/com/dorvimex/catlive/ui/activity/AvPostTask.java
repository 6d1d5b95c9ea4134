/*
 * Sends empty message 268 to the live-room activity's handler, which AvMessageCallback turns into
 * startPushStream.
 */
package com.dorvimex.catlive.ui.activity;

class AvPostTask
    implements Runnable
{

    final AvActivity activity;

    AvPostTask(AvActivity avactivity)
    {
        activity = avactivity;
    }

    @Override
    public void run()
    {
        activity.handler.sendEmptyMessage(268);
    }
}
