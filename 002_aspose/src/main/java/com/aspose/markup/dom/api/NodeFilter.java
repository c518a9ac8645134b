package com.aspose.markup.dom.api;

import com.aspose.p7cce53cf.dom.NodeInfo;

/**
 * Receives the errors found while a document is parsed or serialized; it is the value of the
 * "error-handler" configuration parameter.
 */
public interface NodeFilter {

	/**
	 * Called once for each error. Returns true when the caller may go on after the error.
	 */
	boolean handleError(NodeInfo info);
}
