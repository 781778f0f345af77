// Stands in for the GL10 that GLSurfaceView's GL thread hands to its renderer. Robolectric never
// renders, so the tests and the start harness call GLGame's onSurfaceCreated / onSurfaceChanged /
// onDrawFrame themselves with this one. Every call is taken and answers the default of its return
// type (0, false or null).
package com.valnelin.framework.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GL10Stub {
	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						Class<?> type = method.getReturnType();
						return type == int.class ? Integer.valueOf(0) : type == boolean.class ? Boolean.FALSE : null;
					}
				});
	}
}
