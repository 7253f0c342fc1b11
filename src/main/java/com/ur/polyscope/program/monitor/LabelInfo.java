/*
 * Holds a list of label messages, each an id, text and thread name, and renders them as one
 * bracketed line with "; " between messages.
 */
package com.ur.polyscope.program.monitor;

import java.util.List;

public class LabelInfo {

	static public class LabelMessage {
		public final int id;
		public final String message;
		public final String threadName;

		public LabelMessage(int id, String message, String threadName) {
			this.id = id;
			this.message = message;
			this.threadName = threadName;
		}

		@Override
		public String toString() {
			// A thread name equal to the empty string prints as main.
			return new StringBuilder().append(id).append(" ").append(message).append(" ").append("".equals(threadName) ? "main" : threadName).toString();
		}
	}

	final public List<LabelMessage> labelList;

	public LabelInfo(List<LabelMessage> messageList) {
		// The given list is stored as is, not copied.
		this.labelList = messageList;
	}

	@Override
	public String toString() {

		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append('[');

		for (LabelMessage message : labelList) {
			stringBuilder.append(message.toString());
			stringBuilder.append("; ");
		}

		if (!labelList.isEmpty()) {
			// Removes only the trailing "; ", so two messages give "[1 a; 2 b]"; for an empty list
			// lastIndexOf would return -1.
			stringBuilder.delete(stringBuilder.lastIndexOf(";"), stringBuilder.lastIndexOf(";") + 2);
		}

		stringBuilder.append(']');

		return stringBuilder.toString();

	}

}
