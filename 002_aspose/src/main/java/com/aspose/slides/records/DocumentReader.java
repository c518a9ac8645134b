package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ILoadOptions;
import com.aspose.slides.PptReadException;
import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.compoundfile.DirectoryEntry;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.storage.MSCDFileSystem;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Reads the records of a binary presentation from its compound file. The "Current User" stream
 * gives the offset of the current user edit in the "PowerPoint Document" stream; from there the
 * chain of user edits is followed back to the first one, and their persist directories, the
 * newest entry of a persist object winning, give the offset of every live persist object (the
 * document container, the masters, slides and notes, the embedded storages). Those records are
 * read and given their persist identifiers, and together with the persist directory and the
 * current user edit they make the presentation document.
 */
public class DocumentReader
{
    public static final String CURRENT_USER_STREAM = "Current User";
    public static final String DOCUMENT_STREAM = "PowerPoint Document";

    private static final int CURRENT_USER_ATOM = 0x0FF6;
    private static final long PLAIN_TOKEN = 0xE391C05FL;
    private static final long ENCRYPTED_TOKEN = 0xF3D1C4DFL;

    private final MSCDFileSystem root;
    private PresentationDocument document;

    /**
     * Reads the document unless the options ask for the document properties only, which are
     * read from their own streams.
     */
    public DocumentReader(MSCDFileSystem root, ILoadOptions options)
    {
        this.root = root;
        if (options == null || !options.getOnlyLoadDocumentProperties())
        {
            document = readDocument();
        }
    }

    /**
     * True when no document container was read: only the document properties were asked for,
     * or the document stream holds none.
     */
    public boolean isDocumentEmpty()
    {
        return document == null || document.findChildByType(DocumentContainer2.recordType) == null;
    }

    /**
     * The records of the "PowerPoint Document" stream that are live in the current edit, or null
     * when the document was not read.
     */
    public PresentationDocument getPresentationDocument()
    {
        return document;
    }

    /**
     * The document container, or null when there is none.
     */
    public DocumentContainer2 getDocumentContainer()
    {
        return isDocumentEmpty() ? null : document.getDocumentContainer();
    }

    /**
     * The compound file the document is read from, for the streams beside the document stream
     * (the property sets, the pictures).
     */
    public MSCDFileSystem getRoot()
    {
        return root;
    }

    private PresentationDocument readDocument()
    {
        byte[] user = streamBytes(root, CURRENT_USER_STREAM);
        byte[] stream = streamBytes(root, DOCUMENT_STREAM);
        if (user == null || stream == null)
        {
            throw new PptReadException("The presentation has no current user or document stream.");
        }
        if (user.length < 20 || u16(user, 2) != CURRENT_USER_ATOM)
        {
            throw new PptReadException("The current user stream does not start with a current user atom.");
        }
        if (u32(user, 12) == ENCRYPTED_TOKEN)
        {
            throw new PptReadException("The presentation is encrypted with a password.");
        }
        long currentEdit = u32(user, 16);

        BinaryReader reader = new BinaryReader(new ByteStream(stream, false));

        // Walk the edits from the newest to the oldest; the first offset seen for an identifier
        // is the live one.
        Map<Long, Long> offsets = new TreeMap<Long, Long>();
        PersistDirectoryAtom newestDirectory = null;
        UserEditAtom newestEdit = null;
        Set<Long> visited = new HashSet<Long>();
        long editOffset = currentEdit;
        while (visited.add(editOffset))
        {
            EscherRecord record = readAt(reader, stream, editOffset);
            if (!(record instanceof UserEditAtom))
            {
                throw new PptReadException("No user edit atom at offset " + editOffset + ".");
            }
            UserEditAtom edit = (UserEditAtom) record;
            // The atom names its fields by position: the second 32-bit field after the version
            // bytes is the offset of the persist directory, the first the offset of the
            // previous edit.
            long directoryOffset = edit.getOffsetLastEdit() & 0xFFFFFFFFL;
            EscherRecord directoryRecord = readAt(reader, stream, directoryOffset);
            if (!(directoryRecord instanceof PersistDirectoryAtom))
            {
                throw new PptReadException("No persist directory at offset " + directoryOffset + ".");
            }
            PersistDirectoryAtom directory = (PersistDirectoryAtom) directoryRecord;
            for (int i = 0; i < directory.getEntries().size(); i++)
            {
                PersistDirectoryEntry entry = directory.getEntries().get_Item(i);
                if (!offsets.containsKey(entry.getPersistId()))
                {
                    offsets.put(entry.getPersistId(), entry.getOffset());
                }
            }
            if (newestEdit == null)
            {
                newestEdit = edit;
                newestDirectory = directory;
            }
            long previous = edit.getPptVersion() & 0xFFFFFFFFL;
            if (previous == 0)
            {
                break;
            }
            editOffset = previous;
        }

        List<EscherRecord> children = new List<EscherRecord>();
        for (Map.Entry<Long, Long> entry : offsets.entrySet())
        {
            EscherRecord record = readAt(reader, stream, entry.getValue());
            if (record instanceof IdentifiedRecord)
            {
                ((IdentifiedRecord) record).setPersistId(entry.getKey());
                children.addItem(record);
            }
        }
        children.addItem(newestDirectory);
        children.addItem(newestEdit);
        return new PresentationDocument(children);
    }

    private static EscherRecord readAt(BinaryReader reader, byte[] stream, long offset)
    {
        if (offset < 0 || offset + 8 > stream.length)
        {
            throw new PptReadException("Record offset " + offset + " lies outside the document stream.");
        }
        reader.getBaseStream().setPosition(offset);
        return RecordFactory.readRecord(reader);
    }

    private static byte[] streamBytes(MSCDFileSystem root, String name)
    {
        DirectoryEntry entry = root.getRoot().getEntry(name);
        return entry instanceof ByteStreamBuffer ? ((ByteStreamBuffer) entry).toArray() : null;
    }

    private static int u16(byte[] b, int i)
    {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] b, int i)
    {
        return ((b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8 | (b[i + 2] & 0xFF) << 16 | (long) (b[i + 3] & 0xFF) << 24)
                & 0xFFFFFFFFL;
    }
}
