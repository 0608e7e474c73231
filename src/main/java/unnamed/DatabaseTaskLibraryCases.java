/*
 * One DbBlock whose invoke runs a single small function picked by the kind fixed at construction:
 * formatting a Range or a preference entry, cancelling a wrapper's handle, building a LocalStore
 * from composition values, listing PROCESS_TEXT activities, laying out a rotation keyframe cycle,
 * applying a default priority, and mapping lists into a Tuple or a Quadruple. The kind never
 * changes after construction, so an instance always runs the same case. Every throwable raised
 * inside a case leaves through rethrow as itself.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * The library lambdas (Compose, DataStore, coroutines) that R8 merged into DatabaseTask beside its
 * query bodies, kept here under their old kinds. Nothing in the app builds these kinds; the file
 * stays out of the build until their library names are joined.
 */
public final class DatabaseTaskLibraryCases implements DbBlock {
    /**
     * Chooses the case in invoke; any value without its own case, such as 3 or 20, falls to the
     * default IntWrapper case.
     */
    public final int kind;

    public DatabaseTaskLibraryCases(int kind) {
        this.kind = kind;
    }

    /**
     * Expects a list of at least two entries: index 0 is a String name and index 1 is the value to
     * map. Fewer entries throw IndexOutOfBoundsException.
     */
    private final Object mapPair(Object arg) {
        // Calling getClass on a null argument throws NullPointerException before any cast or
        // index.
        arg.getClass();
        List<?> list = (List) arg;
        Object value = list.get(1);
        // The list mapper is kept in a holder's value field and is invoked as a DbBlock on slot 1
        // only.
        Mapper mapper = Mappers.listMapper;
        List<?> values = null;
        // Boolean.FALSE in slot 1 is treated like null: the list stays null rather than being run
        // through the list mapper.
        if (!Equality.isEqual(value, Boolean.FALSE) && value != null) {
            values = (List) ((DbBlock) mapper.value).invoke(value);
        }
        Object key = list.get(0);
        String name = null;
        if (key != null) {
            name = (String) key;
        }
        // A null key leaves name null, and this call then throws NullPointerException, so slot 0
        // must always be present.
        name.getClass();
        // The pair is built in reverse of the input order: the mapped list from slot 1 first, then
        // the name from slot 0.
        return new Tuple(values, name);
    }

