package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.ExtensionBase;
import com.aspose.slides.odf.ExtensionList;

/**
 * Element holding ten optional lock flags as attributes, each written as "1" when true, plus an
 * optional "extLst" child.
 */
public class ShapeLocksElement extends XmlElementBase {
    public ExtensionBase.ExtensionFactory extensionListFactory;
    public ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     Set this property to <c>true</c> to disable grouping of the shape.
     This property relates to shape attribute 'noGrp'.
     */
    public boolean isNoGroup() {
        return noGroup;
    }

    /**
     Set this property to <c>true</c> to disable grouping of the shape.
     This property relates to shape attribute 'noGrp'.
     */
    public void setNoGroup(boolean value) {
        noGroup = value;
    }

    /**
     * Boxed so that null can mean not yet set; parseChildren replaces null with the matching default
     * before reading attributes.
     */
    private Boolean noGroup;

    /**
     Set this property to <c>true</c> to disable selection of the shape.
     This property relates to shape attribute 'noSelect'.
     */
    public boolean isNoSelect() {
        return noSelect;
    }

    /**
     Set this property to <c>true</c> to disable selection of the shape.
     This property relates to shape attribute 'noSelect'.
     */
    public void setNoSelect(boolean value) {
        noSelect = value;
    }

    private Boolean noSelect;

    /**
     Set this property to <c>true</c> to disable shape rotation.
     This property relates to shape attribute 'noRot'.
     */
    public boolean isNoRotation() {
        return noRotation;
    }

    /**
     Set this property to <c>true</c> to disable shape rotation.
     This property relates to shape attribute 'noRot'.
     */
    public void setNoRotation(boolean value) {
        noRotation = value;
    }

    private Boolean noRotation;

    /**
     Set this property to <c>true</c> to disable aspect ratio locking on the shape.
     This property relates to shape attribute 'noChangeAspect'.
     */
    public boolean isNoChangeAspect() {
        return noChangeAspect;
    }

    /**
     Set this property to <c>true</c> to disable aspect ratio locking on the shape.
     This property relates to shape attribute 'noChangeAspect'.
     */
    public void setNoChangeAspect(boolean value) {
        noChangeAspect = value;
    }

    private Boolean noChangeAspect;

    /**
     Set this property to <c>true</c> to disable shape move.
     This property relates to shape attribute 'noMove'.
     */
    public boolean isNoMove() {
        return noMove;
    }

    /**
     Set this property to <c>true</c> to disable shape move.
     This property relates to shape attribute 'noMove'.
     */
    public void setNoMove(boolean value) {
        noMove = value;
    }

    private Boolean noMove;

    /**
     Set this property to <c>true</c> to disable shape resize.
     This property relates to shape attribute 'noResize'.
     */
    public boolean isNoResize() {
        return noResize;
    }

    /**
     Set this property to <c>true</c> to disable shape resize.
     This property relates to shape attribute 'noResize'.
     */
    public void setNoResize(boolean value) {
        noResize = value;
    }

    private Boolean noResize;

    /**
     Set this property to <c>true</c> to disable editing vertices of the shape.
     This property relates to shape attribute 'noEditPoints'.
     */
    public boolean isNoEditPoints() {
        return noEditPoints;
    }

    /**
     Set this property to <c>true</c> to disable editing vertices of the shape.
     This property relates to shape attribute 'noEditPoints'.
     */
    public void setNoEditPoints(boolean value) {
        noEditPoints = value;
    }

    private Boolean noEditPoints;

    /**
     Set this property to <c>true</c> to disable adjusting the shape by changing adjustment handles.
     This property relates to shape attribute 'noAdjustHandles'.
     */
    public boolean isNoAdjustHandles() {
        return noAdjustHandles;
    }

    /**
     Set this property to <c>true</c> to disable adjusting the shape by changing adjustment handles.
     This property relates to shape attribute 'noAdjustHandles'.
     */
    public void setNoAdjustHandles(boolean value) {
        noAdjustHandles = value;
    }

    private Boolean noAdjustHandles;

    /**
     Set this property to <c>true</c> to disable changing arrowheads for the line.
     This property relates to shape attribute 'noChangeArrowheads'.
     */
    public boolean isNoChangeArrowheads() {
        return noChangeArrowheads;
    }

    /**
     Set this property to <c>true</c> to disable changing arrowheads for the line.
     This property relates to shape attribute 'noChangeArrowheads'.
     */
    public void setNoChangeArrowheads(boolean value) {
        noChangeArrowheads = value;
    }

    private Boolean noChangeArrowheads;

    /**
     Set this property to <c>true</c> to disable changing shape type.
     This property relates to shape attribute 'noChangeShapeType'.
     */
    public boolean isNoChangeShapeType() {
        return noChangeShapeType;
    }

    /**
     Set this property to <c>true</c> to disable changing shape type.
     This property relates to shape attribute 'noChangeShapeType'.
     */
    public void setNoChangeShapeType(boolean value) {
        noChangeShapeType = value;
    }

    private Boolean noChangeShapeType;

