/*
 * Holds extra values for a comment author: a dateTime value, which CommentAuthorList fills from
 * and writes back as the author id, an index, a lastTime value and an extension list.
 */
package com.aspose.slides;

class CommentAuthorData extends AdjustmentBase
{
    public long getDateTime()
    {
        return dateTime;
    }

    public void setDateTime(long value)
    {
        dateTime = value;
    }
    
    private long dateTime;

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int value)
    {
        index = value;
    }
    
    /**
     * -1 means no index has been set; saving then assigns one past the highest index seen so far.
     */
    private int index = -1;

    public long getLastTime()
    {
        return lastTime;
    }

    public void setLastTime(long value)
    {
        lastTime = value;
    }
    
    private long lastTime;

    public com.aspose.slides.odf.ExtensionBase getExtensionList()
    {
        return extensionList;
    }

    public void setExtensionList(com.aspose.slides.odf.ExtensionBase value)
    {
        extensionList = value;
    }
    
    private com.aspose.slides.odf.ExtensionBase extensionList;
}
