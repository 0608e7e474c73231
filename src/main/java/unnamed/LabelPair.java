/*
 * Keeps a label and two NamedValues built from it: one named by the label itself and one by the
 * label plus " maximum", for example Speed and Speed maximum.
 */
package unnamed;

public final class LabelPair implements Labeled {
    public final NamedValue primary;
    public final NamedValue maximum;
    public final String label;

    public LabelPair(String label) {
        this.label = label;
        this.primary = new NamedValue(label);
        label = label.concat(" maximum");
        this.maximum = new NamedValue(label);
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
