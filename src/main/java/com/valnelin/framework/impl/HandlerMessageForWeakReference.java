/*
 * Callback interface for messages that ReferenceHandlerForWeakReference passes on from its
 * Handler.
 */
package com.valnelin.framework.impl;

import android.os.Message;

public interface HandlerMessageForWeakReference {
	public void handleMessageWeak(Message msg);

}
