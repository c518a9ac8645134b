/*
 * Holds a set of CSS property values for one element or class, keyed by the integer ids of
 * CssPropertyKeys, and renders them as CSS text. Every named accessor pair goes through readValue
 * and writeValue, which use the private PropertyTable. That table keeps a cached hash, so styles
 * can be compared cheaply when CssWriter searches the styles it has already written. toCss
 * produces either a bare declaration list or a full rule under a selector, using CssPropertyMap to
 * turn each key into its name.
 */
package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.convert.ConsoleMarker;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Two instances with the same keys and values compare equal and hash alike, which lets CssWriter
 * find a stored style by value.
 */
public final class CssStyle
{
    /**
     * Starts empty, and no method here removes an entry, so writing a key again only replaces its
     * value.
     */
    private PropertyTable values = new PropertyTable();

    /**
     * Generic access by key, for properties without a named accessor or when the property is
     * chosen at run time. Any int can be stored, but only keys 0 to 55 have a name in
     * CssPropertyMap for toCss to print.
     */
    public String getValue(int jkey)
    {
        return this.readValue(jkey);
    }

    public void setValue(int jkey, String value)
    {
        this.writeValue(jkey, value);
    }

    /**
     * Each named getter below returns null while its property is unset, and each setter replaces
     * any earlier value for the same key.
     */
    public String getBackgroundColor()
    {
        return this.readValue(CssPropertyKeys.BACKGROUND_COLOR);
    }

    public void setBackgroundColor(String value)
    {
        this.writeValue(CssPropertyKeys.BACKGROUND_COLOR, value);
    }

    public String getBackgroundImage()
    {
        return this.readValue(CssPropertyKeys.BACKGROUND_IMAGE);
    }

    public void setBackgroundImage(String value)
    {
        this.writeValue(CssPropertyKeys.BACKGROUND_IMAGE, value);
    }

    public String getBorderCollapse()
    {
        return this.readValue(CssPropertyKeys.BORDER_COLLAPSE);
    }

    public void setBorderCollapse(String value)
    {
        this.writeValue(CssPropertyKeys.BORDER_COLLAPSE, value);
    }

    public String getBorderColor()
    {
        return this.readValue(CssPropertyKeys.BORDER_COLOR);
    }

    public void setBorderColor(String value)
    {
        this.writeValue(CssPropertyKeys.BORDER_COLOR, value);
    }

    public String getBorderStyle()
    {
        return this.readValue(CssPropertyKeys.BORDER_STYLE);
    }

    public void setBorderStyle(String value)
    {
        this.writeValue(CssPropertyKeys.BORDER_STYLE, value);
    }

    public String getBorderWidth()
    {
        return this.readValue(CssPropertyKeys.BORDER_WIDTH);
    }

    public void setBorderWidth(String value)
    {
        this.writeValue(CssPropertyKeys.BORDER_WIDTH, value);
    }

    public String getColor()
    {
        return this.readValue(CssPropertyKeys.COLOR);
    }

    public void setColor(String value)
    {
        this.writeValue(CssPropertyKeys.COLOR, value);
    }

    public String getFontFamily()
    {
        return this.readValue(CssPropertyKeys.FONT_FAMILY);
    }

    public void setFontFamily(String value)
    {
        this.writeValue(CssPropertyKeys.FONT_FAMILY, value);
    }

    public String getFontSize()
    {
        return this.readValue(CssPropertyKeys.FONT_SIZE);
    }

    public void setFontSize(String value)
    {
        this.writeValue(CssPropertyKeys.FONT_SIZE, value);
    }

    public String getFontStyle()
    {
        return this.readValue(CssPropertyKeys.FONT_STYLE);
    }

    public void setFontStyle(String value)
    {
        this.writeValue(CssPropertyKeys.FONT_STYLE, value);
    }

    public String getFontVariant()
    {
        return this.readValue(CssPropertyKeys.FONT_VARIANT);
    }

    public void setFontVariant(String value)
    {
        this.writeValue(CssPropertyKeys.FONT_VARIANT, value);
    }

    public String getFontWeight()
    {
        return this.readValue(CssPropertyKeys.FONT_WEIGHT);
    }

    public void setFontWeight(String value)
    {
        this.writeValue(CssPropertyKeys.FONT_WEIGHT, value);
    }

    public String getHeight()
    {
        return this.readValue(CssPropertyKeys.HEIGHT);
    }

    public void setHeight(String value)
    {
        this.writeValue(CssPropertyKeys.HEIGHT, value);
    }

    public String getCursor()
    {
        return this.readValue(CssPropertyKeys.CURSOR);
    }

    public void setCursor(String value)
    {
        this.writeValue(CssPropertyKeys.CURSOR, value);
    }

