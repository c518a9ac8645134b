package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A rotation behavior (animRot): the optional by, from and to angles, held in degrees and written
 * in 60000ths of a degree (NaN marks an absent one), plus one cBhvr child kept as an
 * AnimationBehavior2.
 */
public class AnimateRotationNode extends ElementBase2 {
	private float by;
	private float from;
	private float to;
	private AnimationBehavior2 behavior;

	/**
	 * Index 0 names the child element and 1 to 3 the attributes.
	 */
	private static final NameLookup attributeNames = new NameLookup("cBhvr", "by", "from", "to");

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getLocalName();
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 1:
					by = NumberParser.toInt(reader.getValue()) / 60000f;
					break;
				case 2:
					from = NumberParser.toInt(reader.getValue()) / 60000f;
					break;
				case 3:
					to = NumberParser.toInt(reader.getValue()) / 60000f;
					break;
			}
		}
		reader.moveToElement();

		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipElement = false;
		while ((skipElement && !reader.skip()) || reader.read()) {
			skipElement = false;
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.areEqual(reader.getLocalName(), startName)) {
					break;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				// Only cBhvr is read; a repeated one replaces the earlier one.
				switch (attributeNames.indexOf(reader.getLocalName())) {
					case 0:
						behavior = new AnimationBehavior2(reader);
						break;
					default:
						skipElement = true;
						break;
				}
			}
		}
	}

	public AnimateRotationNode(XmlReader reader) {
		super(reader);
	}

	public AnimateRotationNode() {
		super();
	}

	@Override
	protected void reset() {
		by = Float.NaN;
		from = Float.NaN;
		to = Float.NaN;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
		// Always present, so writeElement writes it without a null check.
		behavior = new AnimationBehavior2();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		writeAngle(writer, "by", by);
		writeAngle(writer, "from", from);
		writeAngle(writer, "to", to);
		behavior.writeElement("p", writer, "cBhvr");
		writer.writeEndElement();
	}

	private static void writeAngle(XmlWriter writer, String name, float degrees) {
		if (!Float.isNaN(degrees)) {
			writer.writeAttributeString(name, NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round(degrees * 60000f), 14)));
		}
	}

	public float getBy() {
		return by;
	}

	public void setBy(float value) {
		by = value;
	}

	public float getFrom() {
		return from;
	}

	public void setFrom(float value) {
		from = value;
	}

	public float getTo() {
		return to;
	}

	public void setTo(float value) {
		to = value;
	}

	public AnimationBehavior2 getBehavior() {
		return behavior;
	}
}
