/*
 * Static table of property accessors over portion formats. Each accessor pairs a default value
 * with a typed projection that reads one property from a format and a setter that writes it back.
 * invoke(Object) is the untyped entry point: it casts its argument and delegates to project.
 * Twenty accessors target BasePortionFormatImpl, and the last two target HyperlinkPortionFormat.
 */
package com.aspose.slides;

import com.aspose.slides.internal.boxing.ProjectionFunction;

class PortionFormatKeys {

    /**
     * Reads and writes the spacing value, with NaN as the unset default. writeFontTo also treats
     * NaN spacing as absent and adds no spacing property for it.
     */
    public static final PropertyAccessor<Float, BasePortionFormatImpl> fontHeightKey =
            new PropertyAccessor<Float, BasePortionFormatImpl>(
                    Float.NaN,
                    new ProjectionFunction() {
                        public Float project(BasePortionFormatImpl fmt) {
                            return fmt.getSpacing();
                        }

                        // Every invoke in this class follows this shape. The cast throws
                        // ClassCastException for an argument of the wrong type, and the projected
                        // value comes back boxed.
                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Float, BasePortionFormatImpl>() {
                        @Override
                        public void set(Float value, BasePortionFormatImpl fmt) {
                            fmt.setSpacing(value);
                        }
                    });

    /**
     * Reads and writes the kerning minimal size, defaulting to NaN. writeFontTo turns kerning on
     * for any non-NaN size, so a format holding this default writes no kerning flag.
     */
    public static final PropertyAccessor<Float, BasePortionFormatImpl> spacingKey =
            new PropertyAccessor<Float, BasePortionFormatImpl>(
                    Float.NaN,
                    new ProjectionFunction() {
                        public Float project(BasePortionFormatImpl fmt) {
                            return fmt.getKerningMinimalSize();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Float, BasePortionFormatImpl>() {
                        @Override
                        public void set(Float value, BasePortionFormatImpl fmt) {
                            fmt.setKerningMinimalSize(value);
                        }
                    });

    /**
     * Reads and writes the escapement value. Its NaN default is also the value isDefault requires
     * for escapement.
     */
    public static final PropertyAccessor<Float, BasePortionFormatImpl> kerningMinSizeKey =
            new PropertyAccessor<Float, BasePortionFormatImpl>(
                    Float.NaN,
                    new ProjectionFunction() {
                        public Float project(BasePortionFormatImpl fmt) {
                            return fmt.getEscapement();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Float, BasePortionFormatImpl>() {
                        @Override
                        public void set(Float value, BasePortionFormatImpl fmt) {
                            fmt.setEscapement(value);
                        }
                    });

    /**
     * Reads and writes the font height with a NaN default. isDefault requires a NaN height, and
     * writeFontTo skips the height property when it is NaN.
     */
    public static final PropertyAccessor<Float, BasePortionFormatImpl> fontScaleKey =
            new PropertyAccessor<Float, BasePortionFormatImpl>(
                    Float.NaN,
                    new ProjectionFunction() {
                        public Float project(BasePortionFormatImpl fmt) {
                            return fmt.getFontHeight();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Float, BasePortionFormatImpl>() {
                        @Override
                        public void set(Float value, BasePortionFormatImpl fmt) {
                            fmt.setFontHeight(value);
                        }
                    });

    /**
     * Reads and writes the alternative language id as a string. It defaults to null, the value
     * isDefault checks for.
     */
    public static final PropertyAccessor<String, BasePortionFormatImpl> latinFontNameKey =
            new PropertyAccessor<String, BasePortionFormatImpl>(
                    null,
                    new ProjectionFunction() {
                        public String project(BasePortionFormatImpl fmt) {
                            return fmt.getAlternativeLanguageId();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<String, BasePortionFormatImpl>() {
                        @Override
                        public void set(String value, BasePortionFormatImpl fmt) {
                            fmt.setAlternativeLanguageId(value);
                        }
                    });

    /**
     * Reads and writes the language id string; its null default is what isDefault expects.
     */
    public static final PropertyAccessor<String, BasePortionFormatImpl> eastAsianFontNameKey =
            new PropertyAccessor<String, BasePortionFormatImpl>(
                    null,
                    new ProjectionFunction() {
                        public String project(BasePortionFormatImpl fmt) {
                            return fmt.getLanguageId();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<String, BasePortionFormatImpl>() {
                        @Override
                        public void set(String value, BasePortionFormatImpl fmt) {
                            fmt.setLanguageId(value);
                        }
                    });

    /**
     * Reads and writes the symbol font as IFontData, with a null default that isDefault also
     * requires.
     */
    public static final PropertyAccessor<IFontData, BasePortionFormatImpl> symbolFontKey =
            new PropertyAccessor<IFontData, BasePortionFormatImpl>(
                    null,
                    new ProjectionFunction() {
                        public IFontData project(BasePortionFormatImpl fmt) {
                            return fmt.getSymbolFont();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<IFontData, BasePortionFormatImpl>() {
                        @Override
                        public void set(IFontData value, BasePortionFormatImpl fmt) {
                            fmt.setSymbolFont(value);
                        }
                    });

    /**
     * Reads and writes the complex-script font, null by default.
     * HyperlinkPortionFormat.applyDefaults fills this slot from its source only while it is null.
     */
    public static final PropertyAccessor<IFontData, BasePortionFormatImpl> symbolFontNameKey =
            new PropertyAccessor<IFontData, BasePortionFormatImpl>(
                    null,
                    new ProjectionFunction() {
                        public IFontData project(BasePortionFormatImpl fmt) {
                            return fmt.getComplexScriptFont();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<IFontData, BasePortionFormatImpl>() {
                        @Override
                        public void set(IFontData value, BasePortionFormatImpl fmt) {
                            fmt.setComplexScriptFont(value);
                        }
                    });

    /**
     * Reads and writes the East Asian font as IFontData, null by default. applyDefaults fills it
     * only when it is still null.
     */
    public static final PropertyAccessor<IFontData, BasePortionFormatImpl> hyperlinkClickKey =
            new PropertyAccessor<IFontData, BasePortionFormatImpl>(
                    null,
                    new ProjectionFunction() {
                        public IFontData project(BasePortionFormatImpl fmt) {
                            return fmt.getEastAsianFont();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<IFontData, BasePortionFormatImpl>() {
                        @Override
                        public void set(IFontData value, BasePortionFormatImpl fmt) {
                            fmt.setEastAsianFont(value);
                        }
                    });

    /**
     * Reads and writes the Latin font, with null as the default. writeFontTo adds a font-name
     * property 197 only when this is non-null, and readFontFrom sets it from that property.
     */
    public static final PropertyAccessor<IFontData, BasePortionFormatImpl> hyperlinkMouseOverKey =
            new PropertyAccessor<IFontData, BasePortionFormatImpl>(
                    null,
                    new ProjectionFunction() {
                        public IFontData project(BasePortionFormatImpl fmt) {
                            return fmt.getLatinFont();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<IFontData, BasePortionFormatImpl>() {
                        @Override
                        public void set(IFontData value, BasePortionFormatImpl fmt) {
                            fmt.setLatinFont(value);
                        }
                    });

    /**
     * Reads and writes the strikethrough type as a byte with default -1. writeFontTo sets the
     * strikethrough flag only for value 1, so the default writes none.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> fontBoldKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getStrikethroughType();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setStrikethroughType(value);
                        }
                    });

    /**
     * Reads and writes the text cap type byte, default -1 like the other nine byte accessors here.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> fontItalicKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getTextCapType();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setTextCapType(value);
                        }
                    });

    /**
     * Reads and writes the underline byte with default -1. readFontFrom stores 2 for an underlined
     * run, and writeFontTo flags underline only for 2.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> fontUnderlineKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getFontUnderline();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setFontUnderline(value);
                        }
                    });


    /**
     * Reads and writes the hard underline fill byte, default -1.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> fontAlignmentKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getHardUnderlineFill();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setHardUnderlineFill(value);
                        }
                    });

    /**
     * Reads and writes the hard underline line byte, default -1.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> fontSchemeKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getHardUnderlineLine();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setHardUnderlineLine(value);
                        }
                    });

    /**
     * Reads and writes the proof-disabled byte, default -1.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> fontColorKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getProofDisabled();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setProofDisabled(value);
                        }
                    });

    /**
     * Reads and writes the normalise-height byte, default -1.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> strikethroughKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getNormaliseHeight();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setNormaliseHeight(value);
                        }
                    });

    /**
     * Reads and writes the kumimoji byte, default -1.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> latinFontKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getKumimoji();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setKumimoji(value);
                        }
                    });

    /**
     * Reads and writes the italic byte with default -1. readFontFrom sets 1 for italic runs, and
     * writeFontTo flags italic only for 1.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> eastAsianFontKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getFontItalic();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setFontItalic(value);
                        }
                    });

    /**
     * Reads and writes the bold byte, default -1. readFontFrom sets 1 for bold runs, and 1 is the
     * only value writeFontTo turns into a bold flag.
     */
    public static final PropertyAccessor<Byte, BasePortionFormatImpl> complexScriptFontKey =
            new PropertyAccessor<Byte, BasePortionFormatImpl>(
                    (byte) -1,
                    new ProjectionFunction() {
                        public Byte project(BasePortionFormatImpl fmt) {
                            return fmt.getFontBold();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Byte, BasePortionFormatImpl>() {
                        @Override
                        public void set(Byte value, BasePortionFormatImpl fmt) {
                            fmt.setFontBold(value);
                        }
                    });

    /**
     * Reads and writes the dirty state through isDirty and setDirty, with false as the default.
     */
    public static final PropertyAccessor<Boolean, BasePortionFormatImpl> boldFontKey =
            new PropertyAccessor<Boolean, BasePortionFormatImpl>(
                    false,
                    new ProjectionFunction() {
                        public Boolean project(BasePortionFormatImpl fmt) {
                            return fmt.isDirty();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((BasePortionFormatImpl) o);
                        }
                    },
                    new PropertyAccessor.Setter<Boolean, BasePortionFormatImpl>() {
                        @Override
                        public void set(Boolean value, BasePortionFormatImpl fmt) {
                            fmt.setDirty(value);
                        }
                    });

    /**
     * Typed on HyperlinkPortionFormat, so invoke rejects a plain BasePortionFormatImpl. The
     * HyperlinkPortionFormat constructor starts from this null default. The setter goes through
     * setBookmarkId, which bumps the version on every call, even for an unchanged value.
     */
    public static final PropertyAccessor<String, HyperlinkPortionFormat> bookmarkIdKey =
            new PropertyAccessor<String, HyperlinkPortionFormat>(
                    null,
                    new ProjectionFunction() {
                        public String project(HyperlinkPortionFormat fmt) {
                            return fmt.getBookmarkId();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((HyperlinkPortionFormat) o);
                        }
                    },
                    new PropertyAccessor.Setter<String, HyperlinkPortionFormat>() {
                        @Override
                        public void set(String value, HyperlinkPortionFormat fmt) {
                            fmt.setBookmarkId(value);
                        }
                    });

    /**
     * Reads and writes bit 19 of a HyperlinkPortionFormat through getSmartTagClean and
     * setSmartTagClean. The true default matches isDefault, which expects flag bits of exactly
     * 0x80000, that bit alone. Setting the value it already has changes nothing and leaves the
     * version as it is.
     */
    public static final PropertyAccessor<Boolean, HyperlinkPortionFormat> smartTagCleanKey =
            new PropertyAccessor<Boolean, HyperlinkPortionFormat>(
                    true,
                    new ProjectionFunction() {
                        public Boolean project(HyperlinkPortionFormat fmt) {
                            return fmt.getSmartTagClean();
                        }

                        @Override
                        public Object invoke(Object o) {
                            return project((HyperlinkPortionFormat) o);
                        }
                    },
                    new PropertyAccessor.Setter<Boolean, HyperlinkPortionFormat>() {
                        @Override
                        public void set(Boolean value, HyperlinkPortionFormat fmt) {
                            fmt.setSmartTagClean(value);
                        }
                    });
}