    public String getDirection()
    {
        return this.readValue(CssPropertyKeys.DIRECTION);
    }

    public void setDirection(String value)
    {
        this.writeValue(CssPropertyKeys.DIRECTION, value);
    }

    public String getDisplay()
    {
        return this.readValue(CssPropertyKeys.DISPLAY);
    }

    public void setDisplay(String value)
    {
        this.writeValue(CssPropertyKeys.DISPLAY, value);
    }

    public String getFilter()
    {
        return this.readValue(CssPropertyKeys.FILTER);
    }

    public void setFilter(String value)
    {
        this.writeValue(CssPropertyKeys.FILTER, value);
    }

    public String getLeft()
    {
        return this.readValue(CssPropertyKeys.LEFT);
    }

    public void setLeft(String value)
    {
        this.writeValue(CssPropertyKeys.LEFT, value);
    }

    public String getListStyleType()
    {
        return this.readValue(CssPropertyKeys.LIST_STYLE_TYPE);
    }

    public void setListStyleType(String value)
    {
        this.writeValue(CssPropertyKeys.LIST_STYLE_TYPE, value);
    }

    public String getListStyleImage()
    {
        return this.readValue(CssPropertyKeys.LIST_STYLE_IMAGE);
    }

    public void setListStyleImage(String value)
    {
        this.writeValue(CssPropertyKeys.LIST_STYLE_IMAGE, value);
    }

    public String getMarginTop()
    {
        return this.readValue(CssPropertyKeys.MARGIN_TOP);
    }

    public void setMarginTop(String value)
    {
        this.writeValue(CssPropertyKeys.MARGIN_TOP, value);
    }

    public String getMargin()
    {
        return this.readValue(CssPropertyKeys.MARGIN);
    }

    public void setMargin(String value)
    {
        this.writeValue(CssPropertyKeys.MARGIN, value);
    }

    public String getMarginBottom()
    {
        return this.readValue(CssPropertyKeys.MARGIN_BOTTOM);
    }

    public void setMarginBottom(String value)
    {
        this.writeValue(CssPropertyKeys.MARGIN_BOTTOM, value);
    }

    public String getMarginLeft()
    {
        return this.readValue(CssPropertyKeys.MARGIN_LEFT);
    }

    public void setMarginLeft(String value)
    {
        this.writeValue(CssPropertyKeys.MARGIN_LEFT, value);
    }

    public String getMarginRight()
    {
        return this.readValue(CssPropertyKeys.MARGIN_RIGHT);
    }

    public void setMarginRight(String value)
    {
        this.writeValue(CssPropertyKeys.MARGIN_RIGHT, value);
    }

    public String getOverflowX()
    {
        return this.readValue(CssPropertyKeys.OVERFLOW_X);
    }

    public void setOverflowX(String value)
    {
        this.writeValue(CssPropertyKeys.OVERFLOW_X, value);
    }

    public String getOverflowY()
    {
        return this.readValue(CssPropertyKeys.OVERFLOW_Y);
    }

    public void setOverflowY(String value)
    {
        this.writeValue(CssPropertyKeys.OVERFLOW_Y, value);
    }

    public String getOverflow()
    {
        return this.readValue(CssPropertyKeys.OVERFLOW);
    }

    public void setOverflow(String value)
    {
        this.writeValue(CssPropertyKeys.OVERFLOW, value);
    }

    public String getPadding()
    {
        return this.readValue(CssPropertyKeys.PADDING);
    }

    public void setPadding(String value)
    {
        this.writeValue(CssPropertyKeys.PADDING, value);
    }

    public String getPaddingBottom()
    {
        return this.readValue(CssPropertyKeys.PADDING_BOTTOM);
    }

    public void setPaddingBottom(String value)
    {
        this.writeValue(CssPropertyKeys.PADDING_BOTTOM, value);
    }

    public String getPaddingLeft()
    {
        return this.readValue(CssPropertyKeys.PADDING_LEFT);
    }

    public void setPaddingLeft(String value)
    {
        this.writeValue(CssPropertyKeys.PADDING_LEFT, value);
    }

    public String getPaddingRight()
    {
        return this.readValue(CssPropertyKeys.PADDING_RIGHT);
    }

    public void setPaddingRight(String value)
    {
        this.writeValue(CssPropertyKeys.PADDING_RIGHT, value);
    }

    public String getPaddingTop()
    {
        return this.readValue(CssPropertyKeys.PADDING_TOP);
    }

    public void setPaddingTop(String value)
    {
        this.writeValue(CssPropertyKeys.PADDING_TOP, value);
    }

    public String getPosition()
    {
        return this.readValue(CssPropertyKeys.POSITION);
    }

    public void setPosition(String value)
    {
        this.writeValue(CssPropertyKeys.POSITION, value);
    }

