/*
 * Holds up to six math run properties read from the children of a properties element (lit, nor,
 * scr, sty, brk, aln) and writes them back under prefix "m" in that same order. Parsing goes
 * through readChildren with a handler that claims the names listed in propertyNames. The setters
 * let the same data be built in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RunProperties3 extends ElementReader {
    private IntValue7 literal;
    private ScriptElement script;
    private StyleValue style;
    /**
     * Kept as a NamedElement; writeTo emits it only when its name is "nor".
     */
    private NamedElement noProof;
    private MathBreakValue breakSetting;
    private IntValue7 alignment;

    /**
     * Unprefixed local names, unlike Run's table; the position of each name is its case number in
     * the handler.
     */
    private static final NameIndex propertyNames = new NameIndex(
        "lit", "nor", "scr", "sty", "brk", "aln");


    public RunProperties3(XmlReader reader)

    {

        // The handler returns true for the six listed names and false for any other, leaving the
        // latter to readChildren.
        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader child) {
                switch (propertyNames.indexOf(reader.getLocalName())) {
                case 0:
                    literal = new IntValue7(reader);
                    break;
                case 1:
                    // Stored under the name "nor" so writeTo can match it at index 1 and cast it
                    // back to IntValue7.
                    noProof = new NamedElement("nor", new IntValue7(reader));
                    break;
                case 2:
                    script = new ScriptElement(reader);
                    break;
                case 3:
                    style = new StyleValue(reader);
                    break;
                case 4:
                    breakSetting = new MathBreakValue(reader);
                    break;
                case 5:
                    alignment = new IntValue7(reader);
                    break;
                default:
                    return false;
                }
                return true;

            }
        });
        
    }

    public RunProperties3() {
    }    

    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        // Paired with writeEndElement below; the properties are written between the two calls.
        w.writeAttribute(prefix, localName, null);

        // Output order is lit, nor, scr, sty, brk, aln, each under prefix "m" whatever prefix was
        // passed in.
        if (literal != null)
            literal.writeTo("m", w, "lit");

        if (noProof != null) {
            // A value set through setNoProof whose name is not "nor", for example "x", matches no
            // case and is not written.
            switch (propertyNames.indexOf(noProof.getName())) {
            case 1:
                ((IntValue7) noProof.getElement()).writeTo("m", w, noProof.getName());
                break;
            }
        }

        if (script != null)
            script.writeTo("m", w, "scr");
        if (style != null)
            style.writeTo("m", w, "sty");
        if (breakSetting != null)
            breakSetting.writeTo("m", w, "brk");
        if (alignment != null)
            alignment.writeTo("m", w, "aln");

        w.writeEndElement();
    }    


    public final void setLiteral(IntValue7 value) {
        literal = value;
    }

    public final void setScript(ScriptElement value) {
        script = value;
    }

    public final void setStyle(StyleValue value) {
        style = value;
    }

    public final void setBreakSetting(MathBreakValue value) {
        breakSetting = value;
    }

    public final void setAlignment(IntValue7 value) {
        alignment = value;
    }

    public final void setNoProof(NamedElement value) {
        noProof = value;
    }
}
