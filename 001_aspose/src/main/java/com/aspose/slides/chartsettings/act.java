package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.NumberParser;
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
public class act extends XmlElementBase {
    public ExtensionBase.ExtensionFactory do__3;
    public ExtensionBase.ExtensionSetter if__2;

    /**
     Set this property to <c>true</c> to disable grouping of the shape.
     This property relates to shape attribute 'noGrp'.
     */
    public boolean do__5() {
        return this_;
    }

    /**
     Set this property to <c>true</c> to disable grouping of the shape.
     This property relates to shape attribute 'noGrp'.
     */
    public void do__6(boolean value) {
        this_ = value;
    }

    /**
     * Boxed so that null can mean not yet set; do__3 replaces null with the matching default
     * before reading attributes.
     */
    private Boolean this_;

    /**
     Set this property to <c>true</c> to disable selection of the shape.
     This property relates to shape attribute 'noSelect'.
     */
    public boolean if__3() {
        return void_;
    }

    /**
     Set this property to <c>true</c> to disable selection of the shape.
     This property relates to shape attribute 'noSelect'.
     */
    public void if__4(boolean value) {
        void_ = value;
    }

    private Boolean void_;

    /**
     Set this property to <c>true</c> to disable shape rotation.
     This property relates to shape attribute 'noRot'.
     */
    public boolean for__2() {
        return break_;
    }

    /**
     Set this property to <c>true</c> to disable shape rotation.
     This property relates to shape attribute 'noRot'.
     */
    public void for__3(boolean value) {
        break_ = value;
    }

    private Boolean break_;

    /**
     Set this property to <c>true</c> to disable aspect ratio locking on the shape.
     This property relates to shape attribute 'noChangeAspect'.
     */
    public boolean int_() {
        return catch_;
    }

    /**
     Set this property to <c>true</c> to disable aspect ratio locking on the shape.
     This property relates to shape attribute 'noChangeAspect'.
     */
    public void int__2(boolean value) {
        catch_ = value;
    }

    private Boolean catch_;

    /**
     Set this property to <c>true</c> to disable shape move.
     This property relates to shape attribute 'noMove'.
     */
    public boolean new_() {
        return class_;
    }

    /**
     Set this property to <c>true</c> to disable shape move.
     This property relates to shape attribute 'noMove'.
     */
    public void new__2(boolean value) {
        class_ = value;
    }

    private Boolean class_;

    /**
     Set this property to <c>true</c> to disable shape resize.
     This property relates to shape attribute 'noResize'.
     */
    public boolean try_() {
        return const_;
    }

    /**
     Set this property to <c>true</c> to disable shape resize.
     This property relates to shape attribute 'noResize'.
     */
    public void try__2(boolean value) {
        const_ = value;
    }

    private Boolean const_;

    /**
     Set this property to <c>true</c> to disable editing vertices of the shape.
     This property relates to shape attribute 'noEditPoints'.
     */
    public boolean byte_() {
        return final_;
    }

    /**
     Set this property to <c>true</c> to disable editing vertices of the shape.
     This property relates to shape attribute 'noEditPoints'.
     */
    public void byte__2(boolean value) {
        final_ = value;
    }

    private Boolean final_;

    /**
     Set this property to <c>true</c> to disable adjusting the shape by changing adjustment handles.
     This property relates to shape attribute 'noAdjustHandles'.
     */
    public boolean case_() {
        return float_;
    }

    /**
     Set this property to <c>true</c> to disable adjusting the shape by changing adjustment handles.
     This property relates to shape attribute 'noAdjustHandles'.
     */
    public void case__2(boolean value) {
        float_ = value;
    }

    private Boolean float_;

    /**
     Set this property to <c>true</c> to disable changing arrowheads for the line.
     This property relates to shape attribute 'noChangeArrowheads'.
     */
    public boolean char_() {
        return short_;
    }

    /**
     Set this property to <c>true</c> to disable changing arrowheads for the line.
     This property relates to shape attribute 'noChangeArrowheads'.
     */
    public void char__2(boolean value) {
        short_ = value;
    }

    private Boolean short_;

    /**
     Set this property to <c>true</c> to disable changing shape type.
     This property relates to shape attribute 'noChangeShapeType'.
     */
    public boolean else_() {
        return super_;
    }

    /**
     Set this property to <c>true</c> to disable changing shape type.
     This property relates to shape attribute 'noChangeShapeType'.
     */
    public void else__2(boolean value) {
        super_ = value;
    }

    private Boolean super_;

