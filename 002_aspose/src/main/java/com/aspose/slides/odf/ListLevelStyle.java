/*
 * Models an ODF list level style element: a numeric level, a style name, a bullet character,
 * number prefix and suffix, a relative bullet size, and at most one list-level-properties child
 * and one text-properties child. readElement parses the attributes, then walks the children until
 * the element's own end tag and builds each known child from the same reader. Unknown children are
 * skipped. writeElement writes the attributes, leaving out null strings, then writes the two
 * children under the style prefix. The factory and setter callbacks created in initCallbacks give
 * outside code controlled ways to create or replace the two children. The nested LevelConsumer,
 * LevelUpdater and LevelFactory classes run their callbacks through AsyncInvoker in start/finish
 * pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class ListLevelStyle extends ElementBase2 {
    private long level;
    private String styleName;
    /**
     * A char rather than a string: a parsed value goes through NumberParser.parseChar, and
     * writeElement always emits it, even when it holds the value set in reset.
     */
    private char bulletChar;
    private String numPrefix;
    private String numSuffix;
    /**
     * Kept as raw attribute text, so whatever form it had when read is written back unchanged.
     */
    private String relativeSize;
    /**
     * Both children are optional and single: the factory callbacks throw on a second creation,
     * while the reader and setter callbacks overwrite.
     */
    private ListLevelProperties levelProperties;
    private TextProperties textProperties;
    /**
     * All four callback fields stay null until initCallbacks assigns them.
     */
    private ListLevelProperties.ListLevelPropertiesFactory levelPropertiesFactory;
    private ListLevelProperties.LevelPropertiesSetter levelPropertiesSetter;
    private TextProperties.TextPropertiesSupplier textPropertiesFactory;
    private TextProperties.ApplyToTextPropertiesAction textPropertiesSetter;
    // Child element and attribute names; switches below go by their index
    private static final NameIndex CHILD_NAMES = new NameIndex("list-level-properties", "text-properties", "text:level", "text:style-name", "text:bullet-char", "style:num-prefix", "style:num-suffix", "text:bullet-relative-size");

    @Override
    protected void readElement(XmlReader reader) {
        // Used to stop the child walk only at this element's matching end tag.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children, and reading on would take nodes that belong to
        // the parent.
        if (reader.isEmptyElement()) return;
        boolean done = false;
        // After an unrecognized child the reader is not advanced by read()
        while ((done && !reader.isEof()) || reader.read()) {
            // Children's own end tags pass through this test because their names differ or they
            // are not Element nodes.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
                break;
            done = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Matched by local name only, so the style prefix is not checked. Indexes 2 to 7
                // are attribute names and cannot match a case here.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The ListLevelProperties and TextProperties constructors read their child
                        // from this reader; a later child of the same kind replaces the earlier
                        // one.
                        levelProperties = new ListLevelProperties(reader);
                        continue;
                    case 1:
                        textProperties = new TextProperties(reader);
                        continue;
                }
                // Skips the whole unknown subtree. done stops the loop condition from calling
                // read() once more, which would drop the node skip moved to.
                reader.skip();
                done = true;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations show up as attributes and are ignored here.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Attributes are matched by qualified name; unknown ones fall through and are dropped,
            // so they are not written back.
            switch (CHILD_NAMES.indexOf(getAttributeName(reader))) {
                case 2:
                    // Parsed by NumberParser and converted to long by TypeConverter; a missing
                    // attribute leaves level at its earlier value, 0 on a new object.
                    level = TypeConverter.toLong(NumberParser.parseNumber(reader.getValue()), 11);
                    break;
                case 3:
                    styleName = reader.getValue();
                    break;
                case 4:
                    // Turns the attribute text into one char through NumberParser.parseChar.
                    bulletChar = NumberParser.parseChar(reader.getValue());
                    break;
                case 5:
                    numPrefix = reader.getValue();
                    break;
                case 6:
                    numSuffix = reader.getValue();
                    break;
                case 7:
                    relativeSize = reader.getValue();
                    break;
            }
        }
        // Puts the reader back on the element node, so the isEmptyElement check that follows reads
        // the element rather than its last attribute.
        reader.moveToElement();
    }

    public ListLevelStyle(XmlReader reader) {
        super(reader);
    }

    public ListLevelStyle() {
    }

    @Override
    protected void reset() {
        // The only default set here: bulletChar is reset through TypeConverter from 0, while the
        // string fields keep null and so are left out on write.
        bulletChar = TypeConverter.toChar(0, 9);
    }

    @Override
    protected void initCallbacks() {
        // The factory routes to createLevelProperties, whose check makes a second creation fail.
        this.levelPropertiesFactory = new ListLevelProperties.ListLevelPropertiesFactory() {
            @Override
            public ListLevelProperties create() {
                return createLevelProperties();
            }
        };
        this.levelPropertiesSetter = new ListLevelProperties.LevelPropertiesSetter() {
            @Override
            public void set(ListLevelProperties properties) {
                setLevelProperties(properties);
            }
        };
        // Same pattern for the text-properties child: the supplier creates one through
        // createTextProperties, and the action below replaces it.
        this.textPropertiesFactory = new TextProperties.TextPropertiesSupplier() {
            @Override
            public TextProperties createResult() {
                return createTextProperties();
            }
        };
        // Passes the given TextProperties, null included, to setTextProperties without any check.
        this.textPropertiesSetter = new TextProperties.ApplyToTextPropertiesAction() {
            @Override
            public void applyTo(TextProperties properties) {
                setTextProperties(properties);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Level is always written; when no attribute was read it is the 0 from field
        // initialization.
        writer.writeAttribute("text:level", NumberParser.formatLong(level));
        if (styleName != null)
            writer.writeAttribute("text:style-name", styleName);
        // Always written, unlike the four optional string attributes around it.
        writer.writeAttribute("text:bullet-char", NumberParser.formatChar(bulletChar));
        if (numPrefix != null)
            writer.writeAttribute("style:num-prefix", numPrefix);
        if (numSuffix != null)
            writer.writeAttribute("style:num-suffix", numSuffix);
        if (relativeSize != null)
            writer.writeAttribute("text:bullet-relative-size", relativeSize);
        // Child order on output is fixed as list-level-properties then text-properties, whatever
        // order they had in the input.
        if (levelProperties != null)
            levelProperties.writeElement("style", writer, "list-level-properties");
        if (textProperties != null)
            textProperties.writeElement("style", writer, "text-properties");
        writer.writeEndElement();
    }

    public ListLevelProperties.ListLevelPropertiesFactory getLevelPropertiesFactory() {
        return levelPropertiesFactory;
    }

    public ListLevelProperties.LevelPropertiesSetter getLevelPropertiesSetter() {
        return levelPropertiesSetter;
    }

    private ListLevelProperties createLevelProperties() {
        // Throws when a list-level-properties child already exists, whether it came from reading,
        // the setter callback or an earlier call.
        if (levelProperties != null)
            throw new SystemException("Only one <list_level_properties> element can be added.");
        levelProperties = new ListLevelProperties();
        return levelProperties;
    }

    private void setLevelProperties(ListLevelProperties props) {
        levelProperties = props;
    }

    public TextProperties.TextPropertiesSupplier getTextPropertiesFactory() {
        return textPropertiesFactory;
    }

    public TextProperties.ApplyToTextPropertiesAction getTextPropertiesSetter() {
        return textPropertiesSetter;
    }

    private TextProperties createTextProperties() {
        // Same one-child rule for text-properties: a second creation throws instead of replacing.
        if (textProperties != null)
            throw new SystemException("Only one <text_properties> element can be added.");
        textProperties = new TextProperties();
        return textProperties;
    }

    /**
     * Replaces any existing child; passing null removes it from the output.
     */
    private void setTextProperties(TextProperties props) {
        textProperties = props;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long value) {
        level = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public char getBulletChar() {
        return bulletChar;
    }

    public void setBulletChar(char value) {
        bulletChar = value;
    }

    public String getNumPrefix() {
        return numPrefix;
    }

    public void setNumPrefix(String value) {
        numPrefix = value;
    }

    public String getNumSuffix() {
        return numSuffix;
    }

    public void setNumSuffix(String value) {
        numSuffix = value;
    }

    public String getRelativeSize() {
        return relativeSize;
    }

    public void setRelativeSize(String value) {
        relativeSize = value;
    }

    public ListLevelProperties getLevelProperties() {
        return levelProperties;
    }

    public TextProperties getTextProperties() {
        return textProperties;
    }

    public static abstract class LevelConsumer extends MulticastDelegate {
        public abstract void apply(ListLevelStyle style);

        /**
         * The style is captured by the AsyncCall and passed to apply when it is invoked; keep the
         * returned AsyncResult for finish.
         */
        public final AsyncResult start(ListLevelStyle style, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    LevelConsumer.this.apply(style);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class LevelUpdater extends MulticastDelegate {
        public abstract void apply(ListLevelStyle style);

        public final AsyncResult start(ListLevelStyle style, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    LevelUpdater.this.apply(style);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class LevelFactory extends MulticastDelegate {
        public abstract ListLevelStyle create();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // create() has no channel back through invoke, so its value is stored with
                    // pushResult.
                    LevelFactory.this.pushResult(LevelFactory.this.create());
                }
            });
        }

        public final ListLevelStyle finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // After endInvoke on the task from start, returns the value create() pushed, cast to
            // ListLevelStyle.
            return (ListLevelStyle)peekResult();
        }
    }
}
