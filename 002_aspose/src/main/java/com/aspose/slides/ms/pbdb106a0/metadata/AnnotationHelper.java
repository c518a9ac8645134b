/*
 * Gathers the annotations on reflected constructors, methods, parameters and other members into
 * arrays typed to a requested annotation type. Each collector builds an optional filter from that
 * type, adds the member's declared annotations through addAnnotations, which skips duplicates, and
 * converts the list into an array whose component type is the requested type. For constructors and
 * methods, the inherited flag also walks parent types and adds only annotations that isInheritable
 * allows. Each has method calls the matching collector and reports whether the result is
 * non-empty.
 */
package com.aspose.slides.ms.pbdb106a0.metadata;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Inheritable;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.TypeConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;

/**
 * Holds only static helpers; the private constructor prevents instances.
 */
class AnnotationHelper {
    private AnnotationHelper() {
    }

    static Object[] getConstructorAnnotations(final ConstructorMember2 ctor, final ParameterType type,
            boolean inherited) {
        // The zero-length array fixes the component type for toArray, so asking for annotation
        // type X yields an X[] and asking for Object yields an Object[].
        Object[] results = (Object[]) Array.newInstance(type.getType(), 0);
        // A constructor that reports a source gets the empty typed array at once, and neither its
        // own nor its base types' annotations are read.
        if (ctor.getSource() != null) {
            return results;
        }
        List list = new List<Object>();
        PredicateTask filter = null;

        if (type != null) {
            // No filter is built when the requested type is Object, so every annotation passes;
            // otherwise an annotation passes only when its annotationType is assignable to the
            // requested type.
            if (!type.isObject(TypeConverter.toParameterType(Object.class))) {
                filter = new PredicateTask() {
                    public boolean accepts(Annotation annotation) {
                        return TypeUtil.isAssignable(annotation.annotationType(), type.getType());
                    }

                    @Override
                    public boolean test(Object o) {
                        return accepts((Annotation) o);
                    }
                };
            }
        }

        // Declared annotations go in first, so an equal annotation found later on a base type is
        // skipped as a duplicate.
        addAnnotations(ctor.getDeclaredAnnotations(), list, filter);
        if (inherited) {
            // Continues from the constructor itself up its base-type chain, keeping only
            // inheritable annotations.
            collectSuperAnnotations(ctor, list, filter);
        }
        return list.toArray(results);
    }

    static Object[] getEmptyAnnotations(EmptyMember member, ParameterType type) {
        // Returns an untyped empty array whatever type is requested, so hasEventAnnotations-style
        // checks on this path are always false.
        return new Object[0];
    }

    static Object[] getUnsupportedAnnotations(ThrowingMember member, ParameterType type) {
        // Always throws; this kind of member does not support annotation lookup.
        throw new UnsupportedOperation();
    }

    static Object[] getParameterAnnotations2(final ParameterDescriptor descriptor, final ParameterType type) {
        Object[] results = (Object[]) Array.newInstance(type.getType(), 0);
        List list = new List<Object>();
        PredicateTask filter = null;

        if (type != null) {
            if (!type.isObject(TypeConverter.toParameterType(Object.class))) {
                filter = new PredicateTask() {
                    public boolean accepts(Annotation annotation) {
                        return TypeUtil.isAssignable(annotation.annotationType(), type.getType());
                    }

                    @Override
                    public boolean test(Object o) {
                        return accepts((Annotation) o);
                    }
                };
            }
        }

        // Prefer the annotations reported by the owning executable when available
        Annotation[] annotations = descriptor.getParameterAnnotations3();
        // The Accessor check runs before the ExecutableBase check, so a member matching both reads
        // from its Accessor executable; getParameterAnnotations returns one row per parameter, and
        // position selects the row, so position 1 takes the second parameter's annotations.
        if (descriptor.getMember() instanceof Accessor) {
            annotations = ((Accessor) descriptor.getMember()).getExecutable().getParameterAnnotations()[descriptor
                    .getPosition()];
        } else if (descriptor.getMember() instanceof ExecutableBase) {
            annotations = ((ExecutableBase) descriptor.getMember()).getExecutable().getParameterAnnotations()[descriptor
                    .getPosition()];
        }
        // If the member is neither kind, the descriptor's own annotations are used, and a null
        // result adds nothing.
        addAnnotations(annotations, list, filter);
        return list.toArray(results);
    }

