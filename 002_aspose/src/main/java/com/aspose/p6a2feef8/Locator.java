/*
 * Resolves a Label from a sender into a Payload.
 */
package com.aspose.p6a2feef8;

public interface Locator
{
    Payload resolve(Object sender, Label label);
}
