/*
 * Gathers matching children of a table into a list once, at construction, and answers count,
 * indexed access, enumeration and ID/NAME lookup from that snapshot. Table builds one of these to
 * find its head, foot and bodies, so an existing instance does not see later changes to the table.
 * The inner enumerator adapts the list's typed enumerator to the untyped one the base class
 * returns.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

class SectionCollection extends NamedItemCollection2
{
    private List<TableSection> sections;

    // collects the table's direct children whose name matches nodeName
    public SectionCollection(Table table, String nodeName)
    {
        sections=new List<TableSection>();
        NodeEditor current = table.getFirstElementChild();
        while (current != null)
        {
            // The test compares each child's getNamespace() value with nodeName through
            // StringHelper.equalsIgnoreCase. Matches are cast to TableSection and kept in document
            // order.
            if (StringHelper.equalsIgnoreCase(current.getNamespace(),nodeName))
                sections.addItem((TableSection) current);

            current = current.getNextElementSibling();
        }
    }

    @Override
    public int getCount()
    {
        return sections.size();
    }

    @Override
    public IGenericEnumerator<Node2> iterator()
    {
        return new SectionEnumerator(sections);
    }

    /**
     * Same two-pass order as CellCollection.findByIdOrName: all ID attributes are tried before any
     * NAME attribute, and null comes back when neither matches.
     */
    public com.aspose.p7cce53cf.dom.Node2 findByIdOrName(String name)
    {
        for(TableSection tableSection:sections)
        {
            String attr=tableSection.getAttribute("ID");

            if (attr!=null && StringHelper.equalsIgnoreCase(attr, name,(short) 5))
                return tableSection;
        }

        for(TableSection tableSection:sections)
        {
            String attr = tableSection.getAttribute("NAME");

            if (attr!=null && StringHelper.equalsIgnoreCase(attr, name,(short) 5))
                return tableSection;
        }

        return null;
    }

    @Override
    public Node2 itemAt(int index)
    {
        return sections.get_Item(index);
    }

    @Override
    public Node2 findNamedItem(String name)
    {
        return findByIdOrName(name);
    }

    /**
     * Wraps the list's enumerator; next delegates to nextSection, and remove is not supported.
     */
    private static class SectionEnumerator implements IGenericEnumerator
    {
        private IGenericEnumerator<TableSection> iterator;

        public SectionEnumerator(List<TableSection> it)
        {
            iterator = it.iterator();
        }

        @Override
        public void dispose()
        {
            iterator.dispose();
        }

        @Override
        public boolean hasNext()
        {
            return iterator.hasNext();
        }

        @Override
        public void reset()
        {
            iterator.reset();
        }

        public com.aspose.p7cce53cf.dom.Node2 nextSection()
        {
            return iterator.next();
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next()
        {
           return nextSection();
        }
    }
}
