package com.aspose.fo.style;

import com.aspose.slides.Collections.Generic.List;

/*
 * Helper class to track floating elements while given markup is being parsed and output in FO format.
 */
class FloatTracker implements ContentSink {

	private FoDocumentWriter writer;
	private int floatDepth;
	private List<String> tagStack = new List<String>();
	private boolean pendingSpace;

	public FloatTracker(FoDocumentWriter writer) {
		this.writer = writer;
	}

	public int getFloatDepth() {
		return floatDepth;
	}

	@Override
	public void writeText(String s) {
		if ("float".equals(s)) {
			floatDepth++;
		}

		tagStack.addItem(s);
	}

	@Override
	public void flush() {
		// Each flush pops the entry from the latest unmatched writeText, so the calls must pair.
		String s = tagStack.get_Item(tagStack.size() - 1);
		tagStack.removeAt(tagStack.size() - 1);

		if ("float".equals(s)) {

			// A float closed at nesting depth 3 or more marks a pending whitespace
			if (floatDepth >= 3) {
				pendingSpace = true;
			}

			// The depth is checked before this decrement, so closing the third nested float sets
			// the flag. The flag stays set until the outermost float closes.
			floatDepth--;

			if (pendingSpace && floatDepth == 0) {
				// Emit the pending whitespace unless the third-from-top entry is "inline"
				if (tagStack.size() > 2) {
					if (! "inline".equals(tagStack.get_Item(tagStack.size() - 3))) {
						writer.writeText("&nbsp;");
					}
				} else {
					writer.writeText("&nbsp;");
				}

				pendingSpace = false;
			}
		}
	}
}
