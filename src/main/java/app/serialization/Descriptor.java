/*
 * Describes a serializable type by its name and kind, and its indexed elements by name,
 * descriptor, annotations and optionality. By default it reports non-nullable, non-inline and no
 * annotations.
 */
package app.serialization;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface Descriptor {
    default boolean isNullable() { return false; }

    String getSerialName();

    vw.l_2 getKind();

    int getElementsCount();

    int getElementIndex(String name);

    String getElementName(int index);

    default boolean isInline() { return false; }

    Descriptor getElementDescriptor(int index);

    List getElementAnnotations(int index);

    boolean isElementOptional(int index);

    default List getAnnotations() { return CollectionsKt.emptyList(); }
}
