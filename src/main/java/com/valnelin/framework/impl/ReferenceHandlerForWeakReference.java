/*
 * Handler that holds its HandlerMessageForWeakReference receiver only through a WeakReference and
 * hands each Message it gets to handleMessageWeak. Queued or delayed messages therefore do not
 * keep the receiver reachable.
 */
package com.valnelin.framework.impl;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ReferenceHandlerForWeakReference extends Handler {
	private final WeakReference<HandlerMessageForWeakReference> reference;
	
	public ReferenceHandlerForWeakReference(HandlerMessageForWeakReference handlerWeak) {
		reference = new WeakReference<HandlerMessageForWeakReference>(handlerWeak);

	}
	
	@Override
	public void handleMessage(Message msg) {
		HandlerMessageForWeakReference handlerWeak = reference.get();
		
		// Once the receiver has been collected, the message is dropped without any effect.
		if(handlerWeak == null){return;}
		handlerWeak.handleMessageWeak(msg);
	}

}
