package com.aspose.slides.internal.path2;

/**
 * The root of a page tree: a group with the page size in points and the page's properties.
 */
public class Page extends Group
{
    private final float width;

    private final float height;

    private final Properties properties = new Properties();

    public Page(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public final float getWidth()
    {
        return width;
    }

    public final float getHeight()
    {
        return height;
    }

    public final Properties getProperties()
    {
        return properties;
    }

    /**
     * Descriptive properties of a page; the name is what the page is exported under, empty when
     * the page has none.
     */
    public static class Properties
    {
        private String name = "";

        public final String getName()
        {
            return name;
        }

        public final void setName(String value)
        {
            name = value;
        }
    }
}
