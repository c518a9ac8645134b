/*
 * Holds one timing condition: an evt attribute kept as a byte code, a delay string and at most one
 * trigger child. The trigger is tgtEl, tn or rtn and is stored as a NamedElement. Reading and
 * createTarget both fill the single target slot, and writeTo uses its stored name to choose the
 * cast back to the concrete type. The attrNames list mixes attributes (indexes 0 and 1) with child
 * names (indexes 2 to 4).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;

public class TimingCondition extends ElementReader {
    /**
     * Converted by EventType.parse and EventType.format; -1 means unset and suppresses output.
     */
    private byte event;
    /**
     * Kept as raw text, with null meaning absent; no default is assigned, so it stays null unless
     * read or set.
     */
    private String delay;
    /**
     * One trigger at most: a tgtEl, tn or rtn child, or whatever createTarget made; a later
     * matching child overwrites an earlier one.
     */
    private NamedElement target;

    public TimingCondition(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        setDefaults();

        readAttributes(reader , new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attrNames.indexOf(name)) {
                    case 0: // "evt"
                        event = EventType.parse(value);
                        return true;
                    case 1: // "delay"
                        delay = value;
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                // Children matching the attribute names (indexes 0 and 1) fall to default and
                // return false.
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 2: // "tgtEl"
                        target = new NamedElement("tgtEl", new AnimationTarget(reader));
                        break;
                    case 3: // "tn"
                        // The tn case wraps an IntValueElement3 and rtn wraps an IntegerValue, so
                        // the two tags stay distinguishable only through the stored name.
                        target = new NamedElement("tn", new IntValueElement3(reader));
                        break;
                    case 4: // "rtn"
                        target = new NamedElement("rtn", new IntegerValue(reader));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public TimingCondition() {
        setDefaults();
    }

    private void setDefaults() {
        this.event = -1;
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);

        // Attributes must be written before the child target, which is why the target comes last.
        if (event != -1)
            writer.writeUriAttribute("evt", EventType.format(event));
        if (delay != null)
            writer.writeUriAttribute("delay", delay);
        if (target != null) {
            // The stored name picks the cast, and the name is reused as the child tag, all under
            // the p prefix.
            switch (attrNames.indexOf(target.getName())) {
                case 2: // "tgtEl"
                    ((AnimationTarget)target.getElement()).writeTo("p", writer, target.getName());
                    break;
                case 3: // "tn"
                    ((IntValueElement3)target.getElement()).writeTo("p" , writer, target.getName());
                    break;
                case 4: // "rtn"
                    ((IntegerValue)target.getElement()).writeTo("p", writer, target.getName());
                    break;
            }
        }

        writer.endElement();
    }

    public final NamedElement createTarget(String name) {
        // Fails if a target is already set; e.g. createTarget("rtn") returns a pair holding an
        // IntegerValue with value 0, and createTarget("evt") maps to index 0, matches no case and
        // throws "Wrong element: evt".
        if (target != null) throw new com.aspose.slides.exceptions.Exception("Trigger already is initialized.");

        switch (attrNames.indexOf(name)) {
            case 2: // "tgtEl"
                target = new NamedElement("tgtEl", new AnimationTarget());
                break;
            case 3: // "tn"
                target = new NamedElement("tn", new IntValueElement3());
                break;
            case 4: // "rtn"
                target = new NamedElement("rtn", new IntegerValue());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return target;
    }

    public final byte getEvent() {
        return event;
    }
    public final void setEvent(byte event) {
        this.event = event;
    }

    public final String getDelay() {
        return delay;
    }
    public final void setDelay(String delay) {
        this.delay = delay;
    }

    public final NamedElement getTarget() {
        return target;
    }

    /**
     * The order defines the case numbers in both reading switches, in writeTo and in createTarget.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("evt", "delay", "tgtEl", "tn", "rtn");
}
