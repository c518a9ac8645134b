/*
 * Wraps another palette and memoizes its colour-to-index mapping, while every other palette query
 * passes straight through to the wrapped source. The constructor picks one lookup cache from the
 * source's size, and `mapColor` is the only method that goes through it. On a miss, each cache
 * asks the source to map the colour and stores the answer. Later lookups of the same key return
 * the stored index without consulting the source again, so the source's mapping must stay fixed
 * for the wrapper's lifetime.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.HashMap;
import java.util.Map;

public final class CachedPalette implements Palette {

    public CachedPalette(Palette source) {
        // Sizes up to 256 use a hash map, up to 0x10000 (65536) a short array, and anything larger
        // an int array. The array caches allocate two 16M-entry tables at construction: about 48
        // MB for the short variant and 80 MB for the int variant.
        if (source.getSize() <= 256) {
            cache = new HashCache(source);
        } else if (source.getSize() <= 0x10000) {
            cache = new ShortCache(source);
        }
        else {
            cache = new IntCache(source);
        }

        this.source = source;
    }

    private final Palette source;
    /**
     * Chosen once in the constructor and never replaced, so the cached indices persist across
     * calls.
     */
    private final LookupCache cache;

    @Override
    public int getSize() {
        return source.getSize();
    }

    @Override
    public int[] getColors() {
        return source.getColors();
    }

    @Override
    public ColorValue[] getEntries() {
        return source.getEntries();
    }

    @Override
    public boolean isIndexed() {
        return source.isIndexed();
    }

    /**
     * Only colour mapping is cached; `indexOf` and the other lookups below still hit the source
     * every time.
     */
    @Override
    public int mapColor(int argb) {
        return cache.lookup(argb);
    }

    @Override
    public int indexOf(int color) {
        return source.indexOf(color);
    }

    @Override
    public int getColor(int index) {
        return source.getColor(index);
    }

    @Override
    public ColorValue getEntry(int index) {
        return source.getEntry(index);
    }


    /**
     * Common base for the cache variants: `lookup` must return the same index `source.mapColor`
     * would give for that colour.
     */
    private static abstract class LookupCache {

        protected LookupCache(Palette source) {
            this.source = source;
        }

        public abstract int lookup(int argb);

        protected final Palette source;
    }


    private static class HashCache extends LookupCache {

        private final Map<Integer, Integer> cache = new HashMap<Integer, Integer>();

        public HashCache(Palette source) {
            super(source);
        }

        /**
         * Keys on the full 32-bit ARGB value, so colours that differ only in alpha get separate
         * entries. An index of 0 is stored as a real value, and only a missing key triggers a
         * source call.
         */
        @Override
        public int lookup(int argb) {
            Integer index = cache.get(argb);
            if (index == null) {
                index = source.mapColor(argb);
                cache.put(argb, index);
            }
            return index;
        }
    }

    private static class IntCache extends LookupCache {

        /**
         * Tables are indexed directly by the 24-bit RGB value. `flags` marks which slots have been
         * filled, because 0 is a valid palette index and cannot signal "empty".
         */
        private final int[] values = new int[0x1000000];
        private final byte[] flags = new byte[0x1000000];

        public IntCache(Palette source) {
            super(source);
        }

        @Override
        public int lookup(int argb) {
            // Alpha is dropped from the key, so two colours with the same RGB share one slot,
            // holding the index from whichever was looked up first.
            int rgb = argb & 0xFFFFFF;
            int index;
            if (TypeConverter.toInt(flags[rgb], 6) > 0) {
                index = values[rgb];
            }
            else {
                index = source.mapColor(argb);
                flags[rgb] = 1;
                values[rgb] = index;
            }

            return index;
        }
    }

    private static class ShortCache extends LookupCache {

        private final short[] values = new short[0x1000000];
        private final byte[] flags = new byte[0x1000000];

        public ShortCache(Palette source) {
            super(source);
        }

        @Override
        public int lookup(int argb) {
            int rgb = argb & 0xFFFFFF;
            short index;
            if (TypeConverter.toInt(flags[rgb], 6) > 0) {
                index = values[rgb];
            }
            else {
                // Indices above 32767 wrap to negative shorts when stored. For example, 40000 is
                // stored as -25536.
                index = (short) source.mapColor(argb);
                flags[rgb] = 1;
                values[rgb] = index;
            }

            // Masking with 0xFFFF reads the short back as unsigned, turning -25536 into 40000
            // again. This keeps the full range of up to 65536 indices.
            return index & 0xFFFF;
        }
    }

    private static class ByteCache extends LookupCache {

        private final byte[] values = new byte[0x1000000];
        private final byte[] flags = new byte[0x1000000];

        public ByteCache(Palette source) {
            super(source);
        }

        @Override
        public int lookup(int argb) {
            int rgb = argb & 0xFFFFFF;
            byte index;
            if (TypeConverter.toInt(flags[rgb], 6) > 0) {
                index = values[rgb];
            }
            else {
                index = TypeConverter.toByte(source.mapColor(argb), 9);
                flags[rgb] = 1;
                values[rgb] = index;
            }

            return TypeConverter.toInt(index, 6);
        }
    }
}
