/*
 * Reads and writes an animation command element. The constructor that takes a reader parses the
 * type and cmd attributes and a cBhvr child, and the no-argument constructor builds an empty
 * command. writeTo writes these values back between writeAttribute and the closing
 * writeEndElement. type uses -1 and cmd uses null to mean absent, and writeTo skips absent values,
 * while cBhvr is written with no condition.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 Element with optional type and cmd attributes and a cBhvr child that is always written.
*/
public class AnimationCommand extends ElementReader {
    private byte type;
    private String cmd;
    private AnimateBehavior commonBehavior;

    /**
     * One index serves both attribute and child names. Positions 0 and 1 are matched only by the
     * attribute handler and position 2 only by the child handler, so an attribute called cBhvr or
     * a child called type is declined.
     */
    private static final NameIndex attributeKeys = new NameIndex("type", "cmd", "cBhvr");

    public AnimationCommand(XmlReader reader) {
        // The -1 marker is set before parsing so that a missing type attribute stays distinct from
        // any parsed value.
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    case 0:/*type*/
                        type = AnimationCommandType.parse(value);
                        return true;
                    case 1:/*cmd*/
                        cmd = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // The switch only accepts index 2. Any other child name, including one that
                // matches an attribute key, makes the handler return false.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 2:/*cBhvr*/
                        commonBehavior = new AnimateBehavior(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public AnimationCommand() {
        resetDefaults();
        // writeTo calls commonBehavior.writeTo without a null check, so a command built from
        // scratch needs an empty behavior here.
        commonBehavior = new AnimateBehavior();
    }

    private void resetDefaults() {
        this.type = -1;
    }

    @Override
    public void writeTo(String namespace, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(namespace, tagName, null);
        if (type != -1) {
            writer.writeUriAttribute("type", AnimationCommandType.format(type));
        }
        if (cmd != null) {
            writer.writeUriAttribute("cmd", cmd);
        }
        commonBehavior.writeTo("p", writer, "cBhvr");
        writer.writeEndElement();
    }

    public final byte getType() {
        return type;
    }

    public final void setType(byte value) {
        this.type = value;
    }

    public final String getCmd() {
        return cmd;
    }

    public final void setCmd(String value) {
        this.cmd = value;
    }

    public final AnimateBehavior getCommonBehavior() {
        return commonBehavior;
    }
}
