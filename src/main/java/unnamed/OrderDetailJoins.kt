/*
 * Builds the day's sample list: records grouped by shop and ordered by fv0, drawn by nb as a
 * header, one row per sample and a spacer, with q scrolling to a focused shop. Tapping a row
 * stores the record's photo path from RecordPhotos and the record itself in two states. ta1 shows
 * these as a dialog and sa1 clears them together. RecordList drives AppUtils.OrderDetailContent
 * from a MainBean and asks before deleting. delete reads the order anew, removes the sample and
 * updates the order's stats, and each attempt bumps a counter that rebuilds the list.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import androidx.compose.runtime.Composer as RealComposer

/*
 * The day's record list (AppUtils.OrderDetailContent) joined: the names its Java body calls beyond
 * the shared joins, the bodies it builds that the first commit lacks (the list's rows nb, the
 * photo dialog ta1 and its dismiss sa1, the scroll effect q, the restart lambda ua1), and the
 * entry the sample page shows it by (OrderRecords.RecordList).
 */

/** One sample of the list: its shop's name, the goods, "HH:mm", grams, the order's day and meal, the goods' and the shop's ids. */
data class SampleRecord(
    @JvmField val stallName: String, val goodsName: String, val time: String, val g: Short, val day: Int, val meal: Byte, val gid: Long,
    val sid: Long,
)

/** collectionSizeOrDefault(items, 10). */
object os {
    /**
     * A capacity hint: a Collection gives its size, for example 3 for a three-item list, and any
     * other Iterable gives 10.
     */
    @JvmStatic
    fun j0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

/** addAll. */
object ss {
    /**
     * Returns true only if target changed.
     */
    @JvmStatic
    fun m0(target: MutableCollection<Any?>, items: Iterable<Any?>): Boolean = target.addAll(items)
}

/** The shop groups (stall name, records) in the shops' order [stallOrder] (stall name to place); unknown ones last. */
class fv0(val kind: Int, private val stallOrder: Map<*, *>) : Comparator<Any?> {
    /**
     * Example: with stallOrder {B=0, A=2}, the groups sort B, then A, then any shop not in the
     * map. Two unknown shops compare equal.
     */
    override fun compare(a: Any?, b: Any?): Int = place(a).compareTo(place(b))

    /**
     * The group must be an hx1 whose first is the stall name, and a value found in the map must be
     * an Int, or the casts throw.
     */
    private fun place(group: Any?) = (stallOrder[(group as hx1).first] as Int?) ?: Int.MAX_VALUE
}

/** The list's LazyListState, as the Java holds it. */
data class ca1(val state: LazyListState)

object da1 {
    /**
     * Remembered in the current composition, so the same LazyListState, and its scroll position,
     * lasts across recompositions.
     */
    @JvmStatic
    fun a(composer: RealComposer): ca1 = ca1(composeOn(composer) { rememberLazyListState() })
}

/** The scroll effect (kind 21): the list goes to the focused shop's header, when there is one. */
class q(private val index: Int?, private val listState: ca1, continuation: Any?, val kind: Int) : el0 {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null index leaves the scroll where it is. The index must count items the way nb emits
        // them.
        index?.let { listState.state.scrollToItem(it) }
    }
}

/** A decoded photo, as the Java holds it. */
class x7(@JvmField val bitmap: Bitmap)

/** The photo dialog's dismiss (kind 0): no photo, no record chosen. */
class sa1(private val imagePath: bp1<Any?>, private val selectedRecord: bp1<Any?>, val kind: Int) : pk0 {
    override fun invoke(): Any? {
        // Clearing both closes the photo dialog, since ta1 draws nothing without a chosen record.
        imagePath.value = null
        selectedRecord.value = null
        return Unit
    }
}

/**
 * The rows (kind 6): per shop group its name, one row per sample (goods, time, grams) and a gap,
 * the rows the Java's scroll index counts. A tapped row chooses its record and its photo.
 */
