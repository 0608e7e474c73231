/*
 * Selects one of two composable bodies by caseId. Case 0 returns the incoming modifier extended by
 * a draw-behind block that is keyed to the current content colour and cached in a remembered slot.
 * Case 1 either renders a full-width bar in the ColorScope's colour or skips, depending on the
 * change flags, and yields Unit. Any other id returns null.
 */
package unnamed;

import kotlin.Unit;

/**
 * Library copies R8 merged into LambdaSpec (cases 0 and 1: a content-colour drawBehind modifier and a
 * full-width coloured bar), moved here word for word. Not in the build; no app job reaches them.
 */
final class LambdaSpecLibraryCases {
	/**
	 * This is fixed at construction and is the only thing that selects which body invoke runs.
	 */
	public final int caseId;

	LambdaSpecLibraryCases(int caseId) {
		this.caseId = caseId;
	}

	public final Object invoke(Object p0, Object p1, Object p2) {
		return switch (caseId) {
			case 0 -> {
				UiModifier modifier = (UiModifier) p0;
				Composer composer = (Composer) p1;
				// The end(false) below must close this replace group on every path. There is no
				// early exit between the two calls.
				composer.startReplaceGroup(-2126899193);
				long backgroundColor = ((ColorValue) composer.consume(LocalColors.CONTENT)).value;
				boolean invalid = composer.changed(backgroundColor);
				// A new draw block is built only when the color differs from the last composition
				// or the slot is still empty. An unchanged color reuses the same cached object.
				Object cached = composer.rememberedValue();
				if (
                    invalid || cached == EmptySentinel.VALUE
                ) {
					cached = new ColorDrawBlock(0, backgroundColor);
					composer.updateRememberedValue(cached);
				}
				// Branch 0 yields the combined modifier instead of Unit, so its caller must
				// expect a UiModifier.
				UiModifier result = modifier.then(ModifierDrawing.drawBehind(EmptyModifier.INSTANCE, (SingleFunction) cached));
				composer.end(false);
				// then appends the draw block after the incoming modifier, so the caller's
				// existing chain comes first.
				yield result;
			}
			case 1 -> {
				ColorScope scope = (ColorScope) p0;
				Composer composer = (Composer) p1;
				// When neither 0b0010 nor 0b0100 is set, the scope is compared here and the
				// matching bit is added. For example, flags 0 with the same scope instance become
				// 0b0010. Then 0b0010 & 0b010011 is 0b0010, which is not 0b010010, so the second
				// shouldExecute argument is true.
				int changed = (Integer) p2;
				// If the caller already set 0b0010 or 0b0100, that answer stands and
				// changedInstance is not called.
				if (
                    (changed & 0b0110) == 0
                ) changed = changed | (composer.changedInstance(scope) ? 0b0100 : 0b0010);
				// Bit 0 of changed is the first argument. For example, changed 0b010010 skips the
				// comparison and masks to exactly 0b010010, so the second argument is false.
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010011) != 0b010010)
                ) {
					// background comes last in the chain, so it paints only the full-width,
					// fixed-height area left inside the padding.
					UiModifier modifier = ModifierDrawing.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(PaddingModifiers.paddingSymmetric(EmptyModifier.INSTANCE, 0f, DefaultDimens.defaultElevation, 1), 1f), DefaultDimens.defaultBorder), scope.color, Shapes.RECTANGLE);
					ModifierBox.render(modifier, composer, 0);
				} else {
					// Skipping leaves whatever this group emitted last time in place.
					composer.skipToGroupEnd();
				} 
				// This case yields Unit whether it rendered the bar or skipped it.
				yield Unit.INSTANCE;
			}
			// An unknown id yields null rather than throwing.
			default -> null;
		};
	}
}
