package com.aspose.slides.internal.packaging2;

/**
 * Content type of a timing information part ("application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml").
 */
public class TimingInfoContentType extends XmlPart {
    public TimingInfoContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml", (String) null);
    }
}
