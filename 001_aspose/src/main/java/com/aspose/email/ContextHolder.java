/*
 * Abstract holder of an Encodings context, with a getter and a setter.
 */
package com.aspose.email;

import com.aspose.slides.internal.text.Encodings;

abstract class ContextHolder
{
	abstract Encodings getContext();

	abstract void setContext(Encodings value);
}
