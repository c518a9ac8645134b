package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.Date;

/**
 * The document properties of a presentation: the core ones (title, author, dates ...), the
 * application ones (company, manager, template ...) and the custom ones, a list of named values
 * kept in the order they were first set. The readers fill them from the summary property sets or
 * the package parts, the writers write them back.
 *
 * A custom value is kept as a Boolean, Integer, Float, Double, String or DateTime.
 */
public class DocumentProperties implements IDocumentProperties
{
    private String title = "";
    private String subject = "";
    private String author = "";
    private String keywords = "";
    private String comments = "";
    private String category = "";
    private String lastSavedBy = "";
    private String manager = "";
    private String company = "";
    private String nameOfApplication = "";
    private String applicationTemplate = "";
    private String presentationFormat = "";
    private String hyperlinkBase = "";
    private String appVersion = "";
    private int revisionNumber;
    private boolean sharedDoc;
    private final DateTime createdTime = new DateTime();
    private final DateTime lastSavedTime = new DateTime();
    private final DateTime lastPrinted = new DateTime();
    private Duration editingDuration = new Duration();

    private final List<String> customNames = new List<String>();
    private final java.util.HashMap<String, Object> customValues = new java.util.HashMap<String, Object>();

    DocumentProperties()
    {
    }

    public String getTitle() { return title; }

    public void setTitle(String value) { title = value; }

    public String getSubject() { return subject; }

    public void setSubject(String value) { subject = value; }

    public String getAuthor() { return author; }

    public void setAuthor(String value) { author = value; }

    public String getKeywords() { return keywords; }

    public void setKeywords(String value) { keywords = value; }

    public String getComments() { return comments; }

    public void setComments(String value) { comments = value; }

    public String getCategory() { return category; }

    public void setCategory(String value) { category = value; }

    public String getLastSavedBy() { return lastSavedBy; }

    public void setLastSavedBy(String value) { lastSavedBy = value; }

    public String getManager() { return manager; }

    public void setManager(String value) { manager = value; }

    public String getCompany() { return company; }

    public void setCompany(String value) { company = value; }

    public String getNameOfApplication() { return nameOfApplication; }

    public void setNameOfApplication(String value) { nameOfApplication = value; }

    public String getApplicationTemplate() { return applicationTemplate; }

    public void setApplicationTemplate(String value) { applicationTemplate = value; }

    public String getPresentationFormat() { return presentationFormat; }

    public void setPresentationFormat(String value) { presentationFormat = value; }

    public String getHyperlinkBase() { return hyperlinkBase; }

    public void setHyperlinkBase(String value) { hyperlinkBase = value; }

    /**
     * Whether the document is shared between several producers; kept for writing it back.
     */
    public void setSharedDoc(boolean value) { sharedDoc = value; }

    final boolean getSharedDoc() { return sharedDoc; }

    public int getRevisionNumber() { return revisionNumber; }

    public void setRevisionNumber(int value) { revisionNumber = value; }

    /**
     * The version of the application that wrote the document, such as "16.0000".
     */
    final String getAppVersion() { return appVersion; }

    final void setApplicationVersion(String value) { appVersion = value; }

    private boolean overlayCompatible = true;

    /**
     * Whether chart parts are read the way office applications read them, where an absent boolean
     * element means false (an absent delete leaves an axis shown, absent show flags hide label
     * parts, an absent overlay takes the version default); true unless set otherwise.
     */
    final boolean isOverlayCompatible() { return overlayCompatible; }

    /**
     * When the document was created.
     */
    final DateTime getCreatedTimeValue() { return createdTime; }

    final void setCreatedTimeInternal(Date value) { DateTime.fromDate(value).copyTo(createdTime); }

    /**
     * When the document was last saved.
     */
    final DateTime getLastSavedTimeValue() { return lastSavedTime; }

    final void setLastSavedTimeValue(Date value) { DateTime.fromDate(value).copyTo(lastSavedTime); }

    /**
     * When the document was last printed.
     */
    final DateTime getLastPrintedValue() { return lastPrinted; }

    final void setLastPrintedDate(Date value) { DateTime.fromDate(value).copyTo(lastPrinted); }

    /**
     * The total time the document was edited.
     */
    final Duration getEditingDuration() { return editingDuration; }

    final void setEditingDuration(Duration value) { editingDuration = value.copy(); }

    /**
     * The number of custom properties.
     */
    public int getCountOfCustomProperties()
    {
        return customNames.size();
    }

    /**
     * Same as getCountOfCustomProperties.
     */
    public int getCount()
    {
        return getCountOfCustomProperties();
    }

    /**
     * The name of the custom property at the given index, from 0.
     */
    public String getCustomPropertyName(int index)
    {
        if (index < 0 || index >= customNames.size())
            throw new ArgumentOutOfRangeException("index");
        return customNames.get_Item(index);
    }

    /**
     * Same as getCustomPropertyName.
     */
    public String getPropertyName(int index)
    {
        return getCustomPropertyName(index);
    }

    /**
     * The value of the named custom property, or null when there is none.
     */
    final Object getCustomPropertyObject(String name)
    {
        return customValues.get(name);
    }

    /**
     * Sets a custom property; a new name goes to the end of the list, a known one keeps its place.
     */
    final void setCustomPropertyObject(String name, Object value)
    {
        if (name == null)
            throw new ArgumentNullException("name");
        if (value == null)
            throw new ArgumentNullException("value");
        if (!customValues.containsKey(name))
            customNames.addItem(name);
        customValues.put(name, value);
    }

    /**
     * Adds a custom property read from a document: a Boolean, Integer, Float, Double, String or
     * DateTime value under the given name.
     */
    final void loadCustomProperty(String name, Object value)
    {
        setCustomPropertyObject(name, value);
    }

    public void setCustomPropertyValue(String name, String value) { setCustomPropertyObject(name, value); }

    public void setCustomPropertyValue(String name, boolean value) { setCustomPropertyObject(name, Boolean.valueOf(value)); }

    public void setCustomPropertyValue(String name, int value) { setCustomPropertyObject(name, Integer.valueOf(value)); }

    public void setCustomPropertyValue(String name, float value) { setCustomPropertyObject(name, Float.valueOf(value)); }

    public void setCustomPropertyValue(String name, double value) { setCustomPropertyObject(name, Double.valueOf(value)); }

    public void setCustomPropertyValue(String name, Date value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        setCustomPropertyObject(name, DateTime.fromDate(value));
    }
}
