/*
 * Document metadata. The built-in properties are strings such as author, title, subject, keywords,
 * category, company and manager, plus the revision number and the application and format names.
 * Custom properties are written by name through typed overloads of setCustomPropertyValue. They
 * are read back by position with getCountOfCustomProperties and getCustomPropertyName, just as
 * getCount and getPropertyName list properties in general.
 */
package com.aspose.slides;

import java.util.Date;

/**
 * Document properties object; holds the members its callers use.
 */
public interface IDocumentProperties {
    String getApplicationTemplate();

    String getAuthor();

    String getCategory();

    String getComments();

    String getCompany();

    int getCount();

    int getCountOfCustomProperties();

    String getCustomPropertyName(int index);

    String getHyperlinkBase();

    String getKeywords();

    String getLastSavedBy();

    String getManager();

    String getNameOfApplication();

    String getPresentationFormat();

    void setPresentationFormat(String value);

    void setSharedDoc(boolean value);

    int getRevisionNumber();

    void setRevisionNumber(int value);

    String getPropertyName(int index);

    String getSubject();

    String getTitle();

    void setAuthor(String value);

    void setComments(String value);

    /**
     * Java picks the overload from the static type of the second argument: an int literal 5
     * selects the int version, 5.0 the double version, 5.0f the float version and true the boolean
     * version.
     */
    void setCustomPropertyValue(String value, Date date);

    void setCustomPropertyValue(String value, String value2);

    void setCustomPropertyValue(String value, boolean value2);

    void setCustomPropertyValue(String value, double value2);

    void setCustomPropertyValue(String value, float value2);

    void setCustomPropertyValue(String value, int value2);

    void setKeywords(String value);

    void setLastSavedBy(String value);

    void setNameOfApplication(String value);

    void setSubject(String value);

    void setTitle(String value);
}
