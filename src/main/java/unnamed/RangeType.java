/*
 * A type bounded by two SimpleType endpoints, lhs and rhs, printed as (lhs..rhs). Most operations
 * build a new range through TypeFactory.create by applying the same change to both endpoints,
 * while getDelegate exposes lhs alone. Rendering chooses a plain or an annotated form from the
 * renderer's options.
 */
package unnamed;

import java.util.Objects;

public final class RangeType extends DelegatingType implements RangeSpec {
    public RangeType(SimpleType lhs, SimpleType rhs) {
        super(lhs, rhs);
    }

    @Override
    public String toString() {
        return "(" + this.lhs + ".." + this.rhs + ')';
    }

    @Override
    public String renderParameters(DescriptorRenderer renderer, DescriptorRenderer options) {
        // Simple mode yields (A..B) from the rendered endpoints; otherwise the rendered endpoints
        // and this type's annotations go to renderAnnotatedRange.
        if (options.options.shouldRenderSimply()) {
            return "(" + renderer.renderType(this.lhs) + ".." + renderer.renderType(this.rhs) + ')';
        } else {
            return renderer.renderAnnotatedRange(
                renderer.renderType(this.lhs),
                renderer.renderType(this.rhs),

                    RendererUtils.annotationsOf(this)
            );
        }
    }

    @Override
    public AbstractType mapEndpoints(TypeConstructor transform) {
        Objects.requireNonNull(transform);
        // Substitutes transform into each endpoint separately, then joins the two results with
        // TypeFactory.create.
        return TypeFactory.create(this.lhs.substitute(transform), this.rhs.substitute(transform));
    }

    @Override
    public WrappedType copyWithBounds(TypeSubstitution newBounds) {
        Objects.requireNonNull(newBounds);
        // Returns a new range over the same endpoints; newBounds is only null-checked.
        return new RangeType(Objects.requireNonNull(this.lhs), Objects.requireNonNull(this.rhs));
    }

    @Override
    public final AbstractType copyWithBoundsAlt(TypeSubstitution newBounds) {
        Objects.requireNonNull(newBounds);
        return new RangeType(Objects.requireNonNull(this.lhs), Objects.requireNonNull(this.rhs));
    }

    @Override
    public AbstractType resolve(WrappedType newBounds) {
        Objects.requireNonNull(newBounds);
        AbstractType self = newBounds.getUnwrapped();
        AbstractType resolved;
        // A DelegatingType is kept as it is, and a SimpleType S becomes the pair of S and nullable
        // S; anything else is reported and returns null without reaching combine.
        if (self instanceof DelegatingType) {
            resolved = self;
        } else {
            if (!(self instanceof SimpleType)) {
                IllegalStateReporter.report();
                return null;
            }
            SimpleType simple = (SimpleType) self;
            resolved = TypeFactory.create(simple, simple.withNullability(true));
        }
        return CoroutineUtils.combine(resolved, self);
    }

    @Override
    public boolean isSingleton() {
        WrappedType left = this.lhs;
        // True only when lhs's constructor declares a ClassifierRef and TypeUtils finds the
        // constructors of both endpoints equal.
        if (left.getConstructor().getDeclarationDescriptor() instanceof ClassifierRef) {
            return TypeUtils.equalTypes(left.getConstructor(), this.rhs.getConstructor());
        }
        return false;
    }

    @Override
    public SimpleType getDelegate() {
        return this.lhs;
    }

    @Override
    public final AbstractType reduceEndpoints(boolean newNullability) {
        // Gives both endpoints the same nullability, then rebuilds the pair with
        // TypeFactory.create.
        return TypeFactory.create(this.lhs.withNullability(newNullability), this.rhs.withNullability(newNullability));
    }
}
