package com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.pa2137a2a;

import com.aspose.ms.pbdb106a0.pf4dd765c.am;
import com.aspose.ms.pbdb106a0.pf4dd765c.av;
import com.aspose.ms.pbdb106a0.pf4dd765c.bc;
import com.aspose.ms.pbdb106a0.pf4dd765c.bp;
import com.aspose.ms.pbdb106a0.pf4dd765c.bw;
import com.aspose.ms.system.drawing.imageoptions.a;
import com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.pa2137a2a.p6a2feef8.b;
import com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.pa2137a2a.p6a2feef8.c;
import com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.pa2137a2a.p7cce53cf.f;
import com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.pa2137a2a.p7cce53cf.n;
import com.aspose.slides.p6a2feef8.pbdb106a0.p7cce53cf.ap;
import com.aspose.slides.p6a2feef8.p6a2feef8.e;

/**
 * A frame of a TIFF image.
 */
public final class ae extends bc {
    private a do__7;
    private int if__5;
    private int for__4;
    private com.aspose.ms.pbdb106a0.pf4dd765c.pa5e0ff62.a int__2;


    /**
     * Creates a frame from the given source with default options.
     */
    public ae(bp source) {
        this(source, new a());
    }


    /**
     * Creates a frame from the given source with the given options.
     */
    public ae(bp source, a options) {
        if (options == null) {
            throw new com.aspose.slides.p6a2feef8.pbdb106a0.j("options");
        }
        do__40(new bw(source), options);
    }


    /**
     * Creates a frame of the given size with the given options.
     */
    public ae(a options, int width, int height) {
        if (options == null) {
            throw new com.aspose.slides.p6a2feef8.pbdb106a0.j("options");
        }
        this.do__7 = options;
        this.for__4 = width;
        this.if__5 = height;
    }


    /**
     * Creates a frame of the given size with the given options.
     * The pixels argument may be null if there is no initial pixel data.
     */
    public ae(a options, int width, int height, am pixels) {
        if (options == null) {
            throw new com.aspose.slides.p6a2feef8.pbdb106a0.j("options");
        }
        this.do__7 = options;
        this.for__4 = width;
        this.if__5 = height;
        // A null pixels argument leaves the frame with only its size and options.
        if (pixels != null) {
            do__23(pixels);
        }
    }


    @Override
    public int char_() {
        case_();
        return native_().b();
    }


    /**
     * Gets the options of the frame.
     */
    public a native_() {
        case_();
        return do__7;
    }


    /**
     * Gets the height of the frame.
     */
    @Override
    public int byte_() {
        return if__5;
    }


    /**
     * Gets the width of the frame.
     */
    @Override
    public int W_() {
        return for__4;
    }


    /**
     * Gets the EXIF data of the frame.
     */
    public com.aspose.ms.pbdb106a0.pf4dd765c.pa5e0ff62.a public_() {
        return int__2;
    }

    /**
     * Sets the EXIF data of the frame.
     */
    public void do__26(com.aspose.ms.pbdb106a0.pf4dd765c.pa5e0ff62.a value) {
        int__2 = value;
    }


    /**
     * Copies the specified tiff frame.
     * @param tiffFrame the frame to copy.
     * @return the copy.
     */
    public static ae do__35(ae tiffFrame) {
        if (tiffFrame == null) {
            throw new com.aspose.slides.p6a2feef8.pbdb106a0.j("tiffFrame");
        }
        a options = new a(tiffFrame.do__7);
        ae result = new ae(options, tiffFrame.for__4, tiffFrame.if__5);
        // Raw frame data is shared directly when present. Otherwise the pixels are replayed into
        // the new frame through a visitor.
        if (tiffFrame.import_() != null) {
            result.do__23(tiffFrame.import_());
        } else {
            tiffFrame.do__4(tiffFrame.int_().void_(), new av(result));
        }

        return result;
    }


    /**
     * Copies the specified tiff frame with new options.
     * @param tiffFrame the frame to copy.
     * @param options the options to apply to the copy.
     * @return the copy.
     */
    public static ae do__36(ae tiffFrame, a options) {
        if (tiffFrame == null) {
            throw new com.aspose.slides.p6a2feef8.pbdb106a0.j("tiffFrame");
        }
        if (options == null) {
            throw new com.aspose.slides.p6a2feef8.pbdb106a0.j("options");
        }
        // This overload always re-reads the pixels instead of reusing raw data, so the copy is
        // built with the new options.
        ae result = new ae(options, tiffFrame.for__4, tiffFrame.if__5);
        tiffFrame.do__4(tiffFrame.int_().void_(), new av(result));
        return result;
    }


