/*
 * Holds a pattern fill: a preset pattern code kept as a byte in the prst attribute, and up to two
 * ColorChoice children, fgClr and bgClr. readElement reads the attribute first, then walks the
 * child nodes until its own closing tag, building each known child from the reader and skipping
 * the rest. writeElement writes prst only when it differs from the default, then writes fgClr
 * before bgClr, whatever order they were read in. initCallbacks builds one creator and one applier
 * per color, exposed through the getters. The creators enforce one child of each kind, while the
 * appliers replace freely.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class PatternFill extends ElementBase2 {
	/**
	 * into runs create() in an AsyncCall and stores the result with pushResult. run reads that
	 * result back after endInvoke, so it needs the AsyncResult returned by into on this same
	 * delegate.
	 */
	public abstract static class PatternFillFactory extends MulticastDelegate {
		public abstract PatternFill create();

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult into(StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					PatternFillFactory.this.pushResult(PatternFillFactory.this.create());
				}
			});
		}

		/**
		 * Completes the asynchronous operation and returns its result.
		 */
		public final PatternFill run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
			return (PatternFill) peekResult();
		}
	}

	/**
	 * The target is captured when over starts the call; run only completes it and returns nothing.
	 */
	public abstract static class PatternFillAction extends MulticastDelegate {
		public abstract void call(PatternFill target);

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult over(PatternFill target, StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					PatternFillAction.this.call(target);
				}
			});
		}

		/**
		 * Completes the asynchronous operation.
		 */
		public final void run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
		}
	}

	public abstract static class PatternFillSetter extends MulticastDelegate {
		public abstract void call(PatternFill target);

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult over(PatternFill target, StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					PatternFillSetter.this.call(target);
				}
			});
		}

		/**
		 * Completes the asynchronous operation.
		 */
		public final void run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
		}
	}

	private byte presetPattern;
	private ColorChoice foregroundColor;
	private ColorChoice backgroundColor;
	private ColorChoice.ColorChoiceCreator foregroundFactory;
	private ColorChoice.ColorChoiceApplier foregroundSetter;
	private ColorChoice.ColorChoiceCreator backgroundFactory;
	private ColorChoice.ColorChoiceApplier backgroundSetter;
	public static final byte DEFAULT_PRESET = 0;
	/**
	 * One lookup serves both kinds of name: indices 0 and 1 are child elements and 2 is the prst
	 * attribute. A child element named prst therefore reaches the default branch and is skipped,
	 * and attributes named fgClr or bgClr are ignored.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("fgClr", "bgClr", "prst");

	@Override
	protected void readElement(XmlReader reader) {

		String closingName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Reads child elements until the closing tag of this element.
		boolean skipNext = false;
		// reader.skip() already leaves the reader on the next node. So when skipNext is set, the
		// loop checks only for end of file instead of calling read(), which would pass over a
		// sibling.
		while (skipNext && !reader.isEof() || reader.read()) {
			skipNext = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), closingName))
				break;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			case 0:
				// A second fgClr or bgClr child replaces the first one here; only the factory path
				// throws on duplicates.
				foregroundColor = new ColorChoice(reader);
				continue;
			case 1:
				backgroundColor = new ColorChoice(reader);
				continue;
			default:
				reader.skip();
				skipNext = true;
				continue;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 2:
				// parsePatternType returns an int, and byteValue keeps only its low eight bits, so
				// only codes that fit in a signed byte are stored unchanged.
				presetPattern = Integer.valueOf(PatternTypes.parsePatternType(reader.getValue())).byteValue();
				break;
			}
		}
		// Puts the reader back on the element, so that readElement's isEmptyElement check and
		// child loop start from there.
		reader.moveToElement();
	}

	public PatternFill(XmlReader openXmlReader) {
		super(openXmlReader);
	}

	public PatternFill() {
	}

	@Override
	protected void reset() {

		// Only the pattern code is given a default here; the two color fields are left as they
		// are.
		presetPattern = DEFAULT_PRESET;
	}

	@Override
	protected void initCallbacks() {
		foregroundFactory = new ColorChoice.ColorChoiceCreator() {
			@Override
			public ColorChoice compute() {
				return createForegroundColor();
			}
		};
		foregroundSetter = new ColorChoice.ColorChoiceApplier() {
			@Override
			public void apply(ColorChoice value) {
				setForegroundColor(value);
			}
		};
		backgroundFactory = new ColorChoice.ColorChoiceCreator() {
			@Override
			public ColorChoice compute() {
				return createBackgroundColor();
			}
		};
		backgroundSetter = new ColorChoice.ColorChoiceApplier() {
			@Override
			public void apply(ColorChoice value) {
				setBackgroundColor(value);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespacePrefix, XmlWriter writer, String elementName) {

		writer.writeStartElement(namespacePrefix, elementName, null);
		// DEFAULT_PRESET is 0, so a pattern code of 0 is left out of the output.
		if (presetPattern != DEFAULT_PRESET)
			writer.writeAttributeString("prst", PatternTypes.toPatternName(presetPattern));
		// Both colors use the a prefix and their fixed names, whatever prefix this element was
		// written with.
		if (foregroundColor != null)
			foregroundColor.writeElement("a", writer, "fgClr");
		if (backgroundColor != null)
			backgroundColor.writeElement("a", writer, "bgClr");
		writer.writeEndElement();
	}

	public ColorChoice.ColorChoiceCreator getForegroundFactory() {
		return foregroundFactory;
	}

	public ColorChoice.ColorChoiceApplier getForegroundSetter() {
		return foregroundSetter;
	}

	private ColorChoice createForegroundColor() {
		// Throws SystemException when a foreground color already exists, whether it was read from
		// XML or created earlier; setForegroundColor bypasses this check.
		if (foregroundColor != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <fgClr> element can be added.");
		foregroundColor = new ColorChoice();
		return foregroundColor;
	}

	private void setForegroundColor(ColorChoice obj) {
		foregroundColor = obj;
	}

	public ColorChoice.ColorChoiceCreator getBackgroundFactory() {
		return backgroundFactory;
	}

	public ColorChoice.ColorChoiceApplier getBackgroundSetter() {
		return backgroundSetter;
	}

	private ColorChoice createBackgroundColor() {
		// Same single-child rule as for the foreground color, checked against the background field
		// only.
		if (backgroundColor != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <bgClr> element can be added.");
		backgroundColor = new ColorChoice();
		return backgroundColor;
	}

	private void setBackgroundColor(ColorChoice obj) {
		backgroundColor = obj;
	}

	/**
	 * Gets value of attribute.
	 */
	public byte getPresetPattern() {
		return presetPattern;
	}

	/**
	 * Sets value of attribute.
	 */
	public void setPresetPattern(byte value) {
		presetPattern = value;
	}

	/**
	 * Returns optional embedded (single) element.
	 */
	public ColorChoice getForegroundColor() {
		return foregroundColor;
	}

	/**
	 * Returns optional embedded (single) element.
	 */
	public ColorChoice getBackgroundColor() {
		return backgroundColor;
	}
}
