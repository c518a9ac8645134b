package com.aspose.email;

import com.aspose.email.internal.text.Encoding;

/**
 * An abstract get and set pair for an Encoding context.
 */
abstract class ContextHolder
{
	abstract Encoding getContext();

	abstract void setContext(Encoding value);
}