    /**
     * Writes the frame's image data, its tag directory and the optional EXIF and GPS directories.
     */
    public static void do__37(bp source, b writer, boolean isFirst, a options, com.aspose.ms.pbdb106a0.pf4dd765c.pa5e0ff62.a exifData) {
        options.c();
        options.new__5(e.try__2(source.W_(), 9));
        options.int__7(e.try__2(source.byte_(), 9));
        ad[] exifTags = null;
        ad[] gpsTags = null;
        if (exifData != null) {
            exifTags = exifData.ae();
            gpsTags = exifData.af();
        }

        af visitor = new af(options, writer, source.W_(), source.byte_(), gpsTags != null, exifTags != null);
        source.do__4(source.int_().void_(), visitor);

        // Strip values are only known after the visitor has run, and they must be stored in
        // options before synchronized_() collects the tags.
        options.for__6(visitor.do__2().for__2());
        options.int__5(visitor.do__2().if__2());
        options.do__9(visitor.do__2().int_());

        ad[] tags = options.synchronized_();

        com.aspose.slides.p6a2feef8.pbdb106a0.m.for__10(tags);
        long stripsByteCountsSize = visitor.do__2().new_();
        long exifSize = 0;
        long gpsSize = 0;
        long offsetValuesSize = 0;
        b dw = new b(new com.aspose.slides.p6a2feef8.pbdb106a0.p7cce53cf.ag());
        if (exifData != null) {
            int exifTagIndex = -1;
            int gpsTagIndex = -1;
            // 34665 is the EXIF IFD pointer tag, 34853 the GPS IFD pointer tag
            for (int i = 0; i < tags.length; i++) {
                if (e.int_(Integer.valueOf(tags[i].if__2()), 8) == 34665) {
                    exifTagIndex = i;
                }

                if (e.int_(Integer.valueOf(tags[i].if__2()), 8) == 34853) {
                    gpsTagIndex = i;
                }
            }

            if (exifTags != null) {
                // Each sub-directory takes 6 bytes of fixed overhead (a 2-byte entry count and a
                // 4-byte next offset). Each entry adds 12 bytes plus its data size, so two
                // 4-byte-data tags give 6 + 16 + 16 = 38.
                exifSize = 6;
                for (ad tag : exifTags) {
                    exifSize += e.byte_(e.try__2(tag.new_(), 10) + 12L, 10);
                }

                // If the directory has no EXIF pointer tag, one is appended. The array is wrapped
                // in arr so the resize call can replace it.
                if (exifTagIndex < 0) {
                    exifTagIndex = tags.length;
                    ad[][] arr = new ad[][]{tags};
                    com.aspose.slides.p6a2feef8.pbdb106a0.m.do__39(arr, arr[0].length + 1);
                    tags = arr[0];
                    tags[exifTagIndex] = new f(34665);
                }
            }

            if (gpsTags != null) {
                for (ad tag : gpsTags) {
                    gpsSize += e.byte_(e.try__2(tag.new_(), 10) + 12L, 10);
                }

                gpsSize += 6;
                // As for EXIF, a missing GPS pointer tag is appended at the end of the array.
                if (gpsTagIndex < 0) {
                    gpsTagIndex = tags.length;
                    ad[][] arr = new ad[][]{tags};
                    com.aspose.slides.p6a2feef8.pbdb106a0.m.do__39(arr, arr[0].length + 1);
                    tags = arr[0];
                    tags[gpsTagIndex] = new f(34853);
                }
            }

            // Tag data is written to the scratch writer dw only to learn where the EXIF directory
            // will start. That output is discarded, and the real data is written later through the
            // writer.
            long exifIfdOffset = do__38(dw, tags, stripsByteCountsSize);
            // The GPS directory is placed straight after the EXIF directory, so its offset is the
            // EXIF offset plus exifSize.
            if (exifTags != null && gpsTags != null) {
                ((f)tags[exifTagIndex]).do__7(new long[]{exifIfdOffset});
                ((f)tags[gpsTagIndex]).do__7(new long[]{e.try__2(e.byte_(exifIfdOffset, 10) + exifSize, 11)});
            } else if (exifTags != null) {
                ((f)tags[exifTagIndex]).do__7(new long[]{exifIfdOffset});
            }
        }

        offsetValuesSize = exifSize + gpsSize;
        writer.do__8(visitor.for__2(), 0);
        // The next-directory offset is the position after the main tag data blocks plus both
        // sub-directories. It is then rounded up to a multiple of 4, e.g. 1002 gets 2 padding
        // bytes and becomes 1004.
        long offset = e.try__2(e.byte_(do__38(writer, tags, stripsByteCountsSize), 10) + offsetValuesSize, 11);
        long mod4 = e.try__2(e.try__2(offset, 10) % 4, 10);
        if (e.try__2(Long.valueOf(mod4), 10) != 0) {
            mod4 = 4 - e.try__2(mod4, 10);//don't use padding automatically, do it manually
            offset = e.try__2(e.try__2(offset, 10) + e.try__2(mod4, 10), 10);
        }

        // When isFirst is true, 0 is written here instead of the computed offset.
        writer.void__2(isFirst ? 0 : offset);
        writer.do__8(e.byte_(stripsByteCountsSize, 10), 0);
        do__39(writer, tags);
        if (exifTags != null) {
            writer.long__3(e.int_(exifTags.length, 9));
            do__38(writer, exifTags, e.try__2(exifSize, 11));
            writer.void__2(0L);
            do__39(writer, exifTags);
        }

        if (gpsTags != null) {
            writer.long__3(e.int_(gpsTags.length, 9));
            do__38(writer, gpsTags, e.try__2(gpsSize, 11));
            writer.void__2(0L);
            do__39(writer, gpsTags);
        }

        // Padding goes after every directory, so the stream ends at the aligned offset computed
        // above.
        if (e.try__2(Long.valueOf(mod4), 10) != 0) {
            writer.do__8(e.byte_(offset, 10), 0);  //padding
        }
    }


