/*
 * Abstract type whose queries for arguments, constructor, type parameters, nullability and member
 * scope all forward to the SimpleType that a subclass returns from getDelegate. The fields lhs and
 * rhs keep the two types it was built from.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingType extends AbstractType implements TypeWrapper {
    public final SimpleType lhs;
    public final SimpleType rhs;

    public DelegatingType(SimpleType lhs, SimpleType rhs) {
        this.lhs = lhs;
        this.rhs = rhs;
    }

    public abstract SimpleType getDelegate();

    @Override
    public MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public final TypeConstructor getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public final TypeParameters getTypeParameters() {
        return getDelegate().getTypeParameters();
    }

    @Override
    public final boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    public abstract String renderParameters(DescriptorRenderer renderer, DescriptorRenderer otherRenderer);

    @Override
    public String toString() {
        // The text comes from DescriptorRenderer.DEBUG_TEXT, not from either renderer given to
        // renderParameters.
        return DescriptorRenderer.DEBUG_TEXT.renderType(this);
    }
}
