/*
 * Gives out the EventListenerElement that serves as the implementor's logger.
 */
package com.aspose.opentype;

interface LoggerProvider {
    EventListenerElement getLogger();
}
