/*
 * Drives several Animation children as one animation. Its duration is the longest child duration
 * seen so far. A seek forwards the time to each child that has not yet finished. Once the seek
 * time reaches a child's own duration, that child is played once and dropped from the running set.
 * players keeps every child for dispose. activePlayers holds the children not yet finished, which
 * is the set that seek and play act on.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

class CompositePlayer implements Animation {
    private final List<Animation> players = new List<Animation>();
    /**
     * add appends here and seek removes from here; nothing puts a removed child back, so a later
     * seek to an earlier time skips it.
     */
    private final List<Animation> activePlayers = new List<Animation>();

    /**
     * Starts at 0 and only grows, through add.
     */
    private double duration;
    
    public CompositePlayer()
    {
    	duration = 0;
    }

    public CompositePlayer(IGenericEnumerable<Animation> animations) {
    	this();
    	addAll(animations);
    }

    @Override
    public final void dispose()
    {
        // Children are disposed from last added to first; both lists are then emptied.
        for (int i = players.size() - 1; i >= 0; i--)
        {
            (players.get_Item(i)).dispose();
        }
        players.clear();
        activePlayers.clear();
    }

    public final void addAll(IGenericEnumerable<Animation> animations)
    {
        Iterator iterator = animations.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // A null element makes add throw, and elements taken before it stay added.
                add((Animation) iterator.next());
            }
        }
        finally
        {
            if (TypeCheck.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final void add(Animation animation)
    {
        if (animation == null)
        {
            throw new ArgumentNullException("player");
        }

        players.addItem(animation);
        activePlayers.addItem(animation);
        // For example, adding children with durations 2 and then 5 leaves duration at 5; a later
        // child of 3 keeps it at 5.
        duration = IndexMath.max(duration, animation.getDuration());
    }

    @Override
    public final double getDuration()
    {
        return duration;
    }

    @Override
    public final void seek(double time)
    {
        if (activePlayers.size() == 0)
        {
            return;
        }
        // i advances only when the child stays, because removeAt shifts the next child into slot
        // i. With durations 2 and 5, seek(3) calls play() on the first child and removes it, then
        // calls seek(3) on the second.
        for (int i = 0; i < activePlayers.size(); ){
            Animation activePlayer = activePlayers.get_Item(i);
            if (time < activePlayer.getDuration())
            {
                activePlayer.seek(time);
                i++;
            }
            else
            {
                activePlayer.play();
                activePlayers.removeAt(i);
            }
        }
    }

    @Override
    public final void play()
    {
        if (activePlayers.size() == 0)
        {
            return;
        }

        Iterator iterator = activePlayers.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((Animation) iterator.next()).play();
            }
        }
        finally
        {
            if (TypeCheck.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
