package unnamed;

/**
 * Tests whether a FilterTarget satisfies this filter.
 */
public interface ItemFilter {
   boolean matches(FilterTarget target);
}
