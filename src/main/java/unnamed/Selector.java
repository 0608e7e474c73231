/*
 * Abstract element matcher with separate tests for an element itself and for its descendants, plus
 * a children list and an unwrap step.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Selector {
    public ArrayList children;

    public abstract boolean matchesSelf(Element element);

    public abstract boolean matchesDescendants(Element element);

    public abstract Selector unwrap();
}
