package com.aspose.xslfo.events;

/**
 * Marks an interface whose methods report events (font substitutions, layout and attribute
 * problems) to whoever listens; it declares no methods of its own.
 */
public interface BaseHandler
{
}
