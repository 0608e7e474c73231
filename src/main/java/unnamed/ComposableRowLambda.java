/*
 * Draws one row of an order list inside a row scope. Given the item index, it formats the order's
 * packed day as a date, looks up the meal name and emits a clickable rounded box whose background
 * marks the selected row. The box holds two text columns and a divider. The caller's changed bits
 * decide whether the body runs or the composer skips the group, and the click handler is
 * remembered in the composer and rebuilt only when onItemClick or the index changes.
 */
package unnamed;

import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.MealBean;
import com.vellerix.sample.model.bean.OrderBean;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public final class ComposableRowLambda implements ComposableLambda {
    public final List orders;
    public final MainBean mainBean;
    /**
     * Compared with the row index on every invocation to choose the selected or the normal
     * background.
     */
    public final int selectedIndex;
    /**
     * Handed to ItemClickHandler together with the row index, so a click reports which row was
     * tapped.
     */
    public final Action1 onItemClick;

    public ComposableRowLambda(List orders, MainBean mainBean, int selectedIndex, Action1 onItemClick) {
        this.orders = orders;
        this.mainBean = mainBean;
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        RowScope rowScope = (RowScope) scopeObj;
        int itemIndex = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changedBits = ((Number) changedObj).intValue();

        int bits;
        // If the caller's bits 6 don't already say whether rowScope changed, the composer is
        // asked, and 4 is recorded for changed or 2 for unchanged.
        if ((changedBits & 6) == 0) {
            bits = (composer.changed(rowScope) ? 4 : 2) | changedBits;
        } else
            bits = changedBits;

        // The same step for the index, using 32 for changed and 16 for unchanged.
        if ((changedBits & 48) == 0)
            bits |= composer.changed(itemIndex) ? 32 : 16;

        // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear,
        // because 147 masks 1+2+16+128 and 146 is 2+16+128.
        if (composer.shouldExecute(bits & 1, (bits & 147) != 146)) {
            Object[] args = new Object[3];
            OrderBean order = (OrderBean) this.orders.get(itemIndex);
            composer.startReplaceGroup(-1865801198);
            // The day is packed as year, month and day digits, so 12340506 gives 1234, 5 and 6 and
            // is printed as 1234-05-06.
            args[0] = Integer.valueOf(order.getDay() / 10000);
            args[1] = Integer.valueOf(order.getDay() % 10000 / 100);
            args[2] = Integer.valueOf(order.getDay() % 100);
            String date = String.format("%04d-%02d-%02d", Arrays.copyOf(args, 3));

            // Meal name from the main bean's meal list, falling back to the raw meal id
            String mealName = null;
            MainBean mb = this.mainBean;
            if (mb != null) {
                Iterable meals = mb.getMeals();
                if (meals != null) {
                    MealBean meal = null;
                    // Only the first MealBean with a matching meal id is used, and a matched meal
                    // whose name is null also ends in the numeric fallback.
                    for (Object item : meals) {
                        if (((MealBean) item).getMeal() == order.getMeal()) {
                            meal = (MealBean) item;
                            break;
                        }
                    }
                    if (meal != null) mealName = meal.getName();
                }
            }
            if (mealName == null)
                mealName = String.valueOf(order.getMeal());

            long color = itemIndex == this.selectedIndex ? VariantColors.selectedBackground
                    : VariantColors.normalBackground;

            RoundedCornerShape shape = CornerShapes.rounded(8.0F);

            // The shape is used both to clip and to draw the background, so the coloured area has
            // the same 8-unit rounded corners.
            Modifier background = BackgroundKt.background(
                    LayoutModifiers.clip(EmptyModifier.INSTANCE, shape), color, Shapes.defaultShape);
            Action1 direction = this.onItemClick;
            boolean changedFlag = composer.changed(direction);
            // composer.changed(itemIndex) is asked only when (bits & 112) ^ 48 exceeds 32. A value
            // of 0 gives 48 and triggers the call, while 16 gives 32 and 32 gives 16, so those
            // known states skip it. A recorded 32 counts as changed on its own.
            boolean changedFlag2 = ((((bits & 112) ^ 48) > 32 && composer.changed(itemIndex)) || (bits & 48) == 32) | changedFlag;

            Object clickHandler = composer.rememberedValue();
            // A slot that still holds Composers.EMPTY also forces the handler to be created, so
            // the remembered value is never used before it is set.
            if (changedFlag2 || clickHandler == Composers.EMPTY) {
                clickHandler = new ItemClickHandler(direction, itemIndex);
                composer.updateRememberedValue(clickHandler);
            }

            Modifier clickable = NodeUtils.withPadding(ClickableKt.clickable(background, false, null,
                    (ClickAction) clickHandler, 15), 8.0F);

            LayoutPolicy outerPolicy = Providers.provide(Theme.boxAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalScope localScope = composer.currentCompositionLocalScope();
            Modifier dateModifier = ComposeSupport.materialize(composer, clickable);

            NodeFactory nodeFactory = Setters.nodeFactory;
            // Each layout node follows the same order: start a reusable node, create it while
            // inserting or reuse it otherwise, then set the measure policy, locals, key hash,
            // update and modifier. The endGroup(true) calls close these nodes, innermost first.
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();

            UiHelpers.setRaw(Setters.measurePolicy, composer, outerPolicy);
            UiHelpers.setRaw(Setters.locals, composer, localScope);
            UiHelpers.setInt(composer, hashCode, Setters.keyHash);
            UiHelpers.setUnit(composer, Setters.update);
            UiHelpers.setRaw(Setters.modifier, composer, dateModifier);

            Modifier spacer = PaddingModifiers.height(EmptyModifier.INSTANCE, 1.0F);
            VerticalArrangement arrangement = LayoutModifiers.topArrangement;
            HorizontalAlignment alignment = Theme.columnAlignment;
            // Both columns share this arrangement and alignment, and each is built with its own
            // hash and local scope taken at that point in the composition.
            ColumnPolicy columnLayout = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 6);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalScope localScope1 = composer.currentCompositionLocalScope();
            Modifier rowModifier = ComposeSupport.materialize(composer, spacer);
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();

            UiHelpers.setRaw(Setters.measurePolicy, composer, columnLayout);
            UiHelpers.setRaw(Setters.locals, composer, localScope1);
            HashUtils.setValues(hashCode1, composer, Setters.keyHash, composer, Setters.update);
            UiHelpers.setRaw(Setters.modifier, composer, rowModifier);

            String dateLine = date + " " + mealName;
            long dateSize = UiHelpers.sp(14);
            FontWeight weight = FontWeight.emphasis;
            TextViews.text(dateLine, null, VariantColors.primaryText,
                    dateSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);

            String durationLine = "留样时长: ".concat(order.getDurationText());
            long durationSize = UiHelpers.sp(12);
            TextViews.text(durationLine, null, VariantColors.secondaryText,
                    durationSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);

            // Closes the first column, so the second column becomes its sibling inside the same
            // box.
            composer.endGroup(true);

            Modifier spacer2 = PaddingModifiers.height(EmptyModifier.INSTANCE, 1.0F);
            ColumnPolicy columnLayout2 = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 6);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalScope localScope2 = composer.currentCompositionLocalScope();
            Modifier rowModifier2 = ComposeSupport.materialize(composer, spacer2);
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();

            UiHelpers.setRaw(Setters.measurePolicy, composer, columnLayout2);
            UiHelpers.setRaw(Setters.locals, composer, localScope2);
            HashUtils.setValues(hashCode2, composer, Setters.keyHash, composer, Setters.update);
            UiHelpers.setRaw(Setters.modifier, composer, rowModifier2);

            String userName = order.getSampleName();
            // A blank sample name is shown as the placeholder 未知.
            if (StringUtils.isBlank(userName)) userName = "未知";
            String userLine = "留样人: " + userName;

            long userSize = UiHelpers.sp(12);
            TextViews.text(userLine, null, ColorUtils.mutedText,
                    userSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);

            // The two branches use different replace-group keys, and the empty branch still opens
            // and closes its group, so the composer sees a distinct group whether or not the
            // dispose line is shown.
            if (order.getUidDispose() != 0) {
                composer.startReplaceGroup(1398843905);
                String disposeName = order.getDisposeUserName();
                String disposeText = "销毁人: " + (disposeName != null ? disposeName : "未知");
                long disposeSize = UiHelpers.sp(12);
                TextViews.text(disposeText, null, VariantColors.highlightText,
                        disposeSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1398968091);
                composer.endGroup(false);
            }
            composer.endGroup(true);

            // The divider sits after both columns inside the outer box, with a vertical offset of
            // 4.
            Modifier divider = NodeUtils.withOffset(EmptyModifier.INSTANCE, 0.0F, 4.0F, 1);
            Dividers.divider(divider, 0.0F, VariantColors.dividerColor, composer, 6, 2);
            // Closes the outer box, and the next call closes the replace group opened before the
            // date was built.
            composer.endGroup(true);
            composer.endGroup(false);
        } else
            composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
