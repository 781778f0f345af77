/*
 * Handler that holds its HandlerMessageForHttpThread receiver only through a WeakReference and
 * hands each Message it gets to handleMessageHttp. Queued or delayed messages therefore do not
 * keep the receiver reachable.
 */
package com.valnelin.framework.impl;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ReferenceHandlerForHttpThread extends Handler {
	private final WeakReference<HandlerMessageForHttpThread> reference;
	
	public ReferenceHandlerForHttpThread(HandlerMessageForHttpThread handlerWeak) {
		reference = new WeakReference<HandlerMessageForHttpThread>(handlerWeak);

	}
	
	@Override
	public void handleMessage(Message msg) {
		HandlerMessageForHttpThread handlerWeak = reference.get();
		
		// Once the receiver has been garbage collected, get() returns null and the message is
		// dropped without any effect.
		if(handlerWeak == null){return;}
		handlerWeak.handleMessageHttp(msg);
	}

}
