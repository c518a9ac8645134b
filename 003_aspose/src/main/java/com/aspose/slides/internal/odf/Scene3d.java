/*
 * Reads a 3D scene element: its dr3d, svg, draw, presentation, table and text attributes go into
 * fields, svg title and desc text into strings, light children into one list, and nested scene,
 * extrude, sphere, rotate and cube children into a second ordered list of name/object pairs. Both
 * constructors call initDefaults first, which sets 4294967295L on the unsigned numbers and -1 on
 * the byte flag as not-set markers that writeTo checks. writeTo emits attributes, then title and
 * desc, then all lights, then the nested shapes in read order, choosing each shape's cast by
 * looking its stored name up in ATTRIBUTE_KEYS again. Scenes may nest, since a scene child is
 * parsed by a recursive Scene3d constructor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Scene3d extends ElementReader {
	private String viewReferencePoint;
	private String viewPlaneNormal;
	private String viewUp;
	private int projection;
	private String distance;
	private String focalLength;
	private long shadowSlant;
	private int shadeMode;
	private String ambientColor;
	private boolean lightingMode;
	private String positionX;
	private String positionY;
	private String width;
	private String height;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private long zIndex;
	private String id;
	private String layer;
	private String endCellAddress;
	private String endX;
	private String endY;
	private byte tableBackground;
	private int anchorType;
	private long anchorPageNumber;
	private String transform;
	private String captionId;
	private String title;
	private String description;
	/**
	 * Lights are held apart from the other children, so on output every light precedes every
	 * nested shape, whatever their order in the input.
	 */
	private List<Light3dProperties> lights;
	/**
	 * Each entry pairs the element name with its parsed object; writeTo only writes entries whose
	 * name is one of ATTRIBUTE_KEYS entries 32–36.
	 */
	private List<NamedElement> children;

	/**
	 * Indexes 0–28 are attribute names, 29–30 the svg text children, 31 the light child and 32–36
	 * the nested shapes; writeTo reuses indexes 32–36 to pick the cast for each stored child.
	 */
	private static final NameIndex ATTRIBUTE_KEYS = new NameIndex("dr3d:vrp", "dr3d:vpn", "dr3d:vup", "dr3d:projection",
			"dr3d:distance", "dr3d:focal-length", "dr3d:shadow-slant", "dr3d:shade-mode", "dr3d:ambient-color",
			"dr3d:lighting-mode", "svg:x", "svg:y", "svg:width", "svg:height", "draw:style-name", "draw:class-names",
			"presentation:style-name", "presentation:class-names", "draw:z-index", "draw:id", "draw:layer",
			"table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type",
			"text:anchor-page-number", "dr3d:transform", "draw:caption-id", "title", "desc", "light", "scene",
			"extrude", "sphere", "rotate", "cube");

	public Scene3d(final XmlReader reader) {
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				boolean parsed;
				switch (ATTRIBUTE_KEYS.indexOf(name)) {
				case 0:
					viewReferencePoint = value;
					parsed = true;
					break;
				case 1:
					viewPlaneNormal = value;
					parsed = true;
					break;
				case 2:
					viewUp = value;
					parsed = true;
					break;
				case 3:
					projection = ProjectionConverter.parse(value);
					parsed = true;
					break;
				case 4:
					distance = value;
					parsed = true;
					break;
				case 5:
					focalLength = value;
					parsed = true;
					break;
				case 6:
					// The parsed value is kept as a long, but writeTo compares only its low 32
					// bits with the not-set marker.
					shadowSlant = parseLong(value);
					parsed = true;
					break;
				case 7:
					shadeMode = ShadeModeConverter.parse(value);
					parsed = true;
					break;
				case 8:
					ambientColor = value;
					parsed = true;
					break;
				case 9:
					lightingMode = NumberParser.parseBoolean(value);
					parsed = true;
					break;
				case 10:
					positionX = value;
					parsed = true;
					break;
				case 11:
					positionY = value;
					parsed = true;
					break;
				case 12:
					width = value;
					parsed = true;
					break;
				case 13:
					height = value;
					parsed = true;
					break;
				case 14:
					styleName = value;
					parsed = true;
					break;
				case 15:
					classNames = value;
					parsed = true;
					break;
				case 16:
					presentationStyleName = value;
					parsed = true;
					break;
				case 17:
					presentationClassNames = value;
					parsed = true;
					break;
				case 18:
					zIndex = parseLong(value);
					parsed = true;
					break;
				case 19:
					id = value;
					parsed = true;
					break;
				case 20:
					layer = value;
					parsed = true;
					break;
				case 21:
					endCellAddress = value;
					parsed = true;
					break;
				case 22:
					endX = value;
					parsed = true;
					break;
				case 23:
					endY = value;
					parsed = true;
					break;
				case 24:
					// A tri-state byte: -1 from initDefaults means absent, otherwise it holds what
					// parseBoolean returned, and writeTo writes "true" only when it is 1.
					tableBackground = parseBoolean(value);
					parsed = true;
					break;
				case 25:
					anchorType = AnchorTypeConverter.parse(value);
					parsed = true;
					break;
				case 26:
					anchorPageNumber = parseLong(value);
					parsed = true;
					break;
				case 27:
					transform = value;
					parsed = true;
					break;
				case 28:
					captionId = value;
					parsed = true;
					break;
				default:
					parsed = false;
					break;
				}
				return parsed;
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				boolean parsed;
				Scene3d child;
				DrawPathProperties child1;
				Sphere3d child2;
				Shape3dProperties child3;
				switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
				// The title starts as the first readText result; for a non-empty element the loop
				// then advances node by node, appending each node's text until the end element, so
				// pieces "Ab" and "c" give "Abc".
				case 29:
					title = reader.readText();
					parsed = true;
					if (reader.isEmpty())
						break;
					// 15 is the end-element node type
					while (reader.getNodeType() != XmlNodeType.EndElement) {
						reader.read();
						title = StringExtensions.concat(title, reader.readText());
					}
					break;
				case 30:
					// Same accumulation as the title: an empty element keeps only the first
					// readText result, otherwise text is appended until the end element.
					description = reader.readText();
					parsed = true;
					if (reader.isEmpty())
						break;
					while (reader.getNodeType() != XmlNodeType.EndElement) {
						reader.read();
						description = StringExtensions.concat(description, reader.readText());
					}
					break;
				case 31:
					// Each light child is appended, so several lights are all kept in input order.
					Light3dProperties light3d = new Light3dProperties(reader);
					lights.addItem(light3d);
					parsed = true;
					break;
				case 32:
					// A nested scene is parsed recursively by a new Scene3d on the same reader,
					// with the name "scene" stored so writeTo can dispatch it to case 32.
					child = new Scene3d(reader);
					children.addItem(new NamedElement("scene", child));
					parsed = true;
					break;
				case 33:
					child1 = new DrawPathProperties(reader);
					children.addItem(new NamedElement("extrude", child1));
					parsed = true;
					break;
				case 34:
					child2 = new Sphere3d(reader);
					children.addItem(new NamedElement("sphere", child2));
					parsed = true;
					break;
				case 35:
					DrawAttributes child4 = new DrawAttributes(reader);
					children.addItem(new NamedElement("rotate", child4));
					parsed = true;
					break;
				case 36:
					child3 = new Shape3dProperties(reader);
					children.addItem(new NamedElement("cube", child3));
					parsed = true;
					break;
				default:
					parsed = false;
					break;
				}
				return parsed;
			}
		});
	}

	public Scene3d() {
		initDefaults();
	}

	private void initDefaults() {
		projection = 0;
		// 4294967295L marks an unsigned value as not set
		shadowSlant = 4294967295L;
		shadeMode = 0;
		zIndex = 4294967295L;
		// -1 marks tableBackground as unset, so writeTo omits table:table-background when the
		// attribute was never read.
		tableBackground = -1;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		lights = new List<Light3dProperties>();
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		if (viewReferencePoint != null)
			writer.writeUriAttribute("dr3d:vrp", viewReferencePoint);
		if (viewPlaneNormal != null)
			writer.writeUriAttribute("dr3d:vpn", viewPlaneNormal);
		if (viewUp != null)
			writer.writeUriAttribute("dr3d:vup", viewUp);
		if (projection != 0)
			writer.writeUriAttribute("dr3d:projection", ProjectionConverter.format(projection));
		if (distance != null)
			writer.writeUriAttribute("dr3d:distance", distance);
		if (focalLength != null)
			writer.writeUriAttribute("dr3d:focal-length", focalLength);
		// Masking to the low 32 bits means only the marker itself is skipped: a parsed slant of 30
		// gives 30 != 4294967295, so it is written, while the value left by initDefaults is
		// omitted.
		if ((shadowSlant & 0xFFFFFFFFL) != 4294967295L) {
			String slantText;
			slantText = NumberParser.formatUnsigned(shadowSlant);
			writer.writeUriAttribute("dr3d:shadow-slant", slantText);
		}
		if (shadeMode != 0)
			writer.writeUriAttribute("dr3d:shade-mode", ShadeModeConverter.format(shadeMode));
		if (ambientColor != null)
			writer.writeUriAttribute("dr3d:ambient-color", ambientColor);
		// dr3d:lighting-mode is written on every call, as "false" when the attribute was absent,
		// unlike the other optional attributes.
		String lightingText;
		lightingText = (lightingMode) ? "true" : "false";
		writer.writeUriAttribute("dr3d:lighting-mode", lightingText);
		if (positionX != null)
			writer.writeUriAttribute("svg:x", positionX);
		if (positionY != null)
			writer.writeUriAttribute("svg:y", positionY);
		if (width != null)
			writer.writeUriAttribute("svg:width", width);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);
		if (styleName != null)
			writer.writeUriAttribute("draw:style-name", styleName);
		if (classNames != null)
			writer.writeUriAttribute("draw:class-names", classNames);
		if (presentationStyleName != null)
			writer.writeUriAttribute("presentation:style-name", presentationStyleName);
		if (presentationClassNames != null)
			writer.writeUriAttribute("presentation:class-names", presentationClassNames);
		// Same not-set test as the shadow slant, applied to the z-index.
		if ((zIndex & 0xFFFFFFFFL) != 4294967295L) {
			String zIndexText;
			zIndexText = NumberParser.formatUnsigned(zIndex);
			writer.writeUriAttribute("draw:z-index", zIndexText);
		}
		if (id != null)
			writer.writeUriAttribute("draw:id", id);
		if (layer != null)
			writer.writeUriAttribute("draw:layer", layer);
		if (endCellAddress != null)
			writer.writeUriAttribute("table:end-cell-address", endCellAddress);
		if (endX != null)
			writer.writeUriAttribute("table:end-x", endX);
		if (endY != null)
			writer.writeUriAttribute("table:end-y", endY);
		if (tableBackground != -1) {
			String backgroundText;
			backgroundText = (tableBackground == 1) ? "true" : "false";
			writer.writeUriAttribute("table:table-background", backgroundText);
		}
		if (anchorType != 0)
			writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
		// Same not-set test, applied to the anchor page number.
		if ((anchorPageNumber & 0xFFFFFFFFL) != 4294967295L) {
			String pageNumberText;
			pageNumberText = NumberParser.formatUnsigned(anchorPageNumber);
			writer.writeUriAttribute("text:anchor-page-number", pageNumberText);
		}
		if (transform != null)
			writer.writeUriAttribute("dr3d:transform", transform);
		if (captionId != null)
			writer.writeUriAttribute("draw:caption-id", captionId);
		// Title and desc become svg child elements, written after all attributes and before the
		// lights.
		if (title != null)
			writeStringElement("svg", writer, "title", title,
				false);
		if (description != null)
			writeStringElement("svg", writer, "desc", description, false);
		Iterator<Light3dProperties> iterator = lights.iterator();
		try {
			while (iterator.hasNext()) {
				Light3dProperties light = iterator.next();
				light.writeTo("dr3d", writer, "light");
			}
		} finally {
			// The iterator is disposed in finally when it implements IDisposable, even if a
			// light's writeTo throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		Iterator<NamedElement> childIterator = children.iterator();
		try {
			while (childIterator.hasNext()) {
				NamedElement child = childIterator.next();
				// The stored name is mapped back to its index, for example "sphere" to 34 and a
				// cast to Sphere3d; a name outside 32–36 matches no case and writes nothing.
				switch (ATTRIBUTE_KEYS.indexOf(child.getName())) {
				case 32:
					((Scene3d) child.getValue()).writeTo("dr3d", writer, child.getName());
					break;
				case 33:
					((DrawPathProperties) child.getValue()).writeTo("dr3d", writer, child.getName());
					break;
				case 34:
					((Sphere3d) child.getValue()).writeTo("dr3d", writer, child.getName());
					break;
				case 35:
					((DrawAttributes) child.getValue()).writeTo("dr3d", writer, child.getName());
					break;
				case 36:
					((Shape3dProperties) child.getValue()).writeTo("dr3d", writer, child.getName());
					break;
				}
			}
		} finally {
			// Same disposal rule as the light iterator, for the child iterator.
			if (ValueConverter.isInstanceOf(childIterator, IDisposable.class))
				((IDisposable) childIterator).dispose();
		}
		// Closes the element opened at the start, after all nested children have been written.
		writer.endElement();
	}
}
