package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The authors of the presentation's comments. Each author gets an id one above the highest id in
 * use; authors and their comments are changed under the collection's lock.
 */
public class CommentAuthorCollection implements ICommentAuthorCollection, ParentComponent
{
    private final Presentation presentation;
    private final List<ICommentAuthor> authors = new List<ICommentAuthor>();
    private final Object syncRoot = new Object();

    CommentAuthorCollection(Presentation presentation)
    {
        this.presentation = presentation;
    }

    public ParentComponent getParent_Immediate()
    {
        return presentation;
    }

    /**
     * The object to lock while authors or comments are added or removed.
     */
    final Object getSyncRoot()
    {
        return syncRoot;
    }

    public int size()
    {
        return authors.size();
    }

    public IGenericEnumerator<ICommentAuthor> iterator()
    {
        return authors.iterator();
    }

    /**
     * Adds a new author with the given name and initials.
     */
    public ICommentAuthor addAuthor(String name, String initials)
    {
        synchronized (syncRoot)
        {
            long id = 0;
            for (int i = 0; i < authors.size(); i++)
            {
                id = Math.max(id, ((CommentAuthor) authors.get_Item(i)).getId() + 1);
            }
            CommentAuthor author = new CommentAuthor(this, id, name, initials);
            authors.addItem(author);
            return author;
        }
    }

    /**
     * The authors with the given name.
     */
    public ICommentAuthor[] findByName(String name)
    {
        return find(name, null);
    }

    /**
     * The authors with the given name and initials.
     */
    public ICommentAuthor[] findByNameAndInitials(String name, String initials)
    {
        return find(name, initials);
    }

    private ICommentAuthor[] find(String name, String initials)
    {
        List<ICommentAuthor> found = new List<ICommentAuthor>();
        for (int i = 0; i < authors.size(); i++)
        {
            ICommentAuthor author = authors.get_Item(i);
            if (java.util.Objects.equals(author.getName(), name)
                    && (initials == null || java.util.Objects.equals(author.getInitials(), initials)))
            {
                found.addItem(author);
            }
        }
        return found.toArray(new ICommentAuthor[0]);
    }

    /**
     * The number of authors with at least one threaded (modern) comment.
     */
    final int getModernCount()
    {
        return countAuthors(true);
    }

    /**
     * The number of authors with at least one classic comment, or with no comment at all (those
     * belong to the classic author list, which the threaded one leaves them out of).
     */
    final int getLegacyCount()
    {
        return countAuthors(false);
    }

    private int countAuthors(boolean modern)
    {
        int count = 0;
        for (int i = 0; i < authors.size(); i++)
        {
            if (!modern && ((CommentAuthor) authors.get_Item(i)).getCommentCount() == 0)
            {
                count++;
            }
            for (IComment comment : authors.get_Item(i).getComments())
            {
                if ((comment instanceof ModernComment) == modern)
                {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Removes an author, with its comments, from the presentation.
     */
    final void unregisterAuthor(CommentAuthor author)
    {
        authors.removeItem(author);
    }
}