class nb(
    private val groups: List<*>, private val context: Context, private val imagePath: bp1<Any?>, private val selectedRecord: bp1<Any?>,
    val kind: Int,
) : al0 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        // Each group adds its record count plus two items. Example: with groups of 3 and 2
        // records, the second header lands at index 5 (header 0, rows 1 to 3, spacer 4).
        for (group in groups) {
            // second is cast without a check, so an element that is not a SampleRecord fails only
            // when it is read as one.
            val records = (group as hx1).second as List<SampleRecord>
            scope.item { Text(group.first as String, fontWeight = FontWeight.Bold, color = Color(vs.a.toULong())) }
            scope.items(records.size) { index ->
                val record = records[index]
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // A tap looks the photo up first and then chooses the record, which opens
                        // ta1. The lookup runs again on every tap.
                        imagePath.value = RecordPhotos.path(context, record)
                        selectedRecord.value = record
                    }.padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Text(record.goodsName, Modifier.weight(1f))
                    Text(record.time, color = Color(vs.k.toULong()))
                    // Grams are shown as a raw number with a g suffix, for example 25g.
                    Text("${record.g}g")
                }
            }
            scope.item { Spacer(Modifier.height(4.dp)) }
        }
        return Unit
    }
}

/**
 * The photo dialog's content: the chosen record, its photo, "删除该样品" (LambdaSpec 3; when the list
 * is [editable]) handing the record to [onAction], and "关闭" (LambdaSpec 4).
 */
class ta1(
    private val image: x7?, private val selectedRecord: bp1<Any?>, private val editable: Boolean, private val onAction: al0,
    private val imagePath: bp1<Any?>,
) : ComposableBody() {
    @Composable
    override fun Content() {
        // Without a chosen record, the content returns at once and draws nothing.
        val record = selectedRecord.value as SampleRecord? ?: return
        val close = sa1(imagePath, selectedRecord, 0)
        Card(shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("${record.stallName} ${record.goodsName}", fontWeight = FontWeight.Bold)
                Text("${record.time}  ${record.g}g")
                // A missing photo shows 暂无照片 instead of an image.
                if (image != null) Image(image.bitmap.asImageBitmap(), null, Modifier.size(240.dp)) else Text("暂无照片")
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // close runs before onAction, so the dialog is gone by the time RecordList's
                    // onAction marks the record for confirmation. The delete button appears only
                    // when editable is set.
                    if (editable) TextButton(onClick = { close(); onAction.invoke(record) }) { LambdaSpec(3).show(this) }
                    TextButton(onClick = { close() }) { LambdaSpec(4).show(this) }
                }
            }
        }
    }
}

/** OrderDetailContent's restart lambda. */
class ua1(
    private val orderBean: OrderBean?, private val stallNames: Map<Any?, Any?>, private val editable: Boolean, private val meals: List<Any?>,
    private val onAction: al0, private val context: Context, private val stallOrder: Map<Any?, Any?>, private val focusedStall: String?,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Re-enters OrderDetailContent with the captured arguments. The incoming changed is ignored,
     * and the captured one is passed with bit 0 set.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = AppUtils.OrderDetailContent(
        orderBean, stallNames, editable, meals, onAction, context, stallOrder, focusedStall, im0.of(composer), this.changed or 1,
    )
}

/**
 * A record's photo: the newest picture saveBitmap wrote for its shop and goods ("<shop number>_<goods
 * number>_<time>.jpg") on the record's day, up to the record's minute; null when there is none.
 */
internal object RecordPhotos {
    fun path(context: Context, record: SampleRecord): String? {
        val db = AppDatabase.getDatabase(context)
        // Waits on the IO dispatcher for the first shop and the first goods that each flow emits.
        val (shop, goods) = runBlocking(Dispatchers.IO) { db.getShopDao().getShop(record.sid).first() to db.getGoodsDao().getGoods(record.gid).first() }
        // A record whose shop or goods is no longer stored has no photo.
        if (shop == null || goods == null) return null
        // A null mark puts the text null into the prefix.
        val prefix = "${shop.displayIndex}_${goods.mark?.toInt()}_"
        val day = Calendar.getInstance().apply {
            // clear resets every field, so the day starts at local midnight. record.day is read as
            // yyyyMMdd digits, and 1 is taken from the month because Calendar counts months from
            // 0.
            clear()
            set(record.day / 10000, record.day % 10000 / 100 - 1, record.day % 100)
        }.timeInMillis
        // time must be two numeric parts separated by a colon, or the destructuring or toLong
        // throws.
        val (hours, minutes) = record.time.split(":").map { it.toLong() }
        // Example: 08:30 gives 8 × 60 + 30 + 1 = 511 minutes past midnight, so photos timestamped
        // up to 08:30:59.999 count.
        val until = day + (hours * 60 + minutes + 1) * 60_000
        // A missing directory yields no files. Names whose middle part is not a number are
        // dropped, and the largest time inside the window wins.
        return File(Environment.getExternalStorageDirectory(), "BbgSample").listFiles().orEmpty()
            .filter { it.name.startsWith(prefix) && it.name.endsWith(".jpg") }
            .mapNotNull { file -> file.name.removePrefix(prefix).removeSuffix(".jpg").toLongOrNull()?.let { it to file } }
            .filter { (time, _) -> time in day until until }
            .maxByOrNull { it.first }?.second?.path
    }
}

