package com.dorvimex.catlive.av;

import java.util.ArrayList;
import java.util.List;

/**
 * Enters and leaves the AV room; RoomDelegate clears the pending flags when the SDK answers.
 */
class AVRoomControl {

	boolean entering = false;
	boolean exiting = false;
	final List<String> members = new ArrayList<String>();

	private final AVSession session;

	AVRoomControl(AVSession session) {
		this.session = session;
	}

	/**
	 * Returns whether an enter is under way; false when the SDK refuses it.
	 */
	boolean enterRoom(int roomNum) {
		if (!entering) {
			entering = session.getAVContext().enterRoom(new RoomDelegate(this), roomNum) == 0;
		}
		return entering;
	}

	void exitRoom() {
		if (!exiting) {
			exiting = session.getAVContext().exitRoom() == 0;
		}
	}
}
