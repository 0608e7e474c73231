/*
 * Read-only description of a class declaration that combines the classifier, annotation and naming
 * contracts, and dispatches to a Visitor through accept.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptorInfo extends ClassifierBase, Annotated, Named {
    Visibility getVisibility();

    boolean isInline();

    List getContextReceivers();

    ClassDescriptorInfo getOriginal();

    List getTypeParameters();

    List getSealedSubclasses();

    SimpleType getDefaultType();

    Collection getConstructors();

    Object accept(Visitor visitor);

    Visibility getSource();
}