/** The record list as the sample page shows it. */
object OrderRecords {
    /**
     * The signed-in canteen's current order ([mainBean].currentOrderBean) as the day's record list
     * (OrderDetailContent, read anew whenever the page recomposes: the bean changes in place), its
     * shops named and ordered as in [mainBean]; a record's "删除该样品" asks "删除" (LambdaSpec 27) /
     * "取消" (LambdaSpec 28) and deletes it through [delete], then tells [onDeleted] (the page's marks of
     * the goods sampled). The list scrolls to the group of [focusedStall] (a shop's name) when given.
     */
    @Composable
    // The bean's order is changed in place by each sample taken: the list is read anew on each pass
    // (its order passed as changed, 0b010 in its bits; bit 0 would skip its defaults and, with them,
    // the update of its restart lambda, which then shows the order of its first pass).
    @NonSkippableComposable
    @JvmStatic
    fun RecordList(owner: OrderSyncOwner, mainBean: MainBean, focusedStall: String? = null, onDeleted: (SampleRecord) -> Unit = {}) {
        val scope = rememberCoroutineScope()
        // Non-null while a record awaits confirmation, and it shows the AlertDialog below.
        var deleting by remember { mutableStateOf<SampleRecord?>(null) }
        // Bumped after each delete attempt. As the key below, a new value throws away the list's
        // remembered state and rebuilds it.
        var deleted by remember { mutableIntStateOf(0) }
        // Remembered so that the list receives the same action object on every pass. The action
        // only marks the record for confirmation.
        val onAction = remember {
            object : al0 {
                override fun invoke(p1: Any?): Any? {
                    deleting = p1 as SampleRecord
                    return Unit
                }
            }
        }
        val shops = mainBean.shops
        key(deleted) {
            // Both maps are rebuilt from shops on every pass. If ids or names repeat, associate
            // keeps the last shop.
            AppUtils.OrderDetailContent(
                mainBean.currentOrderBean, shops.associate { it.id to it.name }, true, mainBean.meals, onAction, LocalContext.current,
                shops.associate { it.name to it.displayIndex }, focusedStall, im0.of(currentComposer), 0b010 shl 1,
            )
        }
        deleting?.let { record ->
            AlertDialog(
                onDismissRequest = { deleting = null },
                confirmButton = {
                    TextButton(onClick = {
                        deleting = null
                        scope.launch {
                            // onDeleted runs only when delete reports success, but deleted is
                            // bumped either way, so the list re-reads the order. An exception from
                            // delete skips both.
                            if (delete(owner.repository, mainBean, record)) onDeleted(record)
                            deleted++
                        }
                    }) { LambdaSpec(27).show(this) }
                },
                dismissButton = { TextButton(onClick = { deleting = null }) { LambdaSpec(28).show(this) } },
                text = { Text("${record.stallName} ${record.goodsName} ${record.time}") },
            )
        }
    }

    /**
     * Deletes [record]'s sample from the stored order of its day and meal (DeleteOrderGoodsCoroutine)
     * and brings the order's counts up to date. The order is read anew first: a sample taken since
     * the bean was read has no row id in it. The order read becomes the bean's current one when it is.
     */
    suspend fun delete(repository: OrderRepository, mainBean: MainBean, record: SampleRecord): Boolean {
        // Without the bean's id there is nothing to look up, so nothing is deleted.
        val fk = mainBean.id ?: return false
        // If no order exists for the record's day and meal, it returns false without deleting.
        val order = withContext(Dispatchers.IO) { OrderLookupCoroutine(repository, fk, record.day, record.meal, null).invoke(this) } ?: return false
        val done = withContext(Dispatchers.IO) {
            // The stats are updated only when the delete reports true, inside the same IO block.
            DeleteOrderGoodsCoroutine(order, repository, record.sid, record.gid).also { if (it) repository.updateLastOrderStatsFromBean(order) }
        }
        // The freshly read order replaces the current bean only when both share the same idloc,
        // and this happens whether or not the delete succeeded.
        if (mainBean.currentOrderBean?.idloc == order.idloc) mainBean.currentOrderBean = order
        return done
    }
}
