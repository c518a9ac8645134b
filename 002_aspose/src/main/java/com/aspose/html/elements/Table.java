/*
 * Models an HTML table element: it reads and writes the table's attributes, finds its caption,
 * head, foot, bodies and rows, and creates or removes those parts. Head, foot and body lookups
 * build a fresh SectionCollection, and rows come from a new RowCollection over
 * getElementsByTagName2("TR"), so nothing is cached between calls. insertRow and deleteRow index
 * into that row list, and insertRow picks or creates the TBODY that receives the new row. accept
 * walks only the TBODY sections, and only when the computed display is not NONE.
 */
package com.aspose.html.elements;

import com.aspose.css.prefix.DisplayType;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.dom2.DomException;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.lang.TypeConverter;

public class Table extends HtmlElement
{
    public Table(QualifiedName owner, DocumentImpl document1)
    {
        super(owner,document1);
    }

    public HtmlCaptionElement getCaption()
    {
        return findChild(HtmlCaptionElement.class);
    }

    public void setCaption(HtmlCaptionElement value)
    {
    }

    public TableSection getTHead()
    {
        return findSection("THEAD");
    }

    public void setTHead(TableSection value)
    {
    }

    public TableSection getTFoot()
    {
        return findSection("TFOOT");
    }

    public void setTFoot(TableSection value)
    {
    }

    /**
     * Builds a SectionCollection for the tag name and returns its first match, so with two THEAD
     * children the earlier one is returned; null when none exist.
     */
    private TableSection findSection(String str)
    {
        SectionCollection headSection=new SectionCollection(this,str);
        if(headSection.getCount()>0)
        {
            return TypeConverter.<TableSection> convert(headSection.itemAt(0),TableSection.class);
        }
        return null;
    }

    /**
     * A new RowCollection on each call; the indexes used by insertRow and deleteRow refer to this
     * list's order.
     */
    public RowCollection getRows()
    {
        return new RowCollection(this,this.getElementsByTagName2("TR"));
    }

    public void setRows(RowCollection value)
    {
    }

    private TableRow headRows;
    /**
     * The rows are searched again on every call, so the result follows changes to the table. A
     * table with no rows gives null.
     */
    public TableRow getFirstRow()
    {
        headRows = null;
        if(headRows==null)
        {
            IGenericEnumerator<Node2> it = getRows().iterator();
            if (it.hasNext())
            {
                Object o=it.next();
                headRows = TypeConverter.<TableRow> convert(o,TableRow.class);
            }
        }
        return headRows;
    }

    public NamedItemCollection2 getTBodies()
    {
        return new SectionCollection(this,"TBODY");
    }

    public void setTBodies(NamedItemCollection2 value)
    {
    }

    private TableSection lastBody;
    /**
     * Same as getFirstRow: the bodies are looked up again on every call, and null is returned when
     * there is none.
     */
    public TableSection getLastTBody()
    {
        lastBody = null;
        if(lastBody==null)
        {
            NamedItemCollection2 sections = getTBodies();
            // With three bodies, the item at index 2, the last in document order, is returned.
            if (sections.getCount() != 0)
                lastBody = TypeConverter.<TableSection> convert(sections.itemAt(sections.getCount() - 1),TableSection.class);
        }
        return  lastBody;
    }


    /**
     * Each attribute getter below passes "" as the fallback, and each setter writes the given
     * string unchecked.
     */
    public String getAlign()
    {
        return getAttribute("align","");
    }

    public void setAlign(String value)
    {
        setAttribute("align", value);
    }

    public String getBgcolor()
    {
        return getAttribute("bgcolor","");
    }

    public void setBgcolor(String value)
    {
        setAttribute("bgcolor", value);
    }

    public String getBorder()
    {
        return getAttribute("border","");
    }

    public void setBorder(String value)
    {
        setAttribute("border", value);
    }

    public String getCellPadding()
    {
        return getAttribute("cellpadding","");
    }

    public void setCellPadding(String value)
    {
        setAttribute("cellpadding", value);
    }

    public String getCellSpacing()
    {
        return getAttribute("cellspacing","");
    }

    public void setCellSpacing(String value)
    {
        setAttribute("cellspacing", value);
    }

    public String getFrame()
    {
        return getAttribute("frame","");
    }

    public void setFrame(String value)
    {
        setAttribute("frame", value);
    }

    public String getRules()
    {
        return getAttribute("rules","");
    }

    public void setRules(String value)
    {
        setAttribute("rules", value);
    }

    public String getSummary()
    {
        return getAttribute("summary","");
    }

    public void setSummary(String value)
    {
        setAttribute("summary", value);
    }

    public String getWidth()
    {
        return getAttribute("width","");
    }

    public void setWidth(String value)
    {
        setAttribute("width", value);
    }

    /**
     * Returns the existing head if there is one. Otherwise a new THEAD is created. When a caption
     * exists, the THEAD goes in through replaceNode with the caption; if not, it is inserted
     * before the first child. The value returned by that call is what comes back.
     */
    public HtmlElement getOrCreateTHead()
    {
        TableSection head = getTHead();

        if (head != null)
            return head;

        HtmlElement newHead = TypeConverter.<HtmlElement> convert(getOwnerDocument2().createElement("THEAD"),HtmlElement.class);
        HtmlCaptionElement caption = getCaption();

        if (caption != null)
            return TypeConverter.<HtmlElement> convert(replaceNode(newHead, caption),HtmlElement.class );

        return TypeConverter.<HtmlElement> convert(insertBefore(newHead, getFirstChild()),HtmlElement.class);
    }