    private ExtensionList throw_;
    /**
     * Defaults for the flags, all false, in the order of while_ positions 1-10: for_ for noGrp
     * through long_ for noChangeShapeType.
     */
    public static final boolean for_ = false;
    /**
     * Names such as int_ and new_ are both constants here and getter methods. Java keeps field and
     * method names apart, so they do not clash.
     */
    public static final boolean int_ = false;
    public static final boolean new_ = false;
    public static final boolean try_ = false;
    public static final boolean byte_ = false;
    public static final boolean case_ = false;
    public static final boolean char_ = false;
    public static final boolean else_ = false;
    public static final boolean goto_ = false;
    public static final boolean long_ = false;
    /**
     * Position 0 is the "extLst" child and positions 1-10 are the attribute names, matched by the
     * two switches below. Reordering the array renumbers both switches.
     */
    private static final StringSwitchMap while_ = new StringSwitchMap(new String[]{ "extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType" });

    @Override
    protected void parseChildren(XmlReader reader) {
        // Defaults go in first, so a flag whose attribute is absent ends up false, while one
        // present in the XML overrides it in for_. A field already set keeps its value.
        if (this_ == null)
            this_ = for_;
        if (void_ == null)
            void_ = int_;
        if (break_ == null)
            break_ = new_;
        if (catch_ == null)
            catch_ = try_;
        if (class_ == null)
            class_ = byte_;
        if (const_ == null)
            const_ = case_;
        if (final_ == null)
            final_ = char_;
        if (float_ == null)
            float_ = else_;
        if (short_ == null)
            short_ = goto_;
        if (super_ == null)
            super_ = long_;
        // Captured before the attributes are read, since getLocalName() is read again for each child's
        // name.
        String openingElement = reader.getLocalName();
        for_(reader);
        if (reader.isEmptyElement()) return;
        boolean unknown = false;
        // && binds tighter than ||, so skip() is consulted only after an unrecognized child, and
        // read() is skipped when skip() returns false.
        while (unknown && !reader.skip() || reader.read()) {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == 15)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != 1) continue;
            switch (while_.indexOf(reader.getLocalName())) {
                case 0:
                    throw_ = new ExtensionList(reader);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    private void for_(XmlReader reader) {
        while (reader.moveToNextAttribute()){
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // The cases start at 1 because position 0 names a child, so an attribute called
            // "extLst" is ignored.
            switch (while_.indexOf(readLocalName(reader)))
            {
                case 1:
                    this_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 2:
                    void_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 3:
                    break_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 4:
                    catch_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 5:
                    class_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 6:
                    const_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 7:
                    final_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 8:
                    float_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 9:
                    short_ = NumberParser.parseBoolean(reader.getValue());
                    break;
                case 10:
                    super_ = NumberParser.parseBoolean(reader.getValue());
                    break;
            }
        }
        // Runs once, after all attributes and before the child loop.
        reader.moveToElement();
    }

    public act(XmlReader reader) {
        super(reader);
        long__2();
    }

    public act() {
        long__2();
    }

    private void long__2() {
        // Both wrappers receive this, and both constructors call long__2(), so do__3 and if__2 are
        // set however the object is built.
        do__3 = new acu(this);
        if__2 = new acv(this);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Only true flags are written, as "1". A false flag is left out, and reading it back
        // yields the false default.
        if (Boolean.TRUE.equals(this_)) {
            writer.writeAttribute("noGrp", this_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(void_)) {
            writer.writeAttribute("noSelect", void_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(break_)) {
            writer.writeAttribute("noRot", break_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(catch_)) {
            writer.writeAttribute("noChangeAspect", catch_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(class_)) {
            writer.writeAttribute("noMove", class_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(const_)) {
            writer.writeAttribute("noResize", const_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(final_)) {
            writer.writeAttribute("noEditPoints", final_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(float_)) {
            writer.writeAttribute("noAdjustHandles", float_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(short_)) {
            writer.writeAttribute("noChangeArrowheads", short_ ? "1" : "0");
        }
        if (Boolean.TRUE.equals(super_)) {
            writer.writeAttribute("noChangeShapeType", super_ ? "1" : "0");
        }

        // Written after the flags so that all attributes precede the child element.
        if (throw_ != null) throw_.writeElement("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     Creates the extension list. Only one extension list can be added.

     @return the new extension list.
     */
    final ExtensionBase this_() {
        // A second call throws instead of replacing; do__4 replaces without that check.
        if (throw_ != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        throw_ = new ExtensionList();
        return throw_;
    }

    /**
     Sets the extension list.

     @param list extension list instance.
     */
    final void do__4(ExtensionBase list){
        // Requires an ExtensionList, and any other ExtensionBase implementation fails the cast with ClassCastException.
        // Null drops "extLst" from the output.
        throw_ = (ExtensionList) list;
    }

    /**
     extLst

     @return child element.
     */
    public ExtensionBase goto__2() {
        return throw_;
    }
}
