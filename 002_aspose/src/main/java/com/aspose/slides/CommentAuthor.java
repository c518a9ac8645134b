/*
 * A comment author with a name, initials and an id kept in a CommentAuthorData. It owns the
 * CommentCollection of its comments and an extension object, both created along with it. Removal
 * unregisters the author and clears the collection link, after which getParent_Immediate returns
 * null and a second remove throws. getComponent finds the presentation component through the
 * collection on first use and caches it.
 */
package com.aspose.slides;

/**
 * Represents the author of a comment.
 * 
 */
public final class CommentAuthor implements ICommentAuthor, ParentComponent {
    private CommentAuthorCollection collection;
    private IPresentationComponent component;
    private String name;
    private String initials;
    private CommentAuthorData idValue;
    private CommentCollection comments;
    private final CommentAuthorExtension extension = new CommentAuthorExtension();

    CommentAuthor(CommentAuthorCollection collection, long id, String name, String initials) {
        idValue = new CommentAuthorData();
        this.collection = collection;
        setId(id);
        this.name = name;
        this.initials = initials;
        // Each author gets its own comment collection, with itself as the owner.
        comments = new CommentCollection(this);
    }

    /**
     * Name of author.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String value) {
        name = value;
    }

    /**
     * Initials of author.
     */
    @Override
    public String getInitials() {
        return initials;
    }

    @Override
    public void setInitials(String value) {
        initials = value;
    }

    /**
     * Collection of author's comments.
     */
    @Override
    public ICommentCollection getComments() {
        return comments;
    }

    /**
     * The number of comments the author has written.
     */
    int getCommentCount() {
        return comments.size();
    }

    /**
     * The author's threaded-comment data (id, user id, provider id), created with the author.
     */
    CommentAuthorExtension getExtension() {
        return extension;
    }

    /**
     * The author's colour index (clrIdx); -1 while none is assigned.
     */
    int getColorIndex() {
        return getIdValue().getIndex();
    }

    CommentAuthorData getIdValue() {
        return idValue;
    }

    long getId() {
        // The id is stored in the data object's DateTime field.
        return getIdValue().getDateTime();
    }

    void setId(long value) {
        getIdValue().setDateTime(value);
    }

    /**
     * Removes the author of comment.
     */
    @Override
    public void remove() {
        if (collection == null) {
            // A null collection marks a removed author, so a second call to remove throws.
            throw new PptxEditException("Author is already removed from collection.");
        }
        synchronized (collection.getSyncRoot()) {
            collection.unregisterAuthor(this);
            collection = null;
        }
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate() {
        return collection;
    }

    IPresentationComponent getComponent() {
        // The lookup runs only while no component is cached, so a null result is looked up again
        // on the next call.
        if (component == null) {
            // The one-element array serves as an out parameter for the lookup.
            IPresentationComponent[] tempVar = new IPresentationComponent[] { component };
            ComponentLookup.findPresentationComponent(collection, tempVar);
            component = tempVar[0];
        }
        return component;
    }
}
