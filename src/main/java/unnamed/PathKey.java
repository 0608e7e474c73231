/*
 * Identifies a member within a class type and compares keys by both parts. It prints as a
 * slash-separated path, so class a.b.C with member m prints as a/b/C/m.
 */
package unnamed;

public final class PathKey {
    public final MemberKey memberKey;
    public final QualifiedType classType;

    static {
        // The result is unused; the call only runs for its side effects.
        QualifiedType.create(NameTable.ROOT);
    }

    public PathKey(QualifiedType classType, MemberKey memberKey) {
        this.classType = classType;
        this.memberKey = memberKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PathKey)) {
            return false;
        }
        return Equality.areEqual(this.classType, ((PathKey) o).classType) && this.memberKey.equals(((PathKey) o).memberKey);
    }

    @Override
    public final int hashCode() {
        // hash = (classHash * 961 + memberHash) * 31, so both parts affect the result.
        return (this.classType.hashCode() * 961 + this.memberKey.hashCode()) * 0x1F;
    }

    @Override
    public final String toString() {
        return (this.classType.asString().replace('.', '/')) + '/' + this.memberKey;
    }
}
