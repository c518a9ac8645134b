/*
 * Reads a command timing element, keeping its attributes in fields and its param children as an
 * ordered list of AnimParameter, and writes the same shape back. The constructor fills defaults
 * first, so the parameter list exists before readChildren appends to it. It then handles
 * attributes through one switch and children through another, both keyed on indices from
 * ATTRIBUTE_NAMES. writeTo emits the attributes that differ from their unset values, then each
 * parameter in the order it was read, and finally ends the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CommandNode extends ElementReader
{
    private int nodeType;

    private String presetId;

    private String presetSubType;

    private int presetClass;

    private String masterElement;

    private String groupId;

    private String animId;

    private String commandName;

    private String begin;

    private String end;

    private String targetElement;

    private String subItem;

    /**
     * Created by initDefaults in both constructors, so it is never null here; entries keep the
     * order in which param children appeared.
     */
    private List<AnimParameter> parameters;

    public static final int DEFAULT_NODE_TYPE = NodeTypeEnum.parse("default");

    /**
     * A preset class equal to the parsed "custom" value counts as unset, and writeTo then leaves
     * the attribute out.
     */
    public static final int CUSTOM_PRESET_CLASS = PresetClasses.parse("custom");

    /**
     * One table serves both switches: indices 0 to 11 are attribute names, and 12 is the param
     * child element. An attribute literally named param maps to 12, which the attribute switch has
     * no case for, so it is refused like an unknown name.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "presentation:node-type",    // 0
        "presentation:preset-id",    // 1
        "presentation:preset-sub-type",    // 2
        "presentation:preset-class",    // 3
        "presentation:master-element",    // 4
        "presentation:group-id",    // 5
        "anim:id",    // 6
        "anim:command",    // 7
        "smil:begin",    // 8
        "smil:end",    // 9
        "smil:targetElement",    // 10
        "anim:sub-item",    // 11
        "param");    // 12

    public CommandNode(XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Returns true for the twelve attribute names at indices 0 to 11. Node type and
                // preset class are parsed to ints; all other values are kept as the raw text.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:    // presentation:node-type
                        nodeType = NodeTypeEnum.parse(value);
                        return true;
                    case 1:    // presentation:preset-id
                        presetId = value;
                        return true;
                    case 2:    // presentation:preset-sub-type
                        presetSubType = value;
                        return true;
                    case 3:    // presentation:preset-class
                        presetClass = PresetClasses.parse(value);
                        return true;
                    case 4:    // presentation:master-element
                        masterElement = value;
                        return true;
                    case 5:    // presentation:group-id
                        groupId = value;
                        return true;
                    case 6:    // anim:id
                        animId = value;
                        return true;
                    case 7:    // anim:command
                        commandName = value;
                        return true;
                    case 8:    // smil:begin
                        begin = value;
                        return true;
                    case 9:    // smil:end
                        end = value;
                        return true;
                    case 10:    // smil:targetElement
                        targetElement = value;
                        return true;
                    case 11:    // anim:sub-item
                        subItem = value;
                        return true;
                }
                return false;
            }
        });
        // Each child whose name maps to index 12 is parsed into an AnimParameter from the reader
        // and appended to parameters; any other child makes the handler return false.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader childReader)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 12:    // param
                    {
                        final AnimParameter parameter = new AnimParameter(reader);
                        parameters.addItem(parameter);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Produces a node with defaults and an empty parameter list, so writeTo writes no param
     * children for it.
     */
    public CommandNode()
    {
        initDefaults();
    }

    /**
     * Must run before readChildren in the reading constructor, because the param case calls
     * addItem on the list created here.
     */
    private void initDefaults()
    {
        nodeType = DEFAULT_NODE_TYPE;
        presetClass = CUSTOM_PRESET_CLASS;
        parameters = new List<AnimParameter>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Paired with the endElement call at the end of this method; attributes and param children
        // are written between the two.
        writer.writeAttribute(prefix, localName, null);
        // Node type and preset class are compared with their parsed defaults, so values equal to
        // "default" and "custom" are not written.
        if (nodeType != DEFAULT_NODE_TYPE)
            writer.writeUriAttribute("presentation:node-type", NodeTypeEnum.format(nodeType));
        if (presetId != null)
            writer.writeUriAttribute("presentation:preset-id", presetId);
        if (presetSubType != null)
            writer.writeUriAttribute("presentation:preset-sub-type", presetSubType);
        if (presetClass != CUSTOM_PRESET_CLASS)
            writer.writeUriAttribute("presentation:preset-class", PresetClasses.format(presetClass));
        if (masterElement != null)
            writer.writeUriAttribute("presentation:master-element", masterElement);
        if (groupId != null)
            writer.writeUriAttribute("presentation:group-id", groupId);
        if (animId != null)
            writer.writeUriAttribute("anim:id", animId);
        writer.writeUriAttribute("anim:command", commandName);
        if (begin != null)
            writer.writeUriAttribute("smil:begin", begin);
        if (end != null)
            writer.writeUriAttribute("smil:end", end);
        if (targetElement != null)
            writer.writeUriAttribute("smil:targetElement", targetElement);
        if (subItem != null)
            writer.writeUriAttribute("anim:sub-item", subItem);

        // Parameters are written only after all attributes, each with prefix anim and local name
        // param, in list order. A read followed by a write therefore keeps their sequence.
        Iterator<AnimParameter> iterator = parameters.iterator();
        try
        {
            while (iterator.hasNext())
                iterator.next().writeTo("anim", writer, "param");
        }
        finally
        {
            // release the enumerator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Comes after the parameter loop, so the param elements are written before the element is
        // closed.
        writer.endElement();
    }
}