    public String getTop()
    {
        return this.readValue(CssPropertyKeys.TOP);
    }

    public void setTop(String value)
    {
        this.writeValue(CssPropertyKeys.TOP, value);
    }

    /**
     * Each transform accessor writes its own key, so setting transform leaves -webkit-transform
     * and the other prefixed forms untouched; a caller that wants all of them must set each one.
     */
    public String getOTransform()
    {
        return this.readValue(CssPropertyKeys.O_TRANSFORM);
    }

    public void setOTransform(String value)
    {
        this.writeValue(CssPropertyKeys.O_TRANSFORM, value);
    }

    public String getWebkitTransform()
    {
        return this.readValue(CssPropertyKeys.WEBKIT_TRANSFORM);
    }

    public void setWebkitTransform(String value)
    {
        this.writeValue(CssPropertyKeys.WEBKIT_TRANSFORM, value);
    }

    public String getTransform()
    {
        return this.readValue(CssPropertyKeys.TRANSFORM);
    }

    public void setTransform(String value)
    {
        this.writeValue(CssPropertyKeys.TRANSFORM, value);
    }

    public String getMsTransform()
    {
        return this.readValue(CssPropertyKeys.MS_TRANSFORM);
    }

    public void setMsTransform(String value)
    {
        this.writeValue(CssPropertyKeys.MS_TRANSFORM, value);
    }

    public String getMozTransform()
    {
        return this.readValue(CssPropertyKeys.MOZ_TRANSFORM);
    }

    public void setMozTransform(String value)
    {
        this.writeValue(CssPropertyKeys.MOZ_TRANSFORM, value);
    }

    public String getWidth()
    {
        return this.readValue(CssPropertyKeys.WIDTH);
    }

    public void setWidth(String value)
    {
        this.writeValue(CssPropertyKeys.WIDTH, value);
    }

    public String getZIndex()
    {
        return this.readValue(CssPropertyKeys.Z_INDEX);
    }

    public void setZIndex(String value)
    {
        this.writeValue(CssPropertyKeys.Z_INDEX, value);
    }

    public String getWhiteSpace()
    {
        return this.readValue(CssPropertyKeys.WHITE_SPACE);
    }

    public void setWhiteSpace(String value)
    {
        this.writeValue(CssPropertyKeys.WHITE_SPACE, value);
    }

    public String getTextOverflow()
    {
        return this.readValue(CssPropertyKeys.TEXT_OVERFLOW);
    }

    public void setTextOverflow(String value)
    {
        this.writeValue(CssPropertyKeys.TEXT_OVERFLOW, value);
    }

    public String getVerticalAlign()
    {
        return this.readValue(CssPropertyKeys.VERTICAL_ALIGN);
    }

    public void setVerticalAlign(String value)
    {
        this.writeValue(CssPropertyKeys.VERTICAL_ALIGN, value);
    }

    public String getTextAlign()
    {
        return this.readValue(CssPropertyKeys.TEXT_ALIGN);
    }

    public void setTextAlign(String value)
    {
        this.writeValue(CssPropertyKeys.TEXT_ALIGN, value);
    }

    public String getTextDecoration()
    {
        return this.readValue(CssPropertyKeys.TEXT_DECORATION);
    }

    public void setTextDecoration(String value)
    {
        this.writeValue(CssPropertyKeys.TEXT_DECORATION, value);
    }

    public String getVisibility()
    {
        return this.readValue(CssPropertyKeys.VISIBILITY);
    }

    public void setVisibility(String value)
    {
        this.writeValue(CssPropertyKeys.VISIBILITY, value);
    }

    /**
     * Returns null when the key has never been written, because PropertyTable.get checks for the
     * key first.
     */
    private String readValue(int key)
    {
        return this.values.get(key);
    }

    /**
     * Every write marks the table dirty, so the next hashCode call recomputes the hash.
     */
    private void writeValue(int key, String value)
    {
        this.values.put(key, value);
    }

    /**
     * Casts with TypeConverter.as and hands the result to isEqualTo, which returns false when the
     * cast yields null.
     */
    public boolean equals(Object obj)
    {
        CssStyle that = TypeConverter.as(obj, CssStyle.class);
        return isEqualTo(that);
    }

    /**
     * Uses the table's cached hash, so equal styles hash alike and repeated calls on an unchanged
     * style do not walk the entries.
     */
    public int hashCode()
    {
        return this.values.hashCode();
    }

    public boolean isEqualTo(CssStyle obj)
    {
        // The checks run cheapest first: null, then identity, then the cached hashes. Entries are
        // compared one by one only when the hashes match.
        if (TypeUtil.referenceEquals(null, obj))
        {
            return false;
        }
        if (TypeUtil.referenceEquals(this, obj))
        {
            return true;
        }
        if (this.values.hashCode() != obj.values.hashCode())
        {
            return false;
        }
        return this.values.equals(obj.values);
    }

