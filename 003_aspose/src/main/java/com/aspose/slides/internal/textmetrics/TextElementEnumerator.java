package com.aspose.slides.internal.textmetrics;

import com.aspose.slides.ms.System.CharHelper;

/**
 * Walks the text elements of a string one at a time. Like the runtime's enumerator it starts
 * before the first element: each hasNext call moves to the next element and tells whether there
 * was one, and getCurrent gives the element moved to.
 */
public class TextElementEnumerator {
	private final String[] elements;
	private int index = -1;

	public TextElementEnumerator(String[] elements) {
		this.elements = elements;
	}

	/**
	 * Moves to the next element; false once the elements are used up.
	 */
	public final boolean hasNext() {
		if (index < elements.length)
			index++;
		return index < elements.length;
	}

	public final TextElement getCurrent() {
		if (index < 0 || index >= elements.length)
			throw new IllegalStateException("The enumerator is not positioned on an element.");
		return new TextElement(elements[index]);
	}

	/**
	 * One text element: its characters, and whether its first character is lowercase.
	 */
	public static final class TextElement {
		private final String value;

		public TextElement(String value) {
			this.value = value;
		}

		public final String getValue() {
			return value;
		}

		public final boolean isLower() {
			return value.length() > 0 && CharHelper.isLower(value.charAt(0));
		}
	}
}