    @Override
    public Object invoke(Object obj) {
        String value;
        // One try wraps every case so that any throwable, checked or not, reaches rethrow.
        try {
            switch (this.kind) {
                case 0:
                    // For a Range from 1 to 5, the formatter receives a builder holding "[1, ",
                    // the end value 5 and ')'.
                    Range range = (Range) obj;
                    // Builds the text as "[from, " and hands the end value and the closing ')' to
                    // the formatter.
                    return RangeFormatter.format(new StringBuilder("[").append(range.from).append(", "), range.to, ')');
                case 1:
                    Map.Entry<?, ?> entry = (Map.Entry) obj;
                    // A null entry throws NullPointerException here, before its value is read.
                    entry.getClass();
                    Object value2 = entry.getValue();
                    // Byte arrays are printed element by element because String.valueOf on an
                    // array does not show its contents.
                    if (value2 instanceof byte[]) {
                        StringBuilder sb = new StringBuilder();
                        ((Appendable) sb).append((CharSequence) "[");
                        byte[] bArr = (byte[]) value2;
                        int i = 0;
                        for (byte b : bArr) {
                            i++;
                            // The counter puts ", " before every element except the first, so {1,
                            // -2} becomes "[1, -2]" and an empty array becomes "[]".
                            if (i > 1) {
                                ((Appendable) sb).append((CharSequence) ", ");
                            }
                            ((Appendable) sb).append((CharSequence) String.valueOf((int) b));
                        }
                        ((Appendable) sb).append((CharSequence) "]");
                        value = sb.toString();
                    } else {
                        // Non-array values use String.valueOf, which renders a null value as the
                        // text "null" instead of throwing.
                        value = String.valueOf(entry.getValue());
                    }
                    // Each entry is rendered on its own line with a two-space indent, as "  name =
                    // value".
                    return "  " + ((PreferenceKey) entry.getKey()).name + " = " + value;
                case 2:
                    // Anything but a Wrapper fails the cast with ClassCastException, and a null
                    // argument throws NullPointerException on the field read.
                    Cancellable cancellable = ((Wrapper) obj).handle;
                    // A missing handle is skipped, so calling this on a wrapper with nothing to
                    // cancel does nothing.
                    if (cancellable != null) {
                        cancellable.cancel();
                    }
                    return Unit.INSTANCE;
                case 17:
                    // The runner is cast but not touched; the result is always Unit.INSTANCE.
                    Runner target = (Runner) obj;
                    return Unit.INSTANCE;
                case 18:
                    ComposeScope lock = (ComposeScope) obj;
                    int i2 = BuildVersion.sdkVersion;
                    gt2 local = AndroidCompositionLocals_androidKt.b;
                    // A null scope throws NullPointerException here, before any composition read.
                    lock.getClass();
                    // The context, density and shared config are read from the composition in that
                    // order before the null check below.
                    Context context = (Context) ComposeUtils.read(lock, local);
                    s40 density = (s40) ComposeUtils.read(lock, CompositionKeys.densityKey);
                    Object read = ComposeUtils.read(lock, SharedConfig.defaultConfig);
                    // Casting a null read to ConfigHolder succeeds in Java, so a missing config
                    // reaches the check below rather than failing the cast.
                    ConfigHolder configHolder = (ConfigHolder) read;
                    // Without a shared config there is nothing to build from, so this returns null
                    // instead of a LocalStore.
                    if (read == null) {
                        return null;
                    }
                    // Duration and mode come from the shared config; context and density come from
                    // the reads above.
                    return new LocalStore(context, density, configHolder.durationMs, configHolder.mode);
                case 19:
                    ((Context) obj).getClass();
                    // Only checks that a context was given. The result is always the same fixed
                    // value.
                    return Defaults.EMPTY;
                case 22:
                    // A non-Context argument fails this cast with ClassCastException before the
                    // query runs.
                    Context context2 = (Context) obj;
                    // Asks the package manager for every activity that handles PROCESS_TEXT for
                    // plain text.
                    List<ResolveInfo> queryIntentActivities = context2.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                    // The list is sized to the query result because at most every match is kept;
                    // matches stay in the package manager's order.
                    ArrayList arrayList14 = new ArrayList(queryIntentActivities.size());
                    for (Object obj2 : queryIntentActivities) {
                        ResolveInfo resolveInfo = (ResolveInfo) obj2;
                        // Activities from this app's own package are always kept.
                        if (context2.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                            arrayList14.add(obj2);
                        } else if (resolveInfo.activityInfo.exported && (resolveInfo.activityInfo.permission == null || context2.checkSelfPermission(resolveInfo.activityInfo.permission) == 0)) {
                            arrayList14.add(obj2);
                        }
                    }
                    // Empty when no activity matches the intent or none passes the checks.
                    return arrayList14;
                case 23:
                    ScaleBuilder scaleBuilder = (ScaleBuilder) obj;
                    // A 6000 ms cycle of four quarter turns. Each turn moves for 300 ms and then
                    // holds for 1200 ms: 0 to 90 by 300 ms, held until 1500, 180 by 1800, held
                    // until 3000, and so on up to 360 at 6000.
                    scaleBuilder.durationMs = 6000;
                    Float angle90 = 90.0f;
                    // The interpolator is set only on this first stop; the later stops keep the
                    // builder's default.
                    scaleBuilder.addStop(angle90, 300).interpolator = um1.a;
                    // The second stop at 90 is what holds the first quarter turn for 1200 ms.
                    scaleBuilder.addStop(angle90, 1500);
                    Float angle180 = 180.0f;
                    // Adding the same angle at two times makes a hold between those times.
                    scaleBuilder.addStop(angle180, 1800);
                    scaleBuilder.addStop(angle180, 3000);
                    Float angle270 = 270.0f;
                    // Third quarter turn: 270 is reached at 3300 and held until 4500.
                    scaleBuilder.addStop(angle270, 3300);
                    scaleBuilder.addStop(angle270, 4500);
                    Float angle360 = 360.0f;
                    scaleBuilder.addStop(angle360, 4800);
                    // The last stop sits at 6000, the same as durationMs, so the hold at 360 lasts
                    // until the cycle ends.
                    scaleBuilder.addStop(angle360, 6000);
                    return Unit.INSTANCE;
                case 24:
                    Runner runner = (Runner) obj;
                    Priority priority = Priority.defaultPriority;
                    PropertyRef[] properties = SettingDelegates.properties;
                    SettingKey key = SettingKeys.priorityKey;
                    PropertyRef property = SettingDelegates.properties[1];
                    // Applies the default priority under the priority key; the property references
                    // read above do not affect the call.
                    runner.configure(key, priority);
                    return Unit.INSTANCE;
                case 25:
                    // Wraps the map given as the argument.
                    return new MapWrapper((Map) obj);
                case 26:
                    // Identity: returns the argument unchanged.
                    return obj;
                case 27:
                    // Expects a list of at least four entries; a shorter list throws
                    // IndexOutOfBoundsException.
                    obj.getClass();
                    List<?> list2 = (List) obj;
                    Object obj3 = list2.get(0);
                    // The mapper is read once and shared by all four slots of the Quadruple.
                    DbBlock dbBlock = (DbBlock) Mappers.nrMapper.value;
                    Boolean bool = Boolean.FALSE;
                    // Each of the four slots is mapped independently. Boolean.FALSE or null in a
                    // slot gives null in that position, and anything else goes through the same
                    // mapper.
                    return new Quadruple(Equality.isEqual(obj3, bool) || obj3 == null ? null : (Mapped) dbBlock.invoke(obj3), Equality.isEqual(list2.get(1), bool) || list2.get(1) == null ? null : (Mapped) dbBlock.invoke(list2.get(1)), Equality.isEqual(list2.get(2), bool) || list2.get(2) == null ? null : (Mapped) dbBlock.invoke(list2.get(2)), Equality.isEqual(list2.get(3), bool) || list2.get(3) == null ? null : (Mapped) dbBlock.invoke(list2.get(3)));
                case 28:
                    // For a list [name, items], returns Tuple(mapped items, name), with null in
                    // place of the list when items is null or Boolean.FALSE.
                    return mapPair(obj);
                default:
                    // The argument must be a non-null Integer, because it is unboxed to an int
                    // before wrapping.
                    obj.getClass();
                    // For example, 7 gives IntWrapper(7); a non-Integer argument throws
                    // ClassCastException, and a null one throws NullPointerException.
                    return new IntWrapper(((Integer) obj).intValue());
            }
        } catch (Throwable th) {
            // The caught throwable is thrown again as itself, not wrapped, so callers see the same
            // type and stack trace that the case raised.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T makes javac treat the throw as unchecked, so a checked exception can
     * leave invoke without a throws clause; the method never returns, and its RuntimeException
     * return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