    /**
     * Inline form: one name:value; pair per entry, with no spaces and no selector. For example,
     * color set to red and font-size set to 12px give color:red;font-size:12px; with the pairs in
     * the table's iteration order. An empty style gives the empty string.
     */
    public String toCss()
    {
        if (this.values.size() == 0)
        {
            return StringHelper.EMPTY;
        }
        StringBuilder result = new StringBuilder();
        for (DictionaryEntry de : (Iterable<DictionaryEntry>) this.values)
        {
            // The key comes back from the table boxed as an Integer and is mapped to its
            // hyphenated name.
            result.appendFormat("{0}:{1};", CssPropertyMap.getName((Integer) de.getKey()), de.getValue());
        }
        return result.toString();
    }

    /**
     * Rule form: the first line holds the selector and an opening brace, then comes one
     * tab-indented name: value; line per entry, then a closing brace line. For example, selector
     * .s01 with color red gives .s01 {, then a tab and color: red;, then }. An empty style returns
     * the empty string, so no empty braces are ever written.
     */
    public String toCss(String selector)
    {
        if (this.values.size() == 0)
        {
            return StringHelper.EMPTY;
        }
        StringBuilder result = new StringBuilder();
        result.appendLine(StringHelper.concat(selector, " {"));
        for (DictionaryEntry de : (Iterable<DictionaryEntry>) this.values)
        {
            result.appendFormat("\t{0}: {1};{2}", CssPropertyMap.getName((Integer) de.getKey()), de.getValue(), ConsoleMarker.NEWLINE);
        }
        result.appendLine("}");
        return result.toString();
    }

    /**
     * Wraps a Hashtable from key to value string and adds a cached hash, so CssStyle.equals and
     * hashCode need not walk the entries on every call.
     */
    private static class PropertyTable implements IEnumerable
    {
        private Hashtable entries = new Hashtable();
        /**
         * Valid only while dirty is false. The starting pair of 0 and dirty false is already right
         * for an empty table, since the XOR over no entries is 0.
         */
        private int cachedHash;
        /**
         * Set by every put and cleared by hashCode once it has recomputed the hash.
         */
        private boolean dirty = false;

        public PropertyTable()
        {
        }

        /**
         * Replaces the value when the key exists and adds it otherwise, so each key appears at
         * most once. The table is marked dirty either way, even when the new value equals the old
         * one.
         */
        public void put(int key, String value)
        {
            if (this.entries.containsKey(key))
            {
                this.entries.set_Item(key, value);
            }
            else
            {
                this.entries.addItem(key, value);
            }
            this.dirty = true;
        }

        /**
         * Returns null for a key that was never put.
         */
        public String get(int key)
        {
            if (this.entries.containsKey(key))
            {
                return (String) this.entries.get_Item(key);
            }
            return null;
        }

        public int size()
        {
            return this.entries.size();
        }

        /**
         * Both iterator and getEnumerator return the underlying Hashtable's enumerator, which the
         * for-each loops in CssStyle walk as DictionaryEntry items.
         */
        public IDictionaryEnumerator iterator()
        {
            return this.entries.iterator();
        }


        /**
         * Compares hashes first. It then requires each entry of this table to be present in other,
         * with a value that String.equals accepts.
         */
        public boolean equals(Object obj)
        {
            PropertyTable other = TypeConverter.as(obj, PropertyTable.class);

            if (TypeUtil.referenceEquals(null, other))
            {
                return false;
            }
            if (hashCode() != other.hashCode())
            {
                return false;
            }
            for (DictionaryEntry current : (Iterable<DictionaryEntry>) this.entries)
            {
                if (!other.entries.contains(current.getKey()) || !current.getValue().equals(other.entries.get_Item(current.getKey())))
                {
                    return false;
                }
            }
            return true;
        }

        // The hash is recomputed only after the table has been modified.
        public int hashCode()
        {
            // For each entry, the key hash and the value hash are XORed into the result. XOR does
            // not depend on order, so tables with the same entries get the same hash whatever
            // their iteration order. An Integer key hashes to its own value, so an entry with key
            // 10 contributes 10 XOR the hash of its value string.
            if (this.dirty)
            {
                int hash = 0;
                for (DictionaryEntry current : (Iterable<DictionaryEntry>) this.entries)
                {
                    hash ^= current.getKey().hashCode() ^ current.getValue().hashCode();
                }
                this.cachedHash = hash;
                this.dirty = false;
            }
            return this.cachedHash;
        }

        /**
         * Satisfies IEnumerable by returning the same enumerator as iterator.
         */
        public IEnumerator getEnumerator()
        {
            return iterator();
        }
    }
}
