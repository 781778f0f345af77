/*
 * Callback interface for messages that ReferenceHandlerForHttpThread passes on from its Handler.
 */
package com.valnelin.framework.impl;

import android.os.Message;

public interface HandlerMessageForHttpThread {
	public void handleMessageHttp(Message msg);
}
