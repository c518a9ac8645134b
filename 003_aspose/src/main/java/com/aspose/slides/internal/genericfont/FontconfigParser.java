package com.aspose.slides.internal.genericfont;

import com.aspose.slides.internal.families.FamilyFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;

/**
 * Reads a fontconfig configuration file for the family a generic family name (serif, sans-serif,
 * monospace) stands for: of the families an alias of that name prefers, the first one that is
 * installed, as fontconfig itself picks it.
 */
public class FontconfigParser
{
    private final String familyName;
    private String matchedFamily;

    public FontconfigParser(String familyName)
    {
        this.familyName = familyName;
    }

    /**
     * Parses the text of a configuration file (without its document type declaration); the first
     * installed family found is kept.
     */
    public void parse(String configXml)
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            NodeList aliases = factory.newDocumentBuilder().parse(new InputSource(new StringReader(configXml)))
                    .getElementsByTagName("alias");
            for (int i = 0; i < aliases.getLength() && matchedFamily == null; i++)
            {
                Element alias = (Element) aliases.item(i);
                Element family = firstChild(alias, "family");
                Element prefer = firstChild(alias, "prefer");
                if (family == null || prefer == null || !familyName.equalsIgnoreCase(family.getTextContent().trim()))
                {
                    continue;
                }
                for (Node node = prefer.getFirstChild(); node != null && matchedFamily == null; node = node.getNextSibling())
                {
                    if (node instanceof Element && "family".equals(node.getNodeName())
                            && FamilyFactory.create(node.getTextContent().trim()) != null)
                    {
                        matchedFamily = node.getTextContent().trim();
                    }
                }
            }
        }
        catch (Exception e)
        {
            // a file that is not well-formed names no family
        }
    }

    /**
     * The family found, or null.
     */
    public String getMatchedFamily()
    {
        return matchedFamily;
    }

    private static Element firstChild(Element parent, String name)
    {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node instanceof Element && name.equals(node.getNodeName()))
            {
                return (Element) node;
            }
        }
        return null;
    }
}
