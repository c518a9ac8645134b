/*
 * Holds the version, standalone and encoding of an XML declaration node that belongs to a
 * document. The constructor sends each value through its setter, so creation and later updates
 * follow the same rules. Version and standalone never hold null, because null becomes the empty
 * string, while encoding is stored exactly as given.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class XmlDeclaration extends Node2
{
    final static String YES = "yes";
    final static String NO = "no";
    private String encoding;
    private String standalone;
    private String version;


    protected XmlDeclaration(String encoding0, String version0, String standalone0, DocumentImpl doc)
    {
        super(doc);
        // Version and standalone are set before encoding, so an invalid standalone throws
        // ArgumentException before encoding is assigned.
        setVersion(version0);
        setStandalone(standalone0);
        setEncoding(encoding0);
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version0)
    {
        String tempVersion = version0;
        if (tempVersion == null)
        {
            tempVersion = StringHelper.EMPTY;
        }
        this.version = tempVersion;
    }


    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep)
    {
        // The copy is built from the three current values through the owner document, so the deep
        // flag makes no difference.
        return getOwnerDocument2().createAttributeNodeImpl(getEncoding(), getVersion(), getStandalone());
    }

    @Override
    public String getBaseUri()
    {
        return getLocalName();
    }

    @Override
    public String getLocalName()
    {
        return "xml";
    }

    @Override
    public byte getNodeType()
    {
        return 13;
    }

    public String getStandalone()
    {
        return standalone;
    }

    public void setStandalone(String standalone0)
    {
        // Accepts only null, empty, "yes" or "no". For example, "true" throws ArgumentException
        // and leaves the field unchanged.
        if (standalone0 == null)
            this.standalone = StringHelper.EMPTY;
        else if (standalone0.length() == 0 || YES.equals(standalone0) || NO.equals(standalone0))
            this.standalone = standalone0;
        else
        {
            throw new ArgumentException();
        }
    }

    public String getEncoding()
    {
        return encoding;
    }

    void setEncoding(String encoding0)
    {
        // No check is made here, so a null encoding is kept as null.
        this.encoding = encoding0;
    }
}
