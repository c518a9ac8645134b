/*
 * Stores a qualified name as prefix:localName text with a namespace URI, and splits that text back
 * into prefix and local parts at the colon.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.QualifiedNameBase;

public class QualifiedName extends QualifiedNameBase
{
    public QualifiedName(String namespaceURI, String prefix, String localName)
    {
        super(StringHelper.concat(prefix, ":", localName), namespaceURI);
    }

    public QualifiedName(String uri, String name)
    {
        super(name, uri);
    }

    public String getValue()
    {
        // Returns the namespace URI, not the name.
        return getNamespace();
    }

    public String getPrefix()
    {
        // For fo:block the prefix is fo and the local name block; without a colon the prefix is
        // empty.
        if (StringHelper.indexOf(getName(), ":") != -1)
            return StringHelper.split(getName(), ':')[0];
        else
            return "";
    }

    public String getLocalName()
    {
        if (StringHelper.indexOf(getName(), ":") != -1)
            return StringHelper.split(getName(), ':')[1];
        else
            return getName();
    }

    public String getRawValue()
    {
        return getName();
    }

}
