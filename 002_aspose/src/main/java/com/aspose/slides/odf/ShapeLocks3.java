/*
 * Keeps the eleven lock flags of an auto shape's locks element and its optional extension list,
 * reading them from XML and writing them back. The flags live in one boolean array that reset
 * allocates all false. readElement fills the array by attribute position, the accessors index it
 * by the constants, and writeElement walks it in the same order. An extension list, whether read
 * from an extLst child or handed in through the setter delegate built in initCallbacks, is written
 * after the attributes. Every other attribute or child element is dropped.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The locks of an auto shape (spLocks): eleven lock flags read from attributes, each false unless
 * set and written only when true, plus an optional extension list.
 */
public class ShapeLocks3 extends ElementBase2 {
    /**
     * The flags in the order of their attribute names below.
     */
    private boolean[] flags;
    /**
     * Null while there is none, and then nothing is written for it.
     */
    private ExtensionList extensionList;
    private ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     * Positions into flags, matching the order of ATTRIBUTE_NAMES; NO_TEXT at 10 is the noTextEdit
     * attribute.
     */
    private static final int NO_GROUP = 0;
    private static final int NO_SELECT = 1;
    private static final int NO_ROTATE = 2;
    private static final int NO_CHANGE_ASPECT = 3;
    private static final int NO_MOVE = 4;
    private static final int NO_RESIZE = 5;
    private static final int NO_EDIT_POINTS = 6;
    private static final int NO_ADJUST_HANDLES = 7;
    private static final int NO_CHANGE_ARROWHEADS = 8;
    private static final int NO_CHANGE_SHAPE_TYPE = 9;
    private static final int NO_TEXT = 10;

    /**
     * A name's position in this table is its flag index on both read and write, so a new name also
     * needs the array in reset to grow.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("noGrp", "noSelect", "noRot",
            "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads",
            "noChangeShapeType", "noTextEdit");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // For example noRot="1" gives index 2, so flags[NO_ROTATE] becomes true; any name
            // whose index is negative is ignored.
            int index = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
            if (index >= 0)
                flags[index] = NumberParser.parseBoolean(reader.getValue());
        }
        // Returns from the attributes to the element node so that isEmptyElement and the child
        // loop see the element itself.
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;

        // Set when an unknown child was met, so the next pass skips that child's subtree instead
        // of stepping into it.
        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only extLst is kept as a child, and a later extLst replaces an earlier one.
                if ("extLst".equals(reader.getLocalName()))
                    extensionList = new ExtensionList(reader);
                else
                    skipped = true;
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public ShapeLocks3(XmlReader reader) {
        super(reader);
    }

    public ShapeLocks3() {
    }

    @Override
    protected void reset() {
        // Allocates all eleven flags as false, so a flag absent on input stays false. This must
        // run before readElement or any accessor, since they index the array without a null check.
        flags = new boolean[11];
    }

    @Override
    protected void initCallbacks() {
        // The delegate is only built here, so getExtensionListSetter returns null until
        // initCallbacks has run.
        extensionListSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase item) {
                // The value must be an ExtensionList or the cast throws; null removes the list.
                extensionList = (ExtensionList) item;
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Only true flags are written, each as "1" and in table order. A flag read as false, such
        // as noMove="0", is left out and so reads back as false.
        for (int i = 0; i < flags.length; i++) {
            if (flags[i])
                writer.writeAttribute(ATTRIBUTE_NAMES.getName(i), "1");
        }
        // The extension list always goes out under the "a" prefix, whatever prefix the locks
        // element itself is written with.
        if (extensionList != null)
            extensionList.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    public ExtensionBase.ExtensionSetter getExtensionListSetter() {
        return extensionListSetter;
    }

    public ExtensionBase getExtensionList() {
        return extensionList;
    }

    /**
     * Each accessor pair reads or writes only its own slot in flags, and the written attribute
     * order stays the table order.
     */
    public boolean isNoGroup() {
        return flags[NO_GROUP];
    }

    public void setNoGroup(boolean value) {
        flags[NO_GROUP] = value;
    }

    public boolean isNoSelect() {
        return flags[NO_SELECT];
    }

    public void setNoSelect(boolean value) {
        flags[NO_SELECT] = value;
    }

    public boolean isNoRotate() {
        return flags[NO_ROTATE];
    }

    public void setNoRotate(boolean value) {
        flags[NO_ROTATE] = value;
    }

    public boolean isNoChangeAspect() {
        return flags[NO_CHANGE_ASPECT];
    }

    public void setNoChangeAspect(boolean value) {
        flags[NO_CHANGE_ASPECT] = value;
    }

    public boolean isNoMove() {
        return flags[NO_MOVE];
    }

    public void setNoMove(boolean value) {
        flags[NO_MOVE] = value;
    }

    public boolean isNoResize() {
        return flags[NO_RESIZE];
    }

    public void setNoResize(boolean value) {
        flags[NO_RESIZE] = value;
    }

    public boolean isNoEditPoints() {
        return flags[NO_EDIT_POINTS];
    }

    public void setNoEditPoints(boolean value) {
        flags[NO_EDIT_POINTS] = value;
    }

    public boolean isNoAdjustHandles() {
        return flags[NO_ADJUST_HANDLES];
    }

    public void setNoAdjustHandles(boolean value) {
        flags[NO_ADJUST_HANDLES] = value;
    }

    public boolean isNoChangeArrowheads() {
        return flags[NO_CHANGE_ARROWHEADS];
    }

    public void setNoChangeArrowheads(boolean value) {
        flags[NO_CHANGE_ARROWHEADS] = value;
    }

    public boolean isNoChangeShapeType() {
        return flags[NO_CHANGE_SHAPE_TYPE];
    }

    public void setNoChangeShapeType(boolean value) {
        flags[NO_CHANGE_SHAPE_TYPE] = value;
    }

    /**
     * The noTextEdit attribute.
     */
    public boolean isNoText() {
        return flags[NO_TEXT];
    }

    public void setNoText(boolean value) {
        flags[NO_TEXT] = value;
    }

    /**
     * Makes new locks for their owner, which allows one.
     */
    public static abstract class ShapeLocksFactory extends MulticastDelegate {
        public abstract ShapeLocks3 create();
    }

    /**
     * Sets locks on their owner, replacing the ones there.
     */
    public static abstract class ShapeLocksHandler extends MulticastDelegate {
        public abstract void set(ShapeLocks3 value);
    }
}