    public void deleteTHead()
    {
        removeElement(getTHead());
    }

    /**
     * An existing foot is returned as is; otherwise a new TFOOT is appended with addChild.
     */
    public HtmlElement getOrCreateTFoot()
    {
        HtmlElement foot = getTFoot();

        if (foot == null)
            foot = TypeConverter.<HtmlElement> convert(addChild(getOwnerDocument2().createElement("TFOOT")),HtmlElement.class);

        return foot;
    }

    public void deleteTFoot()
    {
        removeElement(getTFoot());
    }

    /**
     * A new CAPTION is inserted before the first child, so it becomes the table's first node.
     */
    public HtmlElement getOrCreateCaption()
    {
        HtmlElement caption = getCaption();

        if (caption == null)
            caption = TypeConverter.<HtmlElement> convert(insertBefore(getOwnerDocument2().createElement("CAPTION"), getFirstChild()),HtmlElement.class);

        return caption;
    }

    public void deleteCaption()
    {
        removeElement(getCaption());
    }

    /**
     * Lets the delete methods pass null when the part is absent; nothing is removed then.
     */
    private void removeElement(HtmlElement node)
    {
        if (node != null)
            removeNode(node);
    }

    /**
     * Indexes from -1 to the row count are accepted, and others throw DomException. Both -1 and
     * the count append. The row found at index, if any, and its TableSection ancestor decide where
     * the new TR goes.
     */
    public Node2 insertRow(int index)
    {
        RowCollection items = getRows();
        if (index < -1 || index > items.getCount())
            throw new DomException((byte) 1);

        HtmlElement reference = items.getCount() > index && index != -1
                ? TypeConverter.<HtmlElement> convert(items.itemAt(index),HtmlElement.class)
                : null;

        TableSection referenceSection = reference != null
                ? reference.findAncestor(TableSection.class)
                : null;

        NamedItemCollection2 tbodies = getTBodies();
        HtmlElement parent;
        // With no TBODY but a THEAD, the new TBODY is put in through replaceNode with the head.
        // With neither, it goes before the first child. The new row is then appended to that
        // TBODY.
        if (tbodies.getCount() == 0)
        {
            // no body yet: create one next to the head or at the start of the table
            if (getTHead() == null)
            {
                getCaption();
            }

            TableSection refSection = getTHead();

            HtmlElement tbody = TypeConverter.<HtmlElement> convert(getOwnerDocument2().createElement("TBODY"),HtmlElement.class);

            if (refSection != null)
            {
                parent = TypeConverter.<HtmlElement> convert(replaceNode(tbody, refSection),HtmlElement.class);
            }
            else
            {
                parent = TypeConverter.<HtmlElement> convert(insertNodeBefore(tbody, TypeConverter.<XmlElement> convert(getFirstChild(),XmlElement.class)),HtmlElement.class);
            }
        }
        else
        {
            // When bodies exist, the row goes into the reference row's section, or into the last
            // TBODY when index is -1 or equals the count.
            parent = referenceSection != null
                    ? referenceSection
                    : TypeConverter.<HtmlElement> convert(tbodies.itemAt(tbodies.getCount() - 1),HtmlElement.class);
        }

        NodeEditor row = getOwnerDocument2().createElement("TR");
        // Example: one TBODY holds rows 0 to 2. For insertRow(1), reference is row 1 and parent is
        // that TBODY, so the new TR goes before row 1 and becomes index 1. insertRow(3) has no
        // reference, so the row is appended to the last TBODY. When the reference row's section is
        // not the chosen parent, the row is appended instead.
        if (referenceSection == parent && index != -1)
        {
            return TypeConverter.<HtmlElement> convert(parent.insertNodeBefore(TypeConverter.<XmlElement> convert(row,XmlElement.class), reference),HtmlElement.class);
        }
        else
        {
            return TypeConverter.<HtmlElement> convert(parent.appendNode(TypeConverter.<XmlElement> convert(row,XmlElement.class)),HtmlElement.class);
        }
    }

    /**
     * Accepted indexes stop at count - 1, and -1 selects the last row. The row is removed from its
     * own parent, whichever section holds it.
     */
    public void deleteRow(int index)
    {
        RowCollection items = getRows();
        if (index < -1 || index >= items.getCount())
            throw new DomException((byte) 1);

        HtmlElement row = TypeConverter.<HtmlElement> convert(index != -1
                ? items.itemAt(index)
                : items.itemAt(items.getCount() - 1),HtmlElement.class);

        row.getParent().removeNode(row);
    }

    @Override
    public void accept(StyleVisitor visitor)
    {
        // A table whose computed display is NONE produces no visitor calls. Otherwise the visitor
        // returned by beginTable, not the one passed in, receives each TBODY and the closing
        // endTable. Head and foot sections are not visited here.
        if(!getComputedStyle().getDisplay().getValue().equals(DisplayType.NONE))
        {
            StyleVisitor table = visitor.beginTable(this);

            NamedItemCollection2 tbodies = getTBodies();

            for (Node2 t : tbodies)
                ((TableSection) t).accept(table);

            table.endTable(this);
        }
    }
}
