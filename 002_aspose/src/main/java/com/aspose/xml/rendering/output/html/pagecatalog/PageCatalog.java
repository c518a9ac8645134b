/*
 * Holds one page's index and name, together with a table of PageKey entries keyed by each entry's
 * own index.
 */
package com.aspose.xml.rendering.output.html.pagecatalog;

import com.aspose.slides.Collections.Hashtable;

public class PageCatalog {
    private int pageIndex;
    private String pageName;
    private Hashtable entries = new Hashtable();

    public PageCatalog(int pageIndex, String pageName) {
        this.pageIndex = pageIndex;
        this.pageName = pageName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getPageName() { return pageName; }

    /**
     * Entries are keyed by getIndex, so a second entry with the same index replaces the first.
     */
    public void addEntry(PageKey entry) { entries.set_Item(entry.getIndex(), entry); }

    /**
     * Returns the table itself, not a copy.
     */
    public Hashtable getEntries() { return entries; }
}
