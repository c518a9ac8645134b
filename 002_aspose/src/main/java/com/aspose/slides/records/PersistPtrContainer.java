/*
 * Empty container whose named children are PlaceholderContainers, each holding a StringRecord name
 * followed by a record. Each of the four getters looks up its name with findChildByName, takes the
 * record from the found container and caches it. When the name is missing and this container is
 * active, the getter builds the placeholder, the name record and a new active record. A missing
 * name while inactive gives null. ContainerRecord skips writing this container while it has no
 * children.
 */
package com.aspose.slides.records;

public class PersistPtrContainer extends EscherEmptyContainer
{
    private SlideContainer record9;

    public SlideContainer getRecord9()
    {
        // Once cached, the record is returned without searching again, even if the children
        // change.
        if (record9 != null)
            return record9;

        ChildContainer container = findChildByName("___PPT9");

        if (container != null)
        {
            // The record held by the named container is cast; a different record type raises
            // ClassCastException.
            record9 = (SlideContainer) container.getRecord();
        }
        else if (getActive())
        {
            // The placeholder is appended with addItem, not insertChild, so its parent is set
            // explicitly here.
            container = new PlaceholderContainer();
            container.setParent(this);
            getChildren().addItem(container);

            // The name record must be added before the record so that the pair keeps the same
            // layout that lookups by name find.
            StringRecord rec = new StringRecord("___PPT9", (short) 0);
            rec.setParent(container);
            container.getChildren().addItem(rec);

            record9 = new SlideContainer();
            // The new record is active, so its own lazy getters can also create missing children.
            record9.setActive(true);
            record9.setParent(container);
            container.getChildren().addItem(record9);
        }
        return record9;
    }

    private ShapeContainer4 record10;

    public ShapeContainer4 getRecord10()
    {
        if (record10 != null)
            return record10;

        // Same lookup-or-create pattern as getRecord9, using its own name.
        ChildContainer container = findChildByName("___PPT10");

        if (container != null)
        {
            record10 = (ShapeContainer4) container.getRecord();
        }
        else if (getActive())
        {
            container = new PlaceholderContainer();
            container.setParent(this);
            getChildren().addItem(container);

            StringRecord rec = new StringRecord("___PPT10", (short) 0);
            rec.setParent(container);
            container.getChildren().addItem(rec);

            record10 = new ShapeContainer4();
            record10.setActive(true);
            record10.setParent(container);
            container.getChildren().addItem(record10);
        }
        return record10;
    }

    private NotesContainer record11;

    public NotesContainer getRecord11()
    {
        if (record11 != null)
            return record11;

        // Same lookup-or-create pattern as getRecord9, using its own name.
        ChildContainer container = findChildByName("___PPT11");

        if (container != null)
        {
            record11 = (NotesContainer) container.getRecord();
        }
        else if (getActive())
        {
            container = new PlaceholderContainer();
            container.setParent(this);
            getChildren().addItem(container);

            StringRecord rec = new StringRecord("___PPT11", (short) 0);
            rec.setParent(container);
            container.getChildren().addItem(rec);

            record11 = new NotesContainer();
            record11.setActive(true);
            record11.setParent(container);
            container.getChildren().addItem(record11);
        }
        return record11;
    }

    private HandoutContainer record12;

    public HandoutContainer getRecord12()
    {
        if (record12 != null)
            return record12;

        // Same lookup-or-create pattern as getRecord9, using its own name.
        ChildContainer container = findChildByName("___PPT12");

        if (container != null)
        {
            record12 = (HandoutContainer) container.getRecord();
        }
        else if (getActive())
        {
            container = new PlaceholderContainer();
            container.setParent(this);
            getChildren().addItem(container);

            StringRecord rec = new StringRecord("___PPT12", (short) 0);
            rec.setParent(container);
            container.getChildren().addItem(rec);

            record12 = new HandoutContainer();
            record12.setActive(true);
            record12.setParent(container);
            container.getChildren().addItem(record12);
        }
        return record12;
    }

    /**
     * DocumentContainer.initChildren sets this to 0 for a new document.
     */
    private long persistId;

    /**
     * The persist object identifier given to this container.
     */
    public long getPersistId()
    {
        return persistId;
    }

    public void setPersistId(long value)
    {
        persistId = value;
    }
}
