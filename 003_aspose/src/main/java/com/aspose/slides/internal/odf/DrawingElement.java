package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Contains shared internal functions definitions and properties
 */
public abstract class DrawingElement extends ElementReader {

    /**
     * Returns list of named properties
     *
     * @return List of named properties
     */
    public abstract List<NamedElement> getProperties();

    /**
     * Finds the value of the property with the given name
     *
     * @param name - property name
     * @return property value, or null if no property matches
     */
    public final ElementReader findValue(String name) {
        // Walks the properties in list order and returns the value of the first name match, so a
        // later duplicate name is never reached.
        Iterator iterator = this.getProperties().iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement property = (NamedElement) iterator.next();
                // Name comparison is exact; a null name matches only a property whose name is also
                // null.
                if (StringExtensions.equals(property.getName(), name)) {
                    return property.getValue();
                }
            }
            // Also reached for an empty property list.
            return null;
        } finally {
            // The finally block disposes the iterator on both the match and the no-match path, but
            // only when it implements IDisposable.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    // 0 keeps the default; 1 and 3 mean true, any other value false
    public static boolean pickBoolean(int office2006nsPptDrawing, boolean defaultValue) {
        // For example, 0 with default true gives true, 3 gives true, and 2 or -1 gives false.
        return office2006nsPptDrawing == 0 ? defaultValue : office2006nsPptDrawing == 1 || office2006nsPptDrawing == 3;
    }

    /**
     * Gets uri
     *
     * @return Uri string
     */
    public abstract String getUri();

    /**
     * Sets uri
     *
     * @param value - uri string;
     */
    public abstract void setUri(String value);

    /**
     * Gets prefix
     *
     * @return prefix string
     */
    public abstract String getPrefix();

    /**
     * Sets prefix
     *
     * @param value - prefix string;
     */
    public abstract void setPrefix(String value);

    /**
     * Gets local name
     *
     * @return localname string
     */
    public abstract String getLocalName();

    /**
     * Gets rId
     *
     * @return rId string
     */
    public abstract String getRelId();

    /**
     * Sets rId
     *
     * @param value - rId string;
     */
    public abstract void setRelId(String value);

    /**
     * Gets width
     *
     * @return width integer
     */
    public abstract int getWidth();

    /**
     * Sets width
     *
     * @param value - width integer;
     */
    public abstract void setWidth(int value);

    /**
     * Gets height
     *
     * @return height integer
     */
    public abstract int getHeight();

    /**
     * Sets height
     *
     * @param value - height integer;
     */
    public abstract void setHeight(int value);

    /**
     * Gets offset
     *
     * @return offset integer
     */
    public abstract int getOffset();

    /**
     * Sets offset
     *
     * @param value - offset integer;
     */
    public abstract void setOffset(int value);

    /**
     * Gets alttext
     *
     * @return alttext string
     */
    public abstract String getAltText();

    /**
     * Sets alttext
     *
     * @param value alttext string
     */
    public abstract void setAltText(String value);

    /**
     * Gets timeout
     *
     * @return timeout integer
     */
    public int getTimeout() {
        // Base default: subclasses without a timeout report 0, and the setter below ignores the
        // value.
        return 0;
    }

    /**
     * Sets timeout
     *
     * @param value - timeout integer;
     */
    public void setTimeout(int value) {

    }

    /**
     * Gets duration
     *
     * @return duration integer
     */
    public int getDuration() {
        // Base default of 0; setDuration stores nothing unless a subclass overrides it.
        return 0;
    }

    /**
     * Sets duration
     *
     * @param value - duration integer;
     */
    public void setDuration(int value) {

    }

    /**
     * Gets target
     *
     * @return target string
     */
    public String getTarget() {
        // Null means no target; setTarget is a no-op here.
        return null;
    }

    /**
     * Sets target
     *
     * @param value - string
     */
    public void setTarget(String value) {

    }

    /**
     * Gets source
     *
     * @return string
     */
    public String getSource() {
        // Null means no source; setSource is a no-op here.
        return null;
    }

    /**
     * Sets source
     *
     * @param value - string
     */
    public void setSource(String value) {

    }

    /**
     * Gets ratio
     *
     * @return float ratio
     */
    public float getRatio() {
        // NaN marks "no ratio", so callers must test with Float.isNaN instead of ==, since NaN
        // never equals itself.
        return Float.NaN;
    }

    /**
     * Sets ratio
     *
     * @param value - float ratio
     */
    public void setRatio(float value) {

    }

    /**
     * Sets index
     *
     * @param value - index integer
     */
    public void setIndex(int value) {
    }

    /**
     * Sets count
     *
     * @param value - count integer
     */
    public void setCount(int value) {
    }

    /**
     * Gets color
     *
     * @return color string
     */
    public String getColor() {
        // Null when a subclass keeps no color; setColor below discards its argument.
        return null;
    }

    /**
     * Sets color
     *
     * @param value - color string
     */
    public void setColor(String value) {
    }

    /**
     * Gets style
     *
     * @return style string
     */
    public String getStyle() {
        // Null when a subclass keeps no style; setStyle is a no-op here.
        return null;
    }

    /**
     * Sets style
     *
     * @param value - style string
     */
    public void setStyle(String value) {
    }

    /**
     * Gets class name
     *
     * @return class name string
     */
    public String getClassName() {
        // Null when a subclass keeps no class name; setClassName is a no-op here.
        return null;
    }

    /**
     * Sets class name
     *
     * @param value - class name string;
     */
    public void setClassName(String value) {
    }

    /**
     * Gets constraint
     *
     * @return constraint string
     */
    public String getConstraint() {
        // Null when a subclass keeps no constraint; setConstraint is a no-op here.
        return null;
    }

    /**
     * Sets constraint
     *
     * @param value - constraint string
     */
    public void setConstraint(String value) {
    }

    /**
     * Gets final value
     *
     * @return final value string
     */
    public String getFinalValue() {
        // Null when a subclass keeps no final value; setFinalValue is a no-op here.
        return null;
    }

    /**
     * Sets final value
     *
     * @param value - final value string
     */
    public void setFinalValue(String value) {
    }

    /**
     * Finds property by name
     *
     * @param name - property name
     * @return named property
     */
    public abstract NamedElement findProperty(String name);



}
