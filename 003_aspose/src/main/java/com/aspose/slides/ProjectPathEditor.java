package com.aspose.slides;

/**
 * Adds entries to the project file text of an exported XAML application: each method takes the
 * project XML and the path of the new item and returns the changed project XML.
 */
interface ProjectPathEditor {
    /**
     * Adds the item as a designer page.
     */
    String buildDesignerPageXml(String projectXml, String nodeValue);

    /**
     * Adds the item as an Android resource.
     */
    String buildAndroidResourceXml(String projectXml, String nodeValue);

    /**
     * Adds the item as a resource.
     */
    String buildResourceXml(String projectXml, String nodeValue);
}
