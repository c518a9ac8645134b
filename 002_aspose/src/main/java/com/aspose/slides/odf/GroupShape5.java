/*
 * Reads and writes a group shape: its non-visual block, its shape properties, a mixed list of
 * child shapes and an optional extension list. Child shapes of five kinds, including nested groups
 * read recursively, are wrapped with their tag name in StyleAttribute entries in one list. Keeping
 * them in one list preserves their document order, so writeElement replays them interleaved as
 * read. The factory callbacks from initCallbacks let outside code add children or an extension
 * list. createChild and createExtLst refuse wrong names or a second list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.NameIndexMap;

public class GroupShape5 extends ContainerShapeBase
{
	@Override
	protected void readElement(XmlReader reader)
	{
		// Nested groups carry the same tag name, so only the end tag met at this level after all
		// nested subtrees are consumed stops the loop.
		String endName = reader.getLocalName();
		
		readPreamble(reader);
		if (reader.isEmptyElement())
        {
            return;
        }

        boolean unknown = false;
		
        // The first step moves from the group's own start tag to its first child node
        boolean good = reader.read();
        
        while (good)
        {
        
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getLocalName(), endName))
            {
                break;
            }

            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Cases 0, 1 and 7 overwrite a single field, so a repeated nvGrpSpPr, grpSpPr or
                // extLst keeps only the last. Cases 2 to 6 append to children and keep every
                // occurrence.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:                        
                        nvGrpSpPr = new GroupNvPr(reader);
                        break;
                    case 1:
                        grpSpPr = new ShapeProperties(reader);
                        break;
                    case 2:
                    {
                        ShapeElement4 tmp = new ShapeElement4(reader);
                        // The tag name is stored with the element, because writeElement and
                        // createChild choose the element type from that name.
                        children.addItem(StyleAttribute.ofElement("sp", tmp));
                        break;
                    }
                    case 3:
                    {
                        // A nested group recurses through this same readElement, which consumes
                        // the nested subtree up to its own end tag.
                        GroupShape5 tmp = new GroupShape5(reader);
                        children.addItem(StyleAttribute.ofElement("grpSp", tmp));
                        break;
                    }
                    case 4:
                    {
                        GraphicFrame3 tmp = new GraphicFrame3(reader);
                        children.addItem(StyleAttribute.ofElement("graphicFrame", tmp));
                        break;
                    }
                    case 5:
                    {
                        ConnectorShape2 tmp = new ConnectorShape2(reader);
                        children.addItem(StyleAttribute.ofElement("cxnSp", tmp));
                        break;
                    }
                    case 6:
                    {
                        PictureShape tmp = new PictureShape(reader);
                        children.addItem(StyleAttribute.ofElement("pic", tmp));
                        break;
                    }
                    case 7:
                        // Reading assigns extLst directly, bypassing the one-list check in
                        // createExtLst.
                        extLst = new ExtensionList3(reader);
                        break;
                    default:
                        unknown = true;
                        break;
                }
            }
            
            // An unrecognised element is skipped instead of read into; a false result from skip()
            // repeats the body without read().
            good = unknown && !reader.skip() || reader.read();
        }
	}

	private void readPreamble(XmlReader reader)
	{
	}

	public GroupShape5(XmlReader reader)
	{
		super(reader);
	}

	public GroupShape5()
	{
	}

	@Override
	protected void reset()
	{
		// children is only created here; readElement, createChild and addChild all append to it.
		children = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks()
	{
		childFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return createChild(name);
            }
        };

        extLstCreator = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return createExtLst();
            }
        };

        extLstSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase ext)
            {
                setExtLst(ext);
            }
        };
	}

	@Override
	protected void finish()
	{
		// Defaults for the two parts writeElement calls unconditionally; children may stay empty
		// and extLst null.
		nvGrpSpPr = new GroupNvPr();
        grpSpPr = new ShapeProperties();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		nvGrpSpPr.writeElement("p", writer, "nvGrpSpPr");
        grpSpPr.writeElement("p", writer, "grpSpPr");
		
		// Children are written in list order, so for input sp, pic, sp the output is sp, pic, sp,
		// all with prefix "p".
		for (StyleAttribute child : children)
        {
            // Only names at positions 2 to 6 are written. An entry added through addChild under
            // any other name is skipped silently.
            switch (childNames.indexOf(child.getName()))
            {
                case 2:
                {
                    // The cast matches the type that readElement and createChild pair with this
                    // name; an entry added by addChild with a mismatched value would throw
                    // ClassCastException.
                    ShapeElement4 element = (ShapeElement4)child.readValue();
                    element.writeElement("p", writer, child.getName());
                    break;
                }
                case 3:
                {
                    GroupShape5 element = (GroupShape5)child.readValue();
                    element.writeElement("p", writer, child.getName());
                    break;
                }
                case 4:
                {
                    GraphicFrame3 element = (GraphicFrame3)child.readValue();
                    element.writeElement("p", writer, child.getName());
                    break;
                }
                case 5:
                {
                    ConnectorShape2 element = (ConnectorShape2)child.readValue();
                    element.writeElement("p", writer, child.getName());
                    break;
                }
                case 6:
                {
                    PictureShape element = (PictureShape)child.readValue();
                    element.writeElement("p", writer, child.getName());
                    break;
                }
            }
        }
		
		// extLst is written last, after every child shape.
		if(extLst != null)
			extLst.writeElement("p", writer, "extLst");
		
		writer.writeEndElement();
	}

	private ExtensionBase.ExtensionFactory extLstCreator;
	private ExtensionBase.ExtensionSetter extLstSetter;

	public ExtensionBase.ExtensionFactory getExtLstCreator()
	{
		return extLstCreator;
	}

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionBase createExtLst()
	{
		// Only one extension list is allowed; setExtLst, by contrast, replaces any existing one.
		if (extLst != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList3();
		return extLst;
	}

	private void setExtLst(ExtensionBase ext)
	{
		// The cast fails with ClassCastException for any other ExtensionBase subtype.
		extLst = (ExtensionList3)ext;
	}

	private StyleAttribute.StyleAttributeSource childFactory;
	@Override
	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return childFactory;
	}

	private StyleAttribute createChild(String name)
    {
        StyleAttribute child;
        // Only the five shape names, positions 2 to 6, are accepted. "extLst", "nvGrpSpPr" or an
        // unknown name throws SystemException. For example, "pic" adds an empty PictureShape.
        switch (childNames.indexOf(name))
        {
            case 2:
                child = StyleAttribute.ofElement("sp", new ShapeElement4());
                break;
            case 3:
                child = StyleAttribute.ofElement("grpSp", new GroupShape5());
                break;
            case 4:
                child = StyleAttribute.ofElement("graphicFrame", new GraphicFrame3());
                break;
            case 5:
                child = StyleAttribute.ofElement("cxnSp", new ConnectorShape2());
                break;
            case 6:
                child = StyleAttribute.ofElement("pic", new PictureShape());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // The new entry is appended, so it is written after every child already present.
        children.addItem(child);
        return child;
    }
	
	/**
	 * Appends without checking the name or value type; writeElement later decides from the name
	 * whether, and as what, the entry is written.
	 */
	public void addChild(StyleAttribute child) {
		children.addItem(child);
	}

	private GroupNvPr nvGrpSpPr;
	@Override
	public GroupShapeNonVisualBase getNonVisualProps()
	{
		return nvGrpSpPr;
	}

	private ShapeProperties grpSpPr;
	@Override
	public ShapeProperties getShapeProperties()
	{
		return grpSpPr;
	}

	private List<StyleAttribute> children;
	@Override
	public StyleAttribute[] getChildren()
	{
		// Returns the entries in list order as an array.
		return children.toArray(new StyleAttribute[0]);
	}

	private ExtensionList3 extLst;
	public ExtensionBase getExtLst()
	{
		return extLst;
	}

	public abstract static class GroupShapeAction extends MulticastDelegate
    {
		public abstract void run(GroupShape5 owner);
		/**
		 * owner is final so the anonymous AsyncCall can capture it; endRun completes the call
		 * through AsyncInvoker.endInvoke.
		 */
		public final AsyncResult beginRun(final GroupShape5 owner, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    GroupShapeAction.this.run(owner);
                }
            });
        }

        public final void endRun(AsyncResult result)
        {
        	AsyncInvoker.endInvoke(this, result);
        }
    }

	/**
	 * The positions are shared by readElement, writeElement and createChild. Entries 2 to 6 are
	 * the child shape tags, so moving a name changes all three.
	 */
	private static final NameIndexMap childNames = new NameIndexMap(
		"nvGrpSpPr",
		"grpSpPr",
		"sp",
		"grpSp",
		"graphicFrame",
		"cxnSp",
		"pic",
		"extLst"
	);
}