    static Object[] getFieldAnnotations(final ConstructorMember method, final ParameterType type) {
        Object[] results = (Object[]) Array.newInstance(type.getType(), 0);
        List list = new List<Object>();
        PredicateTask filter = null;

        if (type != null) {
            if (!type.isObject(TypeConverter.toParameterType(Object.class))) {
                filter = new PredicateTask() {
                    public boolean accepts(Annotation annotation) {
                        return TypeUtil.isAssignable(annotation.annotationType(), type.getType());
                    }

                    @Override
                    public boolean test(Object o) {
                        return accepts((Annotation) o);
                    }
                };
            }
        }

        // Only declared annotations are read here, with no inheritance walk.
        addAnnotations(method.getDeclaredAnnotations(), list, filter);
        return list.toArray(results);
    }

    static Object[] getEventAnnotations(PropertyMember member, ParameterType type) {
        // Always empty, so hasEventAnnotations always returns false.
        return new Object[0];
    }

    static Object[] getTypeAnnotations(final FieldMember field, final ParameterType type) {
        Object[] results = (Object[]) Array.newInstance(type.getType(), 0);
        List list = new List<Object>();
        PredicateTask filter = null;

        if (type != null) {
            if (!type.isObject(TypeConverter.toParameterType(Object.class))) {
                filter = new PredicateTask() {
                    public boolean accepts(Annotation annotation) {
                        return TypeUtil.isAssignable(annotation.annotationType(), type.getType());
                    }

                    @Override
                    public boolean test(Object o) {
                        return accepts((Annotation) o);
                    }
                };
            }
        }

        addAnnotations(field.getDeclaredAnnotations(), list, filter);
        return list.toArray(results);
    }

    static Object[] getPropertyAnnotations(final PropertyMember2 property, final ParameterType type) {
        Object[] results = (Object[]) Array.newInstance(type.getType(), 0);
        List list = new List<Object>();
        PredicateTask filter = null;

        if (type != null) {
            if (!type.isObject(TypeConverter.toParameterType(Object.class))) {
                filter = new PredicateTask() {
                    public boolean accepts(Annotation annotation) {
                        return TypeUtil.isAssignable(annotation.annotationType(), type.getType());
                    }

                    @Override
                    public boolean test(Object o) {
                        return accepts((Annotation) o);
                    }
                };
            }
        }

        addAnnotations(property.getDeclaredAnnotations(), list, filter);
        return list.toArray(results);
    }

    static Object[] getMethodAnnotations(MethodMember method, final ParameterType type, boolean inherited) {
        Object[] results = (Object[]) Array.newInstance(type.getType(), 0);
        // Bridge methods that are not synthetic are resolved to their original method
        if (method.isBridge() && !method.isSynthetic()) {
            // The cast replaces the method before any annotations are read, so both declared and
            // inherited lookups use the original method.
            method = TypeConverter.cast(method.getOriginal(), MethodMember.class);
        }
        List list = new List<Object>();
        PredicateTask filter = null;

        if (type != null) {
            if (!type.isObject(TypeConverter.toParameterType(Object.class))) {
                filter = new PredicateTask() {
                    public boolean accepts(Annotation annotation) {
                        return TypeUtil.isAssignable(annotation.annotationType(), type.getType());
                    }

                    @Override
                    public boolean test(Object o) {
                        return accepts((Annotation) o);
                    }
                };
            }
        }

        addAnnotations(method.getDeclaredAnnotations(), list, filter);
        if (inherited) {
            // Builds the parameter signature used to find same-named methods in parent types.
            Type[] types = method.getParameterTypes();
            ParameterType[] parameterTypes = new ParameterType[types.length];
            for (int i = 0; i < types.length; i++) {
                // A Class is converted directly; any other Type is converted from the Type
                // object's own runtime class, not from the type it describes.
                parameterTypes[i] = TypeConverter.toParameterType(
                        types[i] instanceof Class ? (Class<?>) types[i] : types[i].getClass());
            }
            // Starts with the method itself, whose declared annotations are already in the list,
            // so only base-type matches add new entries.
            collectInheritedAnnotations(method, parameterTypes, list, filter);
        }
        return list.toArray(results);
    }

