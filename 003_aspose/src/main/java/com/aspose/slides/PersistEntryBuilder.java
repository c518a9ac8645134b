package com.aspose.slides;

import com.aspose.slides.internal.encryption.DocumentAtom;
import com.aspose.slides.internal.encryption.DocumentRecord;
import com.aspose.slides.internal.encryption.DocumentStream;
import com.aspose.slides.internal.encryption.DomSlideState;
import com.aspose.slides.internal.encryption.MasterContainer;
import com.aspose.slides.internal.encryption.NotesContainer;
import com.aspose.slides.internal.encryption.PersistDirectory;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.ShapeKey;
import com.aspose.slides.internal.encryption.SlideContainer;
import com.aspose.slides.internal.encryption.SlideListRecord;
import com.aspose.slides.internal.encryption.SlidePersistAtom;
import com.aspose.slides.internal.encryption.UserEditAtom;

/**
 * Adds the containers of the slides being written to the document stream: each master, slide and
 * notes container becomes a persist object listed by a slide persist atom in its slide list of
 * the document (masters and title masters in the master list, slides in the slide list, notes in
 * the notes list); the notes and handout master bodies are placed in the stream under the
 * persist identifiers the caller gives them, which the document atom refers to.
 */
final class PersistEntryBuilder
{
    /**
     * The references of the document to its service masters.
     */
    static final class RootRegistry
    {
        private final MasterReferences items;

        private RootRegistry(MasterReferences items)
        {
            this.items = items;
        }

        MasterReferences getItems()
        {
            return items;
        }
    }

    /**
     * The persist identifiers of the notes master and the handout master in the document atom.
     */
    static final class MasterReferences
    {
        private final ConversionLog log;

        private MasterReferences(ConversionLog log)
        {
            this.log = log;
        }

        /**
         * Makes the document refer to the notes master under the given persist identifier.
         */
        void addItem(long persistId)
        {
            log.getDocumentContainer().getDocumentAtom().setNotesMasterId(claim(persistId));
        }

        /**
         * Makes the document refer to the handout master under the given persist identifier.
         */
        void addHandoutItem(long persistId)
        {
            log.getDocumentContainer().getDocumentAtom().setHandoutMasterId(claim(persistId));
        }

        /**
         * The persist identifier of the service master just stored under the given fixed key: the
         * key itself, or, when an earlier persist object (the document container holds 1) has it
         * already, the next free identifier, which the stored entry then takes.
         */
        private long claim(long persistId)
        {
            DocumentStream stream = log.getSlideByKeyMap();
            ShapeKey last = null;
            boolean taken = false;
            for (int i = 0; i < stream.getStore().size(); i++)
            {
                ShapeKey entry = stream.getStore().get_Item(i);
                if (entry.getId() == persistId)
                {
                    taken |= last != null;
                    last = entry;
                }
            }
            if (taken)
            {
                last.setId(stream.getLastPersistId() + 1);
                return last.getId();
            }
            return persistId;
        }
    }

    private final ConversionLog log;
    private final RootRegistry rootRegistry;

    PersistEntryBuilder(ConversionLog log)
    {
        this.log = log;
        this.rootRegistry = new RootRegistry(new MasterReferences(log));
    }

    /**
     * A main master (or a layout written as a main master), listed in the master list.
     */
    ShapeKey createEntry(MasterContainer container, long slideId)
    {
        return addEntry(container, slideId, 1);
    }

    /**
     * A layout written as a title master: a slide container listed in the master list.
     */
    ShapeKey createLayoutEntry(SlideContainer container, long slideId)
    {
        return addEntry(container, slideId, 1);
    }

    /**
     * A slide, listed in the slide list.
     */
    ShapeKey createSlideEntry(SlideContainer container, long slideId)
    {
        return addEntry(container, slideId, 0);
    }

    /**
     * A notes page, listed in the notes list.
     */
    ShapeKey createNotesEntry(NotesContainer container)
    {
        return addEntry(container, 0L, 2);
    }

    /**
     * The body of the notes master: the container placed in the stream, for the persist entry the
     * caller makes.
     */
    Record createNotesBody(NotesContainer container)
    {
        return placeInStream(container);
    }

    /**
     * The body of the handout master, placed in the stream like createNotesBody.
     */
    Record createHandoutEntry(DomSlideState container)
    {
        return placeInStream(container);
    }

    RootRegistry getRootRegistry()
    {
        return rootRegistry;
    }

    private ShapeKey addEntry(Record container, long slideId, int listInstance)
    {
        DocumentStream stream = log.getSlideByKeyMap();
        long persistId = stream.addPersistObject(container);
        SlidePersistAtom atom = new SlidePersistAtom(null);
        atom.setId(persistId);
        atom.setSlideId(slideId);
        getList(listInstance).addRecord(atom);
        for (int i = stream.getStore().size() - 1; i >= 0; i--)
        {
            if (stream.getStore().get_Item(i).getId() == persistId)
            {
                return stream.getStore().get_Item(i);
            }
        }
        throw new com.aspose.slides.exceptions.InvalidOperationException("The persist object was not stored.");
    }

    /**
     * The slide list of the given instance (0 slides, 1 masters, 2 notes), added to the document
     * container when it has none: the master list right after the drawing group, ahead of the
     * document info list (readers take the lists before that list for masters), the others last.
     */
    private SlideListRecord getList(int instance)
    {
        DocumentRecord document = log.getDocumentContainer();
        SlideListRecord list = instance == 0 ? document.getSlideList()
                : instance == 1 ? document.getMasterList() : document.getNotesList();
        if (list == null)
        {
            list = new SlideListRecord();
            list.getHeader().setInstance((short) instance);
            list.setParent(document);
            int group = document.getChildren().indexOf(document.getDrawingGroup());
            document.getChildren().insertItem(instance == 1 && group >= 0 ? group + 1 : document.getChildren().size(), list);
        }
        return list;
    }

    /**
     * Puts a record into the stream ahead of the persist directory and the user edit atom.
     */
    private Record placeInStream(Record record)
    {
        DocumentStream stream = log.getSlideByKeyMap();
        int position = stream.getRecords().size();
        while (position > 0 && (stream.getRecords().get_Item(position - 1) instanceof PersistDirectory
                || stream.getRecords().get_Item(position - 1) instanceof UserEditAtom))
        {
            position--;
        }
        record.setParent(stream);
        stream.getRecords().insertItem(position, record);
        return record;
    }
}