    private ExtensionList extensionList;
    /**
     * Defaults for the flags, all false, in the order of names positions 1-10: DEFAULT_NO_GROUP for noGrp
     * through DEFAULT_NO_CHANGE_SHAPE_TYPE for noChangeShapeType.
     */
    public static final boolean DEFAULT_NO_GROUP = false;
    public static final boolean DEFAULT_NO_SELECT = false;
    public static final boolean DEFAULT_NO_ROTATION = false;
    public static final boolean DEFAULT_NO_CHANGE_ASPECT = false;
    public static final boolean DEFAULT_NO_MOVE = false;
    public static final boolean DEFAULT_NO_RESIZE = false;
    public static final boolean DEFAULT_NO_EDIT_POINTS = false;
    public static final boolean DEFAULT_NO_ADJUST_HANDLES = false;
    public static final boolean DEFAULT_NO_CHANGE_ARROWHEADS = false;
    public static final boolean DEFAULT_NO_CHANGE_SHAPE_TYPE = false;
    /**
     * Position 0 is the "extLst" child and positions 1-10 are the attribute names, matched by the
     * two switches below. Reordering the array renumbers both switches.
     */
    private static final StringSwitchMap names = new StringSwitchMap(new String[]{ "extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType" });

    @Override
    protected void parseChildren(XmlReader reader) {
        // Defaults go in first, so a flag whose attribute is absent ends up false, while one
        // present in the XML overrides it in parseAttributes. A field already set keeps its value.
        if (noGroup == null)
            noGroup = DEFAULT_NO_GROUP;
        if (noSelect == null)
            noSelect = DEFAULT_NO_SELECT;
        if (noRotation == null)
            noRotation = DEFAULT_NO_ROTATION;
        if (noChangeAspect == null)
            noChangeAspect = DEFAULT_NO_CHANGE_ASPECT;
        if (noMove == null)
            noMove = DEFAULT_NO_MOVE;
        if (noResize == null)
            noResize = DEFAULT_NO_RESIZE;
        if (noEditPoints == null)
            noEditPoints = DEFAULT_NO_EDIT_POINTS;
        if (noAdjustHandles == null)
            noAdjustHandles = DEFAULT_NO_ADJUST_HANDLES;
        if (noChangeArrowheads == null)
            noChangeArrowheads = DEFAULT_NO_CHANGE_ARROWHEADS;
        if (noChangeShapeType == null)
            noChangeShapeType = DEFAULT_NO_CHANGE_SHAPE_TYPE;
        // Captured before the attributes are read, since getLocalName() is read again for each child's
        // name.
        String openingElement = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean unknown = false;
        // && binds tighter than ||, so skip() is consulted only after an unrecognized child, and
        // read() is skipped when skip() returns false.
        while (unknown && !reader.skip() || reader.read()) {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == XmlNodeType.EndElement)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            switch (names.indexOf(reader.getLocalName())) {
                case 0:
                    extensionList = new ExtensionList(reader);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()){
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // The cases start at 1 because position 0 names a child, so an attribute called
            // "extLst" is ignored.
            switch (names.indexOf(readLocalName(reader)))
            {
                case 1:
                    noGroup = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 2:
                    noSelect = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 3:
                    noRotation = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 4:
                    noChangeAspect = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 5:
                    noMove = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 6:
                    noResize = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 7:
                    noEditPoints = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 8:
                    noAdjustHandles = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 9:
                    noChangeArrowheads = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 10:
                    noChangeShapeType = NumberParser.parseBoolean(reader.getValue());
                    break;
            }
        }
        // Runs once, after all attributes and before the child loop.
        reader.moveToElement();
    }

    public ShapeLocksElement(XmlReader reader) {
        super(reader);
        initCallbacks();
    }

    public ShapeLocksElement() {
        initCallbacks();
    }

    private void initCallbacks() {
        // Both wrappers receive this, and both constructors call initCallbacks(), so extensionListFactory and extensionListSetter are
        // set however the object is built.
        extensionListFactory = new ShapeLocksExtLstFactory(this);
        extensionListSetter = new ShapeLocksExtLstSetter(this);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Only true flags are written, as "1". A false flag is left out, and reading it back
        // yields the false default.
        if (Boolean.TRUE.equals(noGroup)) {
            writer.writeAttribute("noGrp", noGroup ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noSelect)) {
            writer.writeAttribute("noSelect", noSelect ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noRotation)) {
            writer.writeAttribute("noRot", noRotation ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noChangeAspect)) {
            writer.writeAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noMove)) {
            writer.writeAttribute("noMove", noMove ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noResize)) {
            writer.writeAttribute("noResize", noResize ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noEditPoints)) {
            writer.writeAttribute("noEditPoints", noEditPoints ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noAdjustHandles)) {
            writer.writeAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noChangeArrowheads)) {
            writer.writeAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
        }
        if (Boolean.TRUE.equals(noChangeShapeType)) {
            writer.writeAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");
        }

        // Written after the flags so that all attributes precede the child element.
        if (extensionList != null) extensionList.writeElement("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     Creates the extension list. Only one extension list can be added.

     @return the new extension list.
     */
    final ExtensionBase createExtensionList() {
        // A second call throws instead of replacing; setExtensionList replaces without that check.
        if (extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList();
        return extensionList;
    }

    /**
     Sets the extension list.

     @param list extension list instance.
     */
    final void setExtensionList(ExtensionBase list){
        // Requires an ExtensionList, and any other ExtensionBase implementation fails the cast with ClassCastException.
        // Null drops "extLst" from the output.
        extensionList = (ExtensionList) list;
    }

    /**
     extLst

     @return child element.
     */
    public ExtensionBase getExtensionList() {
        return extensionList;
    }
}
