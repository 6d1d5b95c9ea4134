package com.dorvimex.catlive.av;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.ChatMessage2;
import com.dorvimex.catlive.system.SystemHelper;

import java.util.List;

/**
 * Receives the joined groups' IM messages: each text element carries a batch of group messages,
 * parsed into a ChatMessage2 and posted as message 100013 to the live screen.
 */
public class GroupMessageListener implements TIMMessageListener {

	@Override
	public boolean onNewMessages(List<TIMMessage> messages) {
		for (TIMMessage message : messages) {
			for (int i = 0; i < message.getElementCount(); i++) {
				TIMElem elem = message.getElement(i);
				if (elem instanceof TIMTextElem) {
					ChatMessage2 chat = SystemHelper.parseConfig(((TIMTextElem) elem).getText());
					if (chat != null) {
						MessageCenter.getInstance().sendMessage(100013, 0, 0, chat);
					}
				}
			}
		}
		return false;
	}
}
