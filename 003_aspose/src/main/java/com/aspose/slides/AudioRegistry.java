/*
 * Holds a map of shapes to long ids plus one of two back ends, a ChartLoadContext or a
 * ConversionLog, and the constructor used decides which one is set. Shape queries scan the map's
 * keys. Relationship and part lookups read the ChartLoadContext, index lookups read the
 * ConversionLog, and getAudioIndexByName needs both. When the needed back end is absent, most
 * methods return null or 0, but getAudioInfo and addAudioIndex throw.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class AudioRegistry {
    /**
     * Changed only through setModified and read only through getModified.
     */
    private boolean modified;
    /**
     * Stored as given, not copied; the two contains methods read only its keys, never the long
     * values.
     */
    private Dictionary<IShape, Long> shapeIds;
    /**
     * Set only by the first constructor, which leaves dataStore null.
     */
    private ChartLoadContext presentation;
    private ConversionLog dataStore;
    public AudioRegistry(ChartLoadContext presentation, Dictionary<IShape, Long> shapeIds)
    {
        this.shapeIds = shapeIds;
        this.presentation = presentation;
    }
    /**
     * Leaves presentation null, so relationship and handle lookups on this instance return null, 0
     * or throw.
     */
    public AudioRegistry(Dictionary<IShape, Long> shapeIds, ConversionLog dataStore){
        this.shapeIds = shapeIds;
        this.dataStore = dataStore;
    }

    final Dictionary<IShape, Long> getShapeIds() {
        return shapeIds;
    }

    /**
     * Reads dataStore with no null check, so it is only usable on instances built with the second
     * constructor.
     */
    public final Dictionary<Long, Container> getImports() {
        return dataStore.getFontCache();
    }

    /**
     * Matches by reference (==), not equals, so an equal but distinct shape is not found; the cost
     * grows with the number of keys.
     */
    final boolean containsShape(IShape shape)
    {
        Iterator iterator = getShapeIds().getKeys().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IShape i = (IShape) iterator.next();
                if (i == shape)
                {
                    return true;
                }
            }
            return false;
        }
        finally
        {
            // Runs whether the loop returned early or finished, and disposes the iterator only
            // when it implements IDisposable.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Casts every key to Shape to read its raw id. With keys whose raw ids are 3 and 7 and shapeId
     * 7, the second key matches and the method returns true.
     */
    final boolean containsShapeId(long shapeId)
    {
        Iterator iterator = getShapeIds().getKeys().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IShape i = (IShape) iterator.next();
                if (((Shape)i).getShapeIdRaw() == shapeId)
                {
                    return true;
                }
            }
            return false;
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Without a ChartLoadContext this throws NotImplementedException instead of returning null as
     * the by-name variant does.
     */
    public final Relationship getAudioInfo(Part handle)
    {
        if(presentation != null) {
            return presentation.getRelationships().getRelationshipByPart(handle);
        }
        else {
            throw new NotImplementedException();
        }
    }

    public final Relationship getAudioInfoByName(String name)
    {
        if(presentation != null)
        {
            return presentation.getRelationships().getByTarget(name, "NULL");
        }
        else
        {
            return null;
        }
    }

    final Part getHandle(IAudio audio)
    {
        if (presentation != null)
        {
            return presentation.getAudioHandle(audio);
        }
        return null;
    }

    /**
     * Returns 0 when no ConversionLog is present.
     */
    final int getAudioIndex(IAudio audio)
    {
        if (dataStore != null)
        {
            return AudioIndexHelper.getAudioIndex(audio, dataStore);
        }
        return 0;
    }

    /**
     * Resolves the name as a relationship id, takes that relationship's target part, maps the part
     * to an IAudio, then indexes that audio. A missing back end, a null part or an unknown audio
     * all give 0.
     */
    final int getAudioIndexByName(String name)
    {
        if (dataStore != null && presentation != null)
        {
            Part audioHandle = presentation.getRelationships().getById(name).getTargetPart();
            if (audioHandle != null)
            {
                IAudio audio = presentation.findAudio(audioHandle);
                if (audio != null)
                {
                    return AudioIndexHelper.getAudioIndex(audio, dataStore);
                }
            }
        }
        return 0;
    }

    final boolean getModified() {
        return modified;
    }

    final void setModified(boolean value) {
        this.modified = value;
    }

    /**
     * The name and index go to sendWarning2 unchanged; without a ConversionLog this throws
     * InvalidOperationException.
     */
    final void addAudioIndex(String name, int idx)
    {
        if (dataStore == null)
        {
            throw new InvalidOperationException();
        }
        dataStore.sendWarning2(name, idx);
    }
}
