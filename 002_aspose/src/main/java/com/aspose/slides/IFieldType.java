package com.aspose.slides;

/**
 * Field type object; holds the members its callers use.
 */
public interface IFieldType {
    String getInternalString();
}
