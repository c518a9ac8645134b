/*
 * Callback taking an event byte, action, value, and source and target nodes; Node2.setUserData
 * accepts one.
 */
package com.aspose.p7cce53cf.dom2;

public interface NodeEventHandler {
	void handleEvent(byte evt, String action, Object value, Node2 source, Node2 target);
}
