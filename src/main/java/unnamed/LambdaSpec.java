/*
 * Holds many small UI content lambdas in one class and picks one by the caseId fixed at
 * construction. invoke casts p1 to a Composer and p2 to an Integer of change flags, then asks the
 * composer whether this group must run. If so it emits the branch's UI, otherwise it calls
 * skipToGroupEnd. Most branches emit one text label or divider; cases 8, 14 and 18 build column or
 * row nodes by starting a node, creating or reusing it, setting its properties, emitting children
 * and ending it.
 */
package unnamed;

import kotlin.Unit;

/**
 * Composable content lambdas; {@code caseId} selects which content is rendered.
 */
public final class LambdaSpec implements TripleFunction {
	/**
	 * Fixed for the life of the object, so every invoke on one instance takes the same branch.
	 */
	public final int caseId;

	/**
	 * No range check: any int is accepted, and values outside 2 to 28 run the default branch.
	 */
	public LambdaSpec(int caseId) {
		this.caseId = caseId;
	}

	/**
	 * p1 is always a Composer. p2 holds an Integer of change flags in every branch except 0, which
	 * ignores it. p0 is read only by branches 0 and 1. Every branch except 0 returns
	 * Unit.INSTANCE.
	 */
	@Override
	public final Object invoke(Object p0, Object p1, Object p2) {
		// In this switch every branch, default included, reads p1 and p2, ignores p0 and yields
		// Unit.INSTANCE. A non-Integer p2 fails with ClassCastException, and a null p2 fails with
		// NullPointerException when unboxed.
		return switch (caseId) {
			case 2 -> {
				Composer composer = (Composer) p1;
				// Trace of the shouldExecute arguments: changed 16 gives 0 and (16 & 17) = 16,
				// equal to 16, so false; changed 1 gives 1 and true; changed 0 gives 0 and true.
				// The same guard appears in every branch below.
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// The padded modifier goes straight into the divider, which uses thickness 1f
					// here; cases 22 and 24 pass no modifier and 0f instead.
					UiModifier modifier = PaddingModifiers.paddingEach(EmptyModifier.INSTANCE, 4f, 0f, 4f, 2f, 2);
					Dividers.horizontal(modifier, 1f, Palette.DIVIDER, composer, 0b0110110, 0);
				} else {
					// Taken when shouldExecute returns false; nothing is emitted in this call.
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 3 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Among the label calls with font size 0, each that passes a Palette colour
					// ends with a final argument of ...1010, and each passing colour 0 ends with
					// ...1110, as in the next branch.
					TextLabel.text("删除该样品", null, Palette.ACCENT, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 4 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Cases 4, 5, 6, 7, 10 and 28 make this same call apart from the label string,
					// and 7 and 10 are fully identical.
					TextLabel.text("关闭", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111110);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 5 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("不同意", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111110);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 6 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("同意", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111110);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 7 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("确定", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111110);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 8 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Builds a column centred horizontally with 24f padding on every side, holding
					// a circular progress indicator, a 12f spacer and a label.
					UiModifier modifier = PaddingModifiers.paddingAll(EmptyModifier.INSTANCE, 24f);
					ColumnPolicy alignment = ColumnLayout.measurePolicy(Alignments.CENTER_HORIZONTALLY, composer, 0b0110000);
					// Long.hashCode folds the 64-bit key into an int as high half XOR low half,
					// e.g. 0x0000000100000002 gives 1 ^ 2 = 3.
					int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
					LocalMap locals = composer.currentLocals();
					UiModifier contentModifier = ModifierMaterializer.materialize(composer, modifier);
					NodeFactory factory = NodeOps.CONSTRUCTOR;
					// Node setup order: start the node, create it on the inserting pass or reuse
					// the existing one otherwise, then set measure policy, locals, key hash, apply
					// and modifier before any child is emitted.
					composer.startNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					} 
					ComposeOps.set(NodeOps.SET_MEASURE_POLICY, composer, alignment);
					ComposeOps.set(NodeOps.SET_LOCALS, composer, locals);
					ComposeOps.setKeyHash(composer, compositeKeyHash, NodeOps.SET_KEY_HASH);
					ComposeOps.apply(composer, NodeOps.APPLY_NODE);
					ComposeOps.set(NodeOps.SET_MODIFIER, composer, contentModifier);
					// Children emitted between startNode and end become this column's content, in
					// call order.
					ProgressIndicators.circular(null, Palette.PRIMARY, 3f, 0, 0, 0, composer, 384, 57);
					UiModifier spacing = SizeModifiers.height(EmptyModifier.INSTANCE, 12f);
					Spacers.spacer(composer, spacing);
					TextLabel.text("加载中...", null, Palette.SECONDARY, ComposeOps.sp(14), FontWeights.MEDIUM, 0, null, 0, 0, false, 0, 0, null, composer, 1597446, 0b0000000000000000000, 262058);
					// Closes the node opened by startNode above; each startNode in this class is
					// paired with one end(true).
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 9 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("确定销毁", null, Palette.ACCENT, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 10 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("确定", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111110);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 11 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("取消", null, Palette.ACCENT, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 12 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("确定", null, Palette.ACCENT, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 13 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("暂不留样", null, Palette.ACCENT, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 14 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Same column as case 8; only the label text differs.
					UiModifier modifier = PaddingModifiers.paddingAll(EmptyModifier.INSTANCE, 24f);
					ColumnPolicy alignment = ColumnLayout.measurePolicy(Alignments.CENTER_HORIZONTALLY, composer, 0b0110000);
					int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
					LocalMap locals = composer.currentLocals();
					UiModifier contentModifier = ModifierMaterializer.materialize(composer, modifier);
					NodeFactory factory = NodeOps.CONSTRUCTOR;
					composer.startNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					} 
					ComposeOps.set(NodeOps.SET_MEASURE_POLICY, composer, alignment);
					ComposeOps.set(NodeOps.SET_LOCALS, composer, locals);
					ComposeOps.setKeyHash(composer, compositeKeyHash, NodeOps.SET_KEY_HASH);
					ComposeOps.apply(composer, NodeOps.APPLY_NODE);
					ComposeOps.set(NodeOps.SET_MODIFIER, composer, contentModifier);
					ProgressIndicators.circular(null, Palette.PRIMARY, 3f, 0, 0, 0, composer, 384, 57);
					UiModifier spacing = SizeModifiers.height(EmptyModifier.INSTANCE, 12f);
					Spacers.spacer(composer, spacing);
					TextLabel.text("正在上传留样数据...", null, Palette.SECONDARY, ComposeOps.sp(14), FontWeights.MEDIUM, 0, null, 0, 0, false, 0, 0, null, composer, 1597446, 0b0000000000000000000, 262058);
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 15 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Identical call to case 12.
					TextLabel.text("确定", null, Palette.ACCENT, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 16 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Identical call to case 11.
					TextLabel.text("取消", null, Palette.ACCENT, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 17 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("取消", null, Palette.SECONDARY, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 18 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Outer column aligned to start, with only the fourth padding value non-zero;
					// it holds a header row, a 2f spacer and a placeholder label.
					UiModifier modifier = PaddingModifiers.paddingEach(EmptyModifier.INSTANCE, 0f, 0f, 0f, 4f, 7);
					ColumnPolicy alignment = ColumnLayout.measurePolicy(Alignments.START, composer, 0);
					int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
					LocalMap locals = composer.currentLocals();
					UiModifier contentModifier = ModifierMaterializer.materialize(composer, modifier);
					NodeFactory factory = NodeOps.CONSTRUCTOR;
					composer.startNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					} 
					ComposeOps.set(NodeOps.SET_MEASURE_POLICY, composer, alignment);
					ComposeOps.set(NodeOps.SET_LOCALS, composer, locals);
					// Boxed to Integer here, while cases 8 and 14 pass the int directly; the value
					// is the same folded key hash.
					Integer intObj = compositeKeyHash;
					ComposeOps.setKeyHash(composer, intObj, NodeOps.SET_KEY_HASH);
					ComposeOps.apply(composer, NodeOps.APPLY_NODE);
					ComposeOps.set(NodeOps.SET_MODIFIER, composer, contentModifier);
					// Header row with the title
					UiModifier modifier2 = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 8f, 0f, 2);
					// The row reuses the column's node factory, with the title and an empty spacer
					// as its two children under SPACE_BETWEEN.
					RowPolicy content = RowLayout.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, composer, 0b0110110);
					int intObj2 = Long.hashCode(composer.getCompositeKeyHashCode());
					LocalMap locals2 = composer.currentLocals();
					UiModifier contentModifier2 = ModifierMaterializer.materialize(composer, modifier2);
					composer.startNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					} 
					ComposeOps.set(NodeOps.SET_MEASURE_POLICY, composer, content);
					ComposeOps.set(NodeOps.SET_LOCALS, composer, locals2);
					// Key hash and apply go through one helper call here, where the outer column
					// made two separate calls.
					NodeHelpers.setKeyHashAndApply(intObj2, composer, NodeOps.SET_KEY_HASH, composer, NodeOps.APPLY_NODE);
					ComposeOps.set(NodeOps.SET_MODIFIER, composer, contentModifier2);
					TextLabel.text("待销毁餐次", null, Palette.SECONDARY, ComposeOps.sp(13), FontWeights.BOLD, 0, null, 0, 0, false, 0, 0, null, composer, 1597446, 0b0000000000000000000, 262058);
					Spacers.spacer(composer, EmptyModifier.INSTANCE);
					// Ends the row only; the spacer and label that follow belong to the outer
					// column.
					composer.end(true);
					Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 2f));
					// Each modifier call wraps the previous one: width fill with a first symmetric
					// padding of 12f, then a gray background at 0.3 alpha with a 14f rounded
					// shape, then a second symmetric padding of 2f around that background.
					TextLabel.text("暂无待销毁", PaddingModifiers.paddingSymmetric(ModifierDrawing.background(PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 12f, 0f, 2), Colors.withAlpha(0.3f, Colors.GRAY), RoundedShapes.rounded(14f)), 0f, 2f, 1), Palette.SECONDARY, ComposeOps.sp(13), FontWeights.BOLD, 0, new TextAlignment(3), 0, 0, false, 0, 0, null, composer, 1597446, 0b0000000000000000000, 261032);
					// Closes the outer column opened at the start of this branch.
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 19 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Cases 19, 23 and 25 share this heading style: primary colour, 16 sp, bold
					// and the same flag values.
					TextLabel.text("已保存的打印机", null, Palette.PRIMARY, ComposeOps.sp(16), FontWeights.BOLD, 0, null, 0, 0, false, 0, 0, null, composer, 1597830, 0b0000000000000000000, 262058);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 20 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Cases 20 and 21 share this style: accent colour at 13 sp with no font weight
					// given.
					TextLabel.text("刷新", null, Palette.ACCENT, ComposeOps.sp(13), null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110000110000110, 0b0000000000000000000, 262122);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 21 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("连接", null, Palette.ACCENT, ComposeOps.sp(13), null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110000110000110, 0b0000000000000000000, 262122);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 22 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Cases 22 and 24 emit this identical divider with a null modifier and 0f
					// thickness.
					Dividers.horizontal(null, 0f, Palette.DIVIDER, composer, 384, 0b011);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 23 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("打印机类型", null, Palette.PRIMARY, ComposeOps.sp(16), FontWeights.BOLD, 0, null, 0, 0, false, 0, 0, null, composer, 1597830, 0b0000000000000000000, 262058);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 24 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					Dividers.horizontal(null, 0f, Palette.DIVIDER, composer, 384, 0b011);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 25 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("切刀设置", null, Palette.PRIMARY, ComposeOps.sp(16), FontWeights.BOLD, 0, null, 0, 0, false, 0, 0, null, composer, 1597830, 0b0000000000000000000, 262058);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 26 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// The only label at 18 sp; like the placeholder in case 18, it passes a
					// TextAlignment built from 3.
					TextLabel.text("保 存", null, Palette.ACCENT, ComposeOps.sp(18), FontWeights.BOLD, 0, new TextAlignment(3), 0, 0, false, 0, 0, null, composer, 1597830, 0b0000000000000000000, 261034);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 27 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Matches the accent labels above except for the flag argument 390 in place of
					// 0b0110.
					TextLabel.text("删除", null, Palette.ACCENT, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 390, 0b0000000000000000000, 0b00000000000000111111111111111010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			case 28 -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					TextLabel.text("取消", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110, 0b0000000000000000000, 0b00000000000000111111111111111110);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
			// Covers every caseId outside 2 to 28, including 0 and 1, so an unlisted id renders
			// this label instead of failing.
			default -> {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (
                    composer.shouldExecute(changed & 0b0001, (changed & 0b010001) != 0b010000)
                ) {
					// Same size and first flag argument as cases 20 and 21, but with secondary
					// colour and a different last argument.
					TextLabel.text("暂无已保存的打印机", null, Palette.SECONDARY, ComposeOps.sp(13), null, 0, null, 0, 0, false, 0, 0, null, composer, 0b0110000110000110, 0b0000000000000000000, 0b00000000000000111111111111101010);
				} else {
					composer.skipToGroupEnd();
				} 
				yield Unit.INSTANCE;
			}
		};
	}
}
