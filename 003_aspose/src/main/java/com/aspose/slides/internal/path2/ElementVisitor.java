package com.aspose.slides.internal.path2;

/**
 * Walks a page tree depth first, as the page writers need it: a page and a group each get a call
 * before and after their children; a text run, an image and a shape (a text path, taken whole
 * with its figures) get one call each. Subclasses override the calls they need.
 */
public abstract class ElementVisitor
{
    public void visit(PathElement element)
    {
        if (element instanceof Page)
        {
            Page page = (Page) element;
            enterPage(page);
            visitChildren(page);
            exitPage(page);
        }
        else if (element instanceof Group)
        {
            Group group = (Group) element;
            enterGroup(group);
            visitChildren(group);
            exitGroup(group);
        }
        else if (element instanceof Text)
        {
            visitText((Text) element);
        }
        else if (element instanceof Image)
        {
            visitImage((Image) element);
        }
        else if (element instanceof TextPath)
        {
            visitShape((TextPath) element);
        }
        else if (element instanceof Encoding)
        {
            visitEncoding((Encoding) element);
        }
        else if (element instanceof Item)
        {
            visitItem((Item) element);
        }
    }

    private void visitChildren(Group group)
    {
        for (int i = 0; i < group.size(); i++)
        {
            visit(group.get(i));
        }
    }

    public void enterPage(Page page)
    {
    }

    public void exitPage(Page page)
    {
    }

    public void enterGroup(Group group)
    {
    }

    public void exitGroup(Group group)
    {
    }

    public void visitText(Text text)
    {
    }

    public void visitImage(Image image)
    {
    }

    public void visitShape(TextPath shape)
    {
    }

    public void visitEncoding(Encoding encoding)
    {
    }

    public void visitItem(Item item)
    {
    }
}
