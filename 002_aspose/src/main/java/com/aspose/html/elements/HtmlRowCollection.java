/*
 * Copies the table-cell children of one TableRow into a list when constructed. It then serves the
 * count, lookup by position, lookup by ID or NAME attribute, and enumeration from that list.
 * Children of other types are skipped. The list is filled only in the constructor, so later
 * changes to the row are not seen.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.convert.StringHelper;

public class HtmlRowCollection extends NamedItemCollection2 {
    private List<HtmlTableCellElement> rows = new List<HtmlTableCellElement>();

    public HtmlRowCollection(TableRow row) {
        for (com.aspose.p7cce53cf.dom2.Node2 node = row.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Operators.as gives null for a node that is not a cell, and the check below drops it.
            HtmlTableCellElement li = Operators.as(node, HtmlTableCellElement.class);
            if (li != null) {
                rows.addItem(li);
            }
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public IGenericEnumerator<Node2> iterator() {
        return new RowEnumerator(rows);
    }

    // Looks up a cell by its ID attribute first, then by its NAME attribute.
    public com.aspose.p7cce53cf.dom.Node2 findItem(String id) {
        // All ID attributes are tried before any NAME, so a later cell with a matching ID beats an
        // earlier cell with a matching NAME; both passes compare in StringHelper mode 5.
        for (HtmlTableCellElement row : rows) {
            String _id = row.getAttribute("ID");
            if (_id != null && StringHelper.equals(_id, id, (short) 5))
                return row;
        }

        for (HtmlTableCellElement row : rows) {
            String className = row.getAttribute("NAME");
            if (className != null && StringHelper.equals(className, id, (short) 5))
                return row;
        }
        return null;
    }

    public com.aspose.p7cce53cf.dom.Node2 getItemAt(int index) {
        return rows.get_Item(index);
    }

    @Override
    public Node2 findNamedItem(String name) {
        return findItem(name);
    }

    @Override
    public Node2 itemAt(int index) {
        return getItemAt(index);
    }

    /**
     * Adapts the typed cell enumerator to the raw IGenericEnumerator returned by iterator();
     * remove always throws UnsupportedOperationException.
     */
    private static class RowEnumerator implements IGenericEnumerator {
        private IGenericEnumerator<HtmlTableCellElement> enumerator;

        public RowEnumerator(List<HtmlTableCellElement> rows) {
            this.enumerator = rows.iterator();
        }

        public void dispose() {
            enumerator.dispose();
        }

        public boolean hasNext() {
            return enumerator.hasNext();
        }

        public void reset() {
            enumerator.reset();
        }

        public com.aspose.p7cce53cf.dom.Node2 nextRow() {
            return enumerator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return nextRow();
        }
    }

}
