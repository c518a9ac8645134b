package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A fileVersion element of a workbook: the application that last saved it, the versions that
 * last edited it and the lowest version that edited it, the build of that application and the
 * code name of the workbook.
 */
public class FileVersion extends ElementBase2
{
    // appName
    private String appName;
    // lastEdited
    private String lastEdited;
    // lowestEdited
    private String lowestEdited;
    // rupBuild
    private String rupBuild;
    // codeName
    private String codeName;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("appName", "lastEdited", "lowestEdited",
            "rupBuild", "codeName");

    public FileVersion(XmlReader reader)
    {
        super(reader);
    }

    public FileVersion()
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // No child element is kept.
            reader.skip();
            skip = true;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    appName = reader.getValue();
                    break;
                case 1:
                    lastEdited = reader.getValue();
                    break;
                case 2:
                    lowestEdited = reader.getValue();
                    break;
                case 3:
                    rupBuild = reader.getValue();
                    break;
                case 4:
                    codeName = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.appName != null)
            writer.writeAttributeString("appName", this.appName);
        if (this.lastEdited != null)
            writer.writeAttributeString("lastEdited", this.lastEdited);
        if (this.lowestEdited != null)
            writer.writeAttributeString("lowestEdited", this.lowestEdited);
        if (this.rupBuild != null)
            writer.writeAttributeString("rupBuild", this.rupBuild);
        if (this.codeName != null)
            writer.writeAttributeString("codeName", this.codeName);
        writer.writeEndElement();
    }

    /**
     * Produces a FileVersion; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class FileVersionCreator extends MulticastDelegate
    {
        public abstract FileVersion create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FileVersionCreator.this.pushResult(FileVersionCreator.this.create());
                }
            });
        }

        public final FileVersion end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (FileVersion) peekResult();
        }
    }

    /**
     * Receives a FileVersion; the async pair runs apply on the invoker.
     */
    public abstract static class FileVersionAssigner extends MulticastDelegate
    {
        public abstract void apply(FileVersion value);

        public final AsyncResult begin(final FileVersion value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FileVersionAssigner.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
