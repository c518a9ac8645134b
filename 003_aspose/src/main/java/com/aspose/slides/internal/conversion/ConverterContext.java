/*
 * Bundles what a conversion step needs for one element: the property converter, the source
 * element, the result node taken from that element, and an optional stack of pushed byte sources.
 * resolveValue prefers the URL target of the innermost pushed source and otherwise asks the
 * converter to resolve one from the element, so callers pair each pushSource with a popSource
 * around nested work.
 */
package com.aspose.slides.internal.conversion;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.propertyvalues.PropertyConverter;

public class ConverterContext {
	private PropertyConverter converter;
	private com.aspose.slides.internal.markup.ElementNode source;
	private com.aspose.slides.internal.markup.MarkupNode result;
	/**
	 * Created on the first pushSource and null before that, a state that popSource and peekSource
	 * both allow.
	 */
	private Stack sourceStack;

	public ConverterContext(PropertyConverter converter, com.aspose.slides.internal.markup.ElementNode specified) {
		this.converter = converter;
		source = specified;
		// The result node is fixed at construction from the specified element, which must not be
		// null.
		result = specified.getNode();
	}

	/**
	 * The source on top of the pushed stack takes precedence; the converter resolves from the
	 * element only when the stack is missing, empty or its top is null.
	 */
	public final com.aspose.slides.internal.url.UrlTarget resolveValue() {
		com.aspose.slides.internal.url.UrlTarget peekSource = peekSource();
		return (peekSource != null) ? peekSource : converter.resolveUrl(source);
	}

	public final com.aspose.slides.internal.url.UrlSpec getSourceValue() {
		return source.getProperty(103).getUrlSpec();
	}

	public final com.aspose.slides.internal.markup.MarkupNode getResult() {
		return result;
	}

	public final com.aspose.slides.internal.markup.ElementNode getSource() {
		return source;
	}

	public final PropertyConverter getConverter() {
		return converter;
	}

	public final void pushSource(ByteSource specified) {
		if (sourceStack == null) {
			sourceStack = new Stack();
		}

		sourceStack.push(specified);
	}

	public final void popSource() {
		if (sourceStack != null) {
			sourceStack.pop();
		}

	}

	public final com.aspose.slides.internal.formatting.FormatInfo getResultInfo() {
		return (source.getStyle() != null) ? source.getStyle().getFormatInfo() : null;
	}

	private com.aspose.slides.internal.url.UrlTarget peekSource() {
		if (sourceStack != null && sourceStack.size() > 0) {
			ByteSource top = (ByteSource)sourceStack.peek();
			if (top != null) {
				return top.getUrlTarget();
			}
		}
		return null;
	}
}
