/*
 * Handler callback with an empty switch: no message is handled here, and returning false passes
 * each one on to the Handler itself.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class TurntableMessageCallback implements Handler.Callback
{
	final TurntableView turntableView;

	TurntableMessageCallback(TurntableView turntableView)
	{
		this.turntableView = turntableView;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		}
		return false;
	}
}
