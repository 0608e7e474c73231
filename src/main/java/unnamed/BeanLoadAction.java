/*
 * Holds the arguments for one call of ShopUiHelpers.ShopPanel and repeats that call each time it
 * is invoked as a two-argument function with a composer, always returning Unit.
 */
package unnamed;

import com.vellerix.sample.model.bean.MainBean;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Set;

public final class BeanLoadAction implements Function2 {
    public final MainBean bean;
    public final Integer firstValue;
    public final Integer secondValue;
    public final Set selection;
    public final Map entries;
    public final DbBlock firstAction;
    public final DbBlock secondAction;
    public final Direction action;

    public BeanLoadAction(MainBean bean, Integer firstValue, Integer secondValue, Set selection, Map entries, DbBlock firstAction, DbBlock secondAction, Direction action, int i) {
        this.bean = bean;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.selection = selection;
        this.entries = entries;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = RecomposeFlags.updateChangedFlags(1);
        ShopUiHelpers.ShopPanel(this.bean, this.firstValue, this.secondValue, this.selection, this.entries, this.firstAction, this.secondAction, this.action, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
