package com.aspose.slides.runtime.system;

/**
 * Describes one enum class for the enum registry: the enum class, the class of its underlying
 * values, and its constants, added by name and value with addConstant. A value that no constant
 * has is named by its decimal digits.
 */
public class EnumDescriptor extends EnumHelper.PlainDescriptor {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public EnumDescriptor(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
    }
}