    static boolean hasConstructorAnnotations(ConstructorMember2 ctor, ParameterType type, boolean inherited) {
        // Builds the full array and checks only its length, so it costs the same as the collector.
        return (getConstructorAnnotations(ctor, type, inherited)).length > 0;
    }

    static boolean hasParameterAnnotations(ParameterDescriptor descriptor, ParameterType type) {
        return (getParameterAnnotations2(descriptor, type)).length > 0;
    }

    static boolean hasFieldAnnotations(ConstructorMember method, ParameterType type) {
        return (getFieldAnnotations(method, type)).length > 0;
    }

    static boolean hasEventAnnotations(PropertyMember member, ParameterType type) {
        return (getEventAnnotations(member, type)).length > 0;
    }

    static boolean hasTypeAnnotations(FieldMember field, ParameterType type) {
        return getTypeAnnotations(field, type).length > 0;
    }

    static boolean hasMethodAnnotations(MethodMember method, ParameterType type, boolean inherited) {
        return (getMethodAnnotations(method, type, inherited)).length > 0;
    }

    static boolean hasPropertyAnnotations(PropertyMember2 property, ParameterType type) {
        return (getPropertyAnnotations(property, type)).length > 0;
    }

    static void addAnnotations(Annotation[] annotations, List<Object> list, PredicateTask<Annotation> filter) {
        // A null array is treated as empty, so members without annotations add nothing.
        if (annotations == null) {
            return;
        }
        for (Annotation annotation : annotations) {
            if (filter == null || filter.test(annotation)) {
                // Duplicate detection uses the list's containsItem, so the first occurrence keeps
                // its position in the order of addition.
                if (!list.containsItem(annotation)) {
                    list.addItem(annotation);
                }
            }
        }
    }

    static void addFilteredAnnotations(Annotation[] annotations, List<Object> list, PredicateTask<Annotation> filter,
            boolean inheritableOnly) {
        // No null check is made here; each caller checks for null or empty before calling.
        for (Annotation annotation : annotations) {
            if (filter == null || filter.test(annotation)) {
                if (!list.containsItem(annotation)) {
                    // The duplicate check comes before the inheritable check, and when
                    // inheritableOnly is false every filtered annotation is added.
                    if (!inheritableOnly || isInheritable(annotation)) {
                        list.addItem(annotation);
                    }
                }
            }
        }
    }

    // Walks up the declaring types, collecting inheritable annotations of matching accessors
    private static void collectInheritedAnnotations(Accessor accessor, ParameterType[] argumentTypes,
            List<Object> list, PredicateTask<Annotation> filter) {
        // Re-reads the current accessor's annotations at each level, so each step adds only
        // inheritable ones not already collected.
        Annotation[] annotations = accessor.getDeclaredAnnotations();
        if (annotations != null && annotations.length > 0) {
            addFilteredAnnotations(annotations, list, filter, true);
        }

        ParameterType parent = accessor.getDeclaringType().getParent();
        if (parent != null) {
            // Looks up a member with the same name and argument types in the parent; recursion
            // stops at the first level with no parent or no match.
            Accessor inherited = parent.findAccessor(accessor.getName(), argumentTypes);
            if (inherited != null) {
                collectInheritedAnnotations(inherited, argumentTypes, list, filter);
            }
        }
    }

    private static void collectSuperAnnotations(ParameterType type, List<Object> list, PredicateTask<Annotation> filter) {
        // Applies the same inheritable-only rule to each type on the base chain, starting with the
        // one passed in.
        Annotation[] annotations = type.getDeclaredAnnotations();
        if (annotations != null && annotations.length > 0) {
            addFilteredAnnotations(annotations, list, filter, true);
        }

        ParameterType parent = type.getBaseType();
        if (parent != null) {
            // Recursion ends when getBaseType returns null.
            collectSuperAnnotations(parent, list, filter);
        }
    }

    // An annotation is inheritable unless its Inheritable meta-annotation says otherwise
    private static boolean isInheritable(Annotation annotation) {
        // Defaults to true, so an annotation type without the Inheritable meta-annotation counts
        // as inheritable.
        boolean inheritable = true;
        for (Annotation anno : annotation.annotationType().getAnnotations()) {
            if (anno.annotationType().equals(Inheritable.class)) {
                // Overwritten for each matching meta-annotation, so if several appear the last one
                // seen decides.
                inheritable = ((Inheritable)anno).value();
            }
        }
        return inheritable;
    }
}