    /**
     * Writes the data blocks of the tags starting at the given offset and returns the offset after them.
     */
    public static long do__38(b bw, ad[] tags, long nextOffset) {
        for (ad tag : tags) {
            // This filter must stay the same as the one in do__39. Otherwise data blocks and
            // directory entries would disagree on which tags exist.
            if (tag == null || !tag.byte_() || e.if__3(tag, n.class)) {
                continue;
            }

            tag.do__5(bw, nextOffset);
            // Each written block moves the offset on by the tag's data size. The returned value is
            // the first free offset.
            nextOffset = e.try__2(e.try__2(nextOffset, 10) + e.try__2(tag.new_(), 10), 10);
        }

        return nextOffset;
    }

    /**
     * Writes the directory entries of the tags.
     */
    public static void do__39(b bw, ad[] tags) {
        for (ad tag : tags) {
            if (tag == null || !tag.byte_() || e.if__3(tag, n.class)) {
                continue;
            }

            tag.if__3(bw);
        }
    }


    /**
     * Disposes managed resources.
     */
    @Override
    protected void new__2() {
        // Options are released before the base class disposes its own resources.
        do__7 = null;
        super.new__2();
    }

    /**
     * Saves the frame to the stream.
     */
    @Override
    public void if__3(ap stream) {
        case_();
        // 0x4949 ("II"), the little-endian TIFF byte order mark
        int byteOrder = 18761;
        // When the container supplies its own byte order, it overrides the little-endian default.
        if (e.if__3(else_(), ah.class)) {
            byteOrder = e.do__2(else_(), ah.class).this_();
        }
        do__37(this, c.do__2(stream, byteOrder), true, do__7, int__2);
    }

    @Override
    protected void for__7(int width, int height) {
        this.for__4 = width;
        this.if__5 = height;
    }

    /**
     * Size and the extra value passed to do__9 come from the raw frame, not from options.
     */
    private void do__40(bw rawFrame, a options) {
        do__23(rawFrame);
        this.do__7 = options;
        for__4 = rawFrame.if__2().W_();
        if__5 = rawFrame.if__2().byte_();
        do__9(rawFrame.if__2().goto_());
    }
}
