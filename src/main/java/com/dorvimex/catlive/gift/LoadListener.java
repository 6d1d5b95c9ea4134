/*
 * Callback for a load: completion, coded messages and integer state updates.
 */
package com.dorvimex.catlive.gift;

public interface LoadListener {
	void onComplete();
	void onMessage(int code, String s);
	void onState(int state);
}
