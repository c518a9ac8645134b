package com.aspose.slides.records;

/**
 * A record that the persist directory can refer to: it carries the persist object id under
 * which the directory keeps its stream offset.
 */
public interface IdentifiedRecord
{
    long getPersistId();

    void setPersistId(long value);
}
