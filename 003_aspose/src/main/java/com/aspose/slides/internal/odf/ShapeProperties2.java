/*
 * Models shape properties: a bwMode attribute and up to eight child parts. Of these, geometry,
 * fill and effect are each one choice among several element kinds. Reading fills fields from
 * bwMode and from children matched by local name, and the add methods build empty parts for new
 * content. writeTo emits whatever is present in one fixed order. Choice parts are stored as
 * NamedElement, whose name is looked up again in CHILD_NAMES at write time to pick the class to
 * cast to. finish, called once filling is done, supplies an ln when none exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeProperties2 extends ElementReader {
	/**
	 * -1 marks an absent bwMode, and writeTo then omits the attribute.
	 */
	private byte bwMode;
	private Transform2D2 xfrm;
	/**
	 * geometry holds custGeom or prstGeom, fill holds one of six fill kinds, and effect holds
	 * effectLst or effectDag. Each pairs the child name with its object.
	 */
	private NamedElement geometry;
	private NamedElement fill;
	private LineProperties lineProps;
	private NamedElement effect;
	private Scene3D scene3d;
	private ShapeThreeD sp3d;
	private ExtensionList3 extLst;

	/**
	 * One index serves both attribute and children. Index 0 is the bwMode attribute and 1 to 15
	 * are children, grouped as geometry 2–3, fill 4–9, ln 10 and effect 11–12. The read, add and
	 * write switches all rely on these positions, so inserting a name shifts every case number.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("bwMode", "xfrm", "custGeom", "prstGeom", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "ln", "effectLst", "effectDag", "scene3d", "sp3d", "extLst");
	
	public ShapeProperties2(final XmlReader reader) {
		reset();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Only index 0 is accepted as an attribute; any other name, including a child
				// name, returns false.
				switch (CHILD_NAMES.indexOf(name)) {
					case 0:
					{
						bwMode = BwModeConverter.parse(value);
						return true;
					}
					default:
					{
						return false;
					}
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Children may arrive in any order, and each match overwrites its field. For
				// example, a gradFill after a solidFill replaces it, since both go to fill.
				switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
					case 1:
					{
						xfrm = new Transform2D2(reader);
						break;
					}
					case 2:
					{
						geometry = new NamedElement("custGeom", new ShapeGeometry(reader));
						break;
					}
					case 3:
					{
						geometry = new NamedElement("prstGeom", new PresetGeometry(reader));
						break;
					}
					case 4:
					{
						fill = new NamedElement("noFill", new DrawingMlElement(reader));
						break;
					}
					case 5:
					{
						fill = new NamedElement("solidFill", new ColorChoice4(reader));
						break;
					}
					case 6:
					{
						fill = new NamedElement("gradFill", new GradientFill2(reader));
						break;
					}
					case 7:
					{
						fill = new NamedElement("blipFill", new BlipFill(reader));
						break;
					}
					case 8:
					{
						fill = new NamedElement("pattFill", new PatternFill4(reader));
						break;
					}
					case 9:
					{
						fill = new NamedElement("grpFill", new GroupFill(reader));
						break;
					}
					case 10:
					{
						lineProps = new LineProperties(reader);
						break;
					}
					case 11:
					{
						effect = new NamedElement("effectLst", new EffectList(reader));
						break;
					}
					case 12:
					{
						effect = new NamedElement("effectDag", new EffectContainer2(reader));
						break;
					}
					case 13:
					{
						scene3d = new Scene3D(reader);
						break;
					}
					case 14:
					{
						sp3d = new ShapeThreeD(reader);
						break;
					}
					case 15:
					{
						extLst = new ExtensionList3(reader);
						break;
					}
					default:
					{
						return false;
					}
				}
				return true;
			}
		});
	}
	
	public ShapeProperties2() {
		reset();
	}
	
	private void reset() {
		bwMode = -1;
	}
	
	@Override
	public void writeTo(String prefix, final UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		if (bwMode != -1) {
			writer.writeUriAttribute("bwMode", BwModeConverter.format(bwMode));
		}
		// Children are written in this fixed order no matter how they were read or added: xfrm,
		// geometry, fill, ln, effect, scene3d, sp3d, extLst.
		if (xfrm != null) {
			xfrm.writeTo("a", writer, "xfrm");
		}
		if (geometry != null) {
			// With no default case, a geometry set through setGeometry under a name other than
			// custGeom or prstGeom is not written.
			switch (CHILD_NAMES.indexOf(geometry.getName())) {
				case 2:
				{
					((ShapeGeometry) geometry.getElement()).writeTo("a", writer, geometry.getName());
					break;
				}
				case 3:
				{
					((PresetGeometry) geometry.getElement()).writeTo("a", writer, geometry.getName());
					break;
				}
			}
		}
		if (fill != null) {
			// Only names at indexes 4 to 9 are written, each cast to the class the constructor and
			// addFill pair with that name.
			switch (CHILD_NAMES.indexOf(fill.getName())) {
				case 4:
				{
					((DrawingMlElement) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				}
				case 5:
				{
					((ColorChoice4) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				}
				case 6:
				{
					((GradientFill2) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				}
				case 7:
				{
					((BlipFill) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				}
				case 8:
				{
					((PatternFill4) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				}
				case 9:
				{
					((GroupFill) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				}
			}
		}
		if (lineProps != null) {
			lineProps.writeTo("a", writer, "ln");
		}
		if (effect != null) {
			// As with fill, an effect whose name is neither effectLst nor effectDag is skipped.
			switch (CHILD_NAMES.indexOf(effect.getName())) {
				case 11:
				{
					((EffectList) effect.getElement()).writeTo("a", writer, effect.getName());
					break;
				}
				case 12:
				{
					((EffectContainer2) effect.getElement()).writeTo("a", writer, effect.getName());
					break;
				}
			}
		}
		if (scene3d != null) {
			scene3d.writeTo("a", writer, "scene3d");
		}
		if (sp3d != null) {
			sp3d.writeTo("a", writer, "sp3d");
		}
		if (extLst != null) {
			extLst.writeTo("a", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	public final Transform2D2 addXfrm() {
		// Each add method throws when its part exists; the set methods replace without that check,
		// and passing null removes the part from the output.
		if (xfrm != null) {
			throw new Exception("Only one <xfrm> element can be added.");
		}
		xfrm = new Transform2D2();
		return xfrm;
	}
	
	/**
	 * Completes the properties once they are filled: a shape given no outline gets an explicit
	 * ln holding noFill, so that readers do not fall back to a theme line.
	 */
	public final void finish() {
		// addLn throws when ln exists, so this null check keeps finish from failing on properties
		// that already have a line. It also makes a second call do nothing.
		if (lineProps == null) {
			addLn().createFillProperties("noFill");
		}
	}
	
	public final LineProperties addLn() {
		if (lineProps != null) {
			throw new Exception("Only one <ln> element can be added.");
		}
		lineProps = new LineProperties();
		return lineProps;
	}
	
	public final void setLn(LineProperties value) {
		lineProps = value;
	}
	
	public final Scene3D addScene3d() {
		if (scene3d != null) {
			throw new Exception("Only one <scene3d> element can be added.");
		}
		scene3d = new Scene3D();
		return scene3d;
	}
	
	public final void setScene3d(Scene3D value) {
		scene3d = value;
	}
	
	public final ShapeThreeD addSp3d() {
		if (sp3d != null) {
			throw new Exception("Only one <sp3d> element can be added.");
		}
		sp3d = new ShapeThreeD();
		return sp3d;
	}
	
	public final void setSp3d(ShapeThreeD value) {
		sp3d = value;
	}
	
	public final void setExtLst(Extension value) {
		// The cast throws ClassCastException for an Extension that is not an ExtensionList3; null
		// is accepted and clears extLst.
		extLst = (ExtensionList3) value;
	}
	
	public final NamedElement addEffect(String name) {
		if (effect != null) {
			throw new Exception("EffectProperties already is initialized.");
		}
		// Example: addEffect("effectDag") finds index 12 and stores an empty EffectContainer2. A
		// name such as "noFill" (index 4) or an unknown name throws, leaving effect unchanged.
		switch (CHILD_NAMES.indexOf(name)) {
			case 11:
			{
				effect = new NamedElement("effectLst", new EffectList());
				break;
			}
			case 12:
			{
				effect = new NamedElement("effectDag", new EffectContainer2());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
			}
		}
		return effect;
	}

	public final NamedElement addFill(String name) {
		if (fill != null) {
			throw new Exception("FillProperties already is initialized.");
		}
		// Only the fill names at indexes 4 to 9 are allowed. The existing-fill check runs first,
		// so a second addFill throws even with a valid name.
		switch (CHILD_NAMES.indexOf(name)) {
			case 4:
			{
				fill = new NamedElement("noFill", new DrawingMlElement());
				break;
			}
			case 5:
			{
				fill = new NamedElement("solidFill", new ColorChoice4());
				break;
			}
			case 6:
			{
				fill = new NamedElement("gradFill", new GradientFill2());
				break;
			}
			case 7:
			{
				fill = new NamedElement("blipFill", new BlipFill());
				break;
			}
			case 8:
			{
				fill = new NamedElement("pattFill", new PatternFill4());
				break;
			}
			case 9:
			{
				fill = new NamedElement("grpFill", new GroupFill());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
			}
		}
		return fill;
	}

	public final NamedElement addGeometry(String name) {
		if (geometry != null) {
			throw new Exception("Geometry already is initialized.");
		}
		// Only custGeom (2) and prstGeom (3) are accepted; anything else throws and leaves
		// geometry unchanged.
		switch (CHILD_NAMES.indexOf(name)) {
			case 2:
			{
				geometry = new NamedElement("custGeom", new ShapeGeometry());
				break;
			}
			case 3:
			{
				geometry = new NamedElement("prstGeom", new PresetGeometry());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
			}
		}
		return geometry;
	}

	/** bwMode (Black and White Mode)
	*/
	public final byte getBwMode() {
		return bwMode;
	}
	/**
	 * Setting -1 drops the attribute from the output.
	 */
	public final void setBwMode(byte value) {
		bwMode = value;
	}
	
	public final Transform2D2 getXfrm() {
		return xfrm;
	}

	public final NamedElement getGeometry() {
		return geometry;
	}
	public final void setGeometry(NamedElement value) {
		geometry = value;
	}

	public final NamedElement getFill() {
		return fill;
	}
	public final void setFill(NamedElement value) {
		fill = value;
	}

	public final LineProperties getLineProps() {
		return lineProps;
	}

	public final NamedElement getEffect() {
		return effect;
	}
	public final void setEffect(NamedElement value) {
		effect = value;
	}

	public final Scene3D getScene3d() {
		return scene3d;
	}

	public final ShapeThreeD getSp3d() {
		return sp3d;
	}

	public final Extension getExtLst() {
		return extLst;
	}
}
