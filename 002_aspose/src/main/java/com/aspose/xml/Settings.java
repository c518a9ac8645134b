/*
 * Contract for mutable language, country, output file and device PageSetup, each exposed as a
 * getter and setter pair.
 */
package com.aspose.xml;

import com.aspose.css.PageSetup;

public interface Settings {

    String getLanguage();
    void setLanguage(String value);

    String getCountry();
    void setCountry(String value);

    String getOutputFile();
    void setOutputFile(String value);

    PageSetup getDeviceSettings();
    void setDeviceSettings(PageSetup value);
}
