/*
 * Checks whether the item at the captured index is selected in the given SelectionState, stores
 * that Boolean in the shared FlagHolder, and returns it.
 */
package unnamed;

public final class FlagUpdateLambda extends BaseLambda implements SingleArgFunction {
    public final FlagHolder flag;
    public final int index;

    public FlagUpdateLambda(FlagHolder flag, int index) {
        super(1);
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectionState status = (SelectionState) obj;
        int it = this.index;
        Boolean value = status.isItemSelected(it);
        this.flag.value = value;
        return value;
    }
}
