/*
 * Turns a family name or a font record request into a LongOption font by finding a font-cache
 * entry, loading the face data behind it, and falling back to a default face when loading fails.
 * All three creation methods go through loadFontSource. It loads an entry's backing file or
 * embedded bytes into a FontSource and keeps static state shared by every call: sources already
 * loaded, and full names already handled. If a loaded face does not support the requested style,
 * the LongOption is built from the face's name rather than the face itself. getStyleFlags packs a
 * request's italic, underline, strikeout and weight into the bit flags that the cache lookups
 * take.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.DefaultFontMetrics;
import com.aspose.slides.internal.imaging3.FontFace;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.streams.StreamFactory;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.fontcache2.FontDataSource;
import com.aspose.slides.internal.fontcache2.DocumentPasswordInfo;
import com.aspose.slides.internal.fontcache2.FontPathSource;
import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.fontcache2.SystemFontCache;
import com.aspose.slides.internal.font3.SymbolFontHelper;
import com.aspose.slides.internal.fontfiles.FontSource;
import com.aspose.slides.internal.fontparsing.FontParser;
import com.aspose.slides.internal.fontrecords.FontRecord.FontRequest;
import com.aspose.slides.internal.memory.MemoryBuffer;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.NativeBuffer;
import com.aspose.slides.ms.System.StringExtensions;

public class FontLoader {
    /**
     * Empty source shared by all calls; it is used when the entry's key has no loaded source, so
     * whatever is loaded into it stays for later calls.
     */
    private static final FontSource defaultFontSource;
    /**
     * Looked up by the entry's key first and by file path when loading a file, but entries are
     * only ever added under a file path.
     */
    private static final Dictionary<String, FontSource> loadedFontSources;

    static {
        defaultFontSource = new FontSource();
        loadedFontSources = new Dictionary<String, FontSource>();
        processedNames = new List<String>();
    }

    /**
     * Full names whose source has already been handled; a name listed here skips all loading, so a
     * load that failed once is not attempted again.
     */
    private static final List<String> processedNames;

    /**
     * Same as createFontWithStyle with 0 as the last argument.
     */
    public static LongOption createLogicalFont(final String s, final float n, final int n2) {
        return createFontWithStyle(s, n, n2, 0);
    }

    /**
     * Throws NullReferenceException when the default cache has no entry for the name and style,
     * instead of trying system fallbacks.
     */
    public static LongOption createFontWithStyle(final String familyName, final float n, final int styleFlags, final int n2) {
        final com.aspose.slides.internal.fontcache2.FontFace entry = FontCache.getDefault().findFont(familyName, styleFlags);
        if (entry == null) {
            throw new NullReferenceException();
        }
        FontFace fontFace;
        try {
            // An ArgumentException while loading is swallowed and leads to the default-face branch
            // below.
            fontFace = loadFontSource(entry);
        }
        catch (ArgumentException ex) {
            fontFace = null;
        }
        if (fontFace != null) {
            if (fontFace.supportsStyle(styleFlags)) {
                return new LongOption(fontFace, n, styleFlags, n2);
            }
            return new LongOption(fontFace.getName(), n, styleFlags, n2);
        }
        else {
            // The size is rescaled by 72/96, so 16 becomes 12; style flags and the last argument
            // are dropped here.
            return new LongOption(DefaultFontMetrics.getInstance().getDefaultFace(), n / 96.0f * 72.0f);
        }
    }

    /**
     * Unlike createFontWithStyle, a miss in the default cache is retried in the system font cache
     * with fallbacks instead of throwing.
     */
    public static LongOption createFontOrFallback(final String s, final float n, final int n2, final int n3) {
        com.aspose.slides.internal.fontcache2.FontFace entry = FontCache.getDefault().findFont(s, n2);
        if (entry == null) {
            entry = SystemFontCache.getInstance().findFontWithFallbacks(s, n2, null);
        }
        FontFace fontFace;
        try {
            fontFace = loadFontSource(entry);
        }
        catch (ArgumentException ex) {
            fontFace = null;
        }
        if (fontFace != null) {
            if (fontFace.supportsStyle(n2)) {
                return new LongOption(fontFace, n, n2, n3);
            }
            return new LongOption(fontFace.getName(), n, n2, n3);
        }
        else {
            return new LongOption(DefaultFontMetrics.getInstance().getDefaultFace(), n / 96.0f * 72.0f);
        }
    }

    /**
     * Returns the face in the entry's loaded source whose name equals the entry's family name,
     * loading that source first when the full name has not been handled. If no face matches, it
     * returns a new face that wraps the family name and the source.
     */
    private static FontFace loadFontSource(final com.aspose.slides.internal.fontcache2.FontFace font) {
        final String fromBytes = font.getFullName();
        // One-element array used as the out slot for tryGetValue.
        final FontSource[] fontSource = new FontSource[1];
        FontSource defaultFontSource = fontSource[0];
        // b is true when no source is stored under the entry's key, and the shared empty source is
        // then used.
        final boolean b = !FontLoader.loadedFontSources.tryGetValue(font.getKey(), fontSource);
        defaultFontSource = fontSource[0];
        if (b) {
            defaultFontSource = FontLoader.defaultFontSource;
        }
        if (!FontLoader.processedNames.containsItem(fromBytes) && font.getSource() != null) {
            final DocumentPasswordInfo data = font.getSource();
            // castTo yields null when the source is not a file path, which leads to the
            // embedded-data branch.
            final FontPathSource fontEntry = ValueConverter.<FontPathSource>castTo(data, FontPathSource.class);
            if (fontEntry != null) {
                fontSource[0] = defaultFontSource;
                final boolean b2 = !FontLoader.loadedFontSources.tryGetValue(fontEntry.getFilePath(), fontSource);
                defaultFontSource = fontSource[0];
                if (b2) {
                    // A fresh source per file path; it is cached only after loadFile returns
                    // without throwing.
                    defaultFontSource = new FontSource();
                    try {
                        defaultFontSource.loadFile(fontEntry.getFilePath());
                        FontLoader.loadedFontSources.addItem(fontEntry.getFilePath(), defaultFontSource);
                    }
                    catch (FileNotFoundException ex) {
                        // On FileNotFoundException the path is retried through StreamFactory, and
                        // the whole file is read into memory when the path exists there.
                        if (StreamFactory.exists(fontEntry.getFilePath())) {
                            final com.aspose.slides.internal.streams.ByteStream byteStream = null;
                            final com.aspose.slides.internal.streams.ByteStream open = StreamFactory.open(fontEntry.getFilePath());
                            byte[] bytes;
                            try {
                                // The stream length is cast to int, so the file must fit in one
                                // array.
                                bytes = new byte[(int)open.getLength()];
                                open.read(bytes, 0, bytes.length);
                                open.close();
                            }
                            finally {
                                if (open != null) {
                                    open.dispose();
                                }
                            }
                            // OpenType data with an "OTTO" signature is transformed before loading
                            if ("OTTO".equals(Encodings.getAscii().getString(bytes, 0, 4))) {
                                // The transformed bytes are parsed and their buffer loaded with
                                // the transformed length; the parser is released only after
                                // loading succeeds.
                                final byte[] transformBytes = SymbolFontHelper.transformBytes(bytes);
                                try {
                                    final FontParser parse = FontParser.parse(transformBytes);
                                    defaultFontSource.loadBuffer(parse.getBuffer(), transformBytes.length);
                                    parse.release();
                                    FontLoader.loadedFontSources.addItem(fontEntry.getFilePath(), defaultFontSource);
                                }
                                catch (FileNotFoundException ex2) {
                                    // the font stays unloaded
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Embedded bytes are copied into a native buffer and loaded into the source chosen
                // by the key lookup, which is the shared empty source when the key was missing;
                // this source is not added to loadedFontSources.
                final FontDataSource embeddedFontData = ValueConverter.<FontDataSource>castTo(data, FontDataSource.class);
                if (embeddedFontData != null) {
                    final byte[] bytes2 = embeddedFontData.getData();
                    final NativeBuffer allocate = MemoryBuffer.allocate(bytes2.length);
                    try {
                        MemoryBuffer.copy(bytes2, 0, allocate, bytes2.length);
                        defaultFontSource.loadBuffer(allocate, bytes2.length);
                    }
                    finally {
                        // Freed in finally, so the native buffer is released even when loadBuffer
                        // throws.
                        MemoryBuffer.free(allocate);
                    }
                }
            }
            // Marks the name as handled whether loading succeeded or not.
            FontLoader.processedNames.addItem(fromBytes);
        }
        if (defaultFontSource.getFaces().length > 0) {
            for (final FontFace fontFace : defaultFontSource.getFaces()) {
                // The first face whose name equals the family name under namesEqual is returned.
                if (StringExtensions.namesEqual(fontFace.getName(), font.getFamilyName())) {
                    return fontFace;
                }
            }
        }
        return new FontFace(font.getFamilyName(), defaultFontSource);
    }

    /**
     * Delegates to FontNameResolver, which falls back to a request-keyed search and then to Arial.
     */
    public static com.aspose.slides.internal.fontcache2.FontFace resolveFontEntry(final FontRequest fontRequest) {
        return FontNameResolver.findFont(fontRequest);
    }

    public static LongOption createFontFromRequest(final FontRequest fontRequest) {
        final int styleFlags = getStyleFlags(fontRequest);
        final com.aspose.slides.internal.fontcache2.FontFace font = FontNameResolver.findFont(fontRequest);
        // Thrown only if the resolver's Arial fallback also finds nothing.
        if (font == null) {
            throw new NullReferenceException();
        }
        FontFace fontFace;
        try {
            fontFace = loadFontSource(font);
        }
        catch (ArgumentException ex) {
            fontFace = null;
        }
        if (fontFace == null) {
            // Used when loading threw an ArgumentException.
            fontFace = FontFace.createDefault();
        }
        float n = 0.0f;
        // A positive size is scaled by the entry's units per em over its line spacing; for
        // example, size 20 with 2048 and 2355 gives 20*2048/2355 ≈ 17.39.
        if (fontRequest.size > 0) {
            final int size = fontRequest.size;
            int n2 = fontFace.getUnits(styleFlags);
            int n3 = fontFace.getDivisor(styleFlags);
            if (font != null) {
                n2 = font.getUnitsPerEm();
                n3 = font.getLineSpacing();
            }
            n = (float) (size * n2) / n3;
        }
        else if (fontRequest.size < 0) {
            // A negative size is used as its absolute value, so -12 gives 12.
            n = IndexMath.abs(fontRequest.size);
        }
        else {
            // A size of zero gets 16.
            n = 16.0f;
        }
        final LongOption longOption = null;
        if (fontFace.supportsStyle(styleFlags)) {
            return new LongOption(fontFace, n, styleFlags, 0, fontRequest.charset);
        }
        return new LongOption(fontFace.getName(), n, styleFlags, 0, fontRequest.charset);
    }

    /**
     * Any nonzero low byte counts as set. Italic sets 0x2, underline 0x8 and strikeout 0x4, and a
     * weight of 600 or more sets 0x1. For example, italic with weight 700 gives 0x3.
     */
    public static int getStyleFlags(final FontRequest fontRequest) {
        int n = 0;
        if ((fontRequest.italic & 0xFF) != 0x0) {
            n |= 0x2;
        }
        if ((fontRequest.underline & 0xFF) != 0x0) {
            n |= 0x8;
        }
        if ((fontRequest.strikeout & 0xFF) != 0x0) {
            n |= 0x4;
        }
        if (fontRequest.weight >= 600) {
            n |= 0x1;
        }
        return n;
    }
}
