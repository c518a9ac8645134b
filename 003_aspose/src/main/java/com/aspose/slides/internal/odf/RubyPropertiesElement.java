/*
 * Reads and writes the property block of a ruby element: an alignment value, three LongValue
 * measurements, a language element and an optional dirty flag, each parsed by its own child
 * reader. Writing emits them under the "w" prefix in a fixed order, regardless of the order they
 * were read in, and leaves out dirty when it was not read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RubyPropertiesElement extends ElementReader {
	private IntValElement rubyAlign;
	private LongValue hps;
	private LongValue hpsRaise;
	private LongValue hpsBaseText;
	private LanguageElement lid;
	/**
	 * Stays null unless a "dirty" child is read; neither constructor creates it.
	 */
	private IntValueElement2 dirty;

	/**
	 * The case numbers in the reading switch are positions in this list, so reordering it changes
	 * which field a child lands in.
	 */
	private static final NameIndex elementNames = new NameIndex("rubyAlign", "hps", "hpsRaise", "hpsBaseText", "lid",
			"dirty");

	public RubyPropertiesElement(final XmlReader reader) {
		super();

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {

				// When a child occurs twice, the later one replaces the earlier one.
				switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					RubyPropertiesElement.this.rubyAlign = new IntValElement(reader);
					break;
				case 1:
					RubyPropertiesElement.this.hps = new LongValue(reader);
					break;
				case 2:
					RubyPropertiesElement.this.hpsRaise = new LongValue(reader);
					break;
				case 3:
					RubyPropertiesElement.this.hpsBaseText = new LongValue(reader);
					break;
				case 4:
					RubyPropertiesElement.this.lid = new LanguageElement(reader);
					break;
				case 5:
					RubyPropertiesElement.this.dirty = new IntValueElement2(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	public RubyPropertiesElement() {
		super();

		// Every field except dirty gets an empty default here, because writeTo uses them without
		// checking for null.
		rubyAlign = new IntValElement();
		hps = new LongValue();
		hpsRaise = new LongValue();
		hpsBaseText = new LongValue();
		lid = new LanguageElement();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String tag) {
		writer.writeAttribute(prefix, tag, null);

		rubyAlign.writeTo("w", writer, "rubyAlign");
		hps.writeTo("w", writer, "hps");
		hpsRaise.writeTo("w", writer, "hpsRaise");
		hpsBaseText.writeTo("w", writer, "hpsBaseText");
		lid.writeTo("w", writer, "lid");

		// "dirty" is optional and written only when it was read
		if (dirty != null) {
			dirty.writeTo("w", writer, "dirty");
		}

		writer.endElement();
	}

}
