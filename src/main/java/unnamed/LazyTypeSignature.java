/*
 * Describes a typed element whose type is computed on first use. The constructor keeps the source
 * element and derives both the default-type source and the type parameter from an optional
 * implicit method. It stores an IndexedLambda in a LazyValue tied to the container's storage
 * manager. getType reads that value through the one delegated property registered in the static
 * block, and getValue always returns the shared empty map.
 */
package unnamed;

import java.util.Map;

public class LazyTypeSignature implements TypedElement, ElementMarker {

    public final ElementSource defaultType;

    public final ParameterNode typeParameter;

    public final LazyValue lazyType;

    public final ElementKey sourceElement;

    public static final PropertyInfo[] delegatedProperties;

    public LazyTypeSignature(ResolveContext container, MethodNode implicitMethod, ElementKey sourceElement) {
        ParameterNode obj;
        ContextComponents components = (ContextComponents) container.components;
        this.sourceElement = sourceElement;
        // Without an implicit method, the default type is ElementSource.NONE and the type
        // parameter is null.
        if(implicitMethod != null) {
            this.defaultType = ElementSources.sourceOf(implicitMethod);
        } else {
            this.defaultType = ElementSource.NONE;
        }
        StorageProvider storageManager = components.storageManager;
        this.lazyType = new LazyValue(storageManager, new IndexedLambda(container,12,this));
        if(implicitMethod != null) {
            // Only the first parameter is kept, and an empty parameter list also gives null.
            obj = (ParameterNode) ListUtils.firstOrNull(implicitMethod.getParameters());
        } else {
            obj = null;
        }

        this.typeParameter = obj;
    }

    @Override
    public final TypeRef getType() {
        // The computed value must be a SimpleTypeRef, or this cast fails.
        return (SimpleTypeRef) LazyValues.getValue(this.lazyType, delegatedProperties[0]);
    }

    @Override
    public Map getValue() {
        return EmptyMapHolder.INSTANCE;
    }

    @Override
    public final ElementSource getDefaultType() {
        return this.defaultType;
    }

    @Override
    public final ElementKey getSourceElement() {
        return this.sourceElement;
    }

    static {
        ReflectionProvider provider = ReflectionHolder.provider;
        ClassRef owner = provider.classOf(LazyTypeSignature.class);
        // Index 0 of this array is the property that getType reads.
        delegatedProperties = new PropertyInfo[]{provider.property(new PropertyRef(owner, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};
    }
}
