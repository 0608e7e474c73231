package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Intrinsic sizes are derived by running measure over wrapped children and reading back one
 * dimension of the result.
 */
public interface IntrinsicMeasurePolicy {

    /**
     * Calculates width of the layout including its measurable children.
     *
     * @param measurables List of [Measurable] children to be laid out.
     * @param height Available height for the layout to take.
     */
    default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        // Each child is wrapped with min or max and with width or height. Measuring it then
        // answers that intrinsic query instead of measuring normally.
        ArrayList requests = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            requests.add(new IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicSize.Width, 0));
        }
        // Only the given height goes into these constraints; the width is what measure reports. An
        // empty list still calls measure.
        long constraints = Constraints.of(0, height, 7);
        // Wraps scope together with its own layout direction so that measure receives a
        // MeasureScope.
        MeasureScopeWrapper wrapper = new MeasureScopeWrapper(scope, scope.getLayoutDirection());
        // Only the width of the result is used.
        return measure(wrapper, requests, constraints).getWidth();
    }

    /**
     * Calculates height of the layout including its measurable children.
     *
     * @param measurables List of [Measurable] children to be laid out.
     * @param width Available width for the layout to take.
     */
    default int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        // Same as minIntrinsicWidth with the axes swapped: the given width goes in, and the
        // result's height comes out.
        ArrayList requests = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            requests.add(new IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicSize.Height, 0));
        }
        // The constraints carry the given width. The height is left for measure to compute.
        long constraints = Constraints.of(width, 0, 13);
        MeasureScopeWrapper wrapper = new MeasureScopeWrapper(scope, scope.getLayoutDirection());
        return measure(wrapper, requests, constraints).getHeight();
    }

    /**
     * Calculates width of the layout including its measurable children.
     *
     * @param measurables List of [Measurable] children to be laid out.
     * @param height Available height for the layout to take.
     */
    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        // Same as minIntrinsicWidth, except that children answer their max intrinsic width.
        ArrayList requests = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            requests.add(new IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicSize.Width, 0));
        }
        long constraints = Constraints.of(0, height, 7);
        MeasureScopeWrapper wrapper = new MeasureScopeWrapper(scope, scope.getLayoutDirection());
        return measure(wrapper, requests, constraints).getWidth();
    }

    /**
     * Calculates height of the layout including its measurable children.
     *
     * @param measurables List of [Measurable] children to be laid out.
     * @param width Available width for the layout to take.
     */
    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        // Same as minIntrinsicHeight, except that children answer their max intrinsic height.
        ArrayList requests = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            requests.add(new IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicSize.Height, 0));
        }
        long constraints = Constraints.of(width, 0, 13);
        MeasureScopeWrapper wrapper = new MeasureScopeWrapper(scope, scope.getLayoutDirection());
        // Only the height of the result is used.
        return measure(wrapper, requests, constraints).getHeight();
    }

    /**
     * Defines the size and the position of the layout's children.
     *
     * @param measurables List of [Measurable] children to be laid out.
     * @param constraints Measurement constraints used for measuring children.
     */
    MeasureResult measure(MeasureScope measure, List measurables, long constraints);

}
