package com.aspose.slides.internal.path2;

/**
 * An entry of the document map of a page tree: its title, the name of the page it leads to and its
 * nesting level (1 for a top entry).
 */
public class Item extends PathElement
{
    private final String title;

    private final String pageName;

    private final int level;

    public Item(String title, String pageName, int level)
    {
        this.title = title;
        this.pageName = pageName;
        this.level = level;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getPageName()
    {
        return pageName;
    }

    public final int getLevel()
    {
        return level;
    }
}
