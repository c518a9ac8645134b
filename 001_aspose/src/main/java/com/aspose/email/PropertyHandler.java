package com.aspose.email;

/**
 * Handles the properties of an AbstractNode; a node hands out its handler through getHandler.
 */
interface PropertyHandler
{
}
