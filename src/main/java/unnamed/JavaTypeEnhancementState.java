/*
 * Pairs a JSR-305 state with a derived enabled flag, and builds a DEFAULT instance once from
 * Jsr305Defaults and the current Version.
 */
package unnamed;

public final class JavaTypeEnhancementState {

    public final Jsr305State jsr305;

    public final boolean enabled;

    public static final JavaTypeEnhancementState DEFAULT;

    @Override
    public final String toString() {
        return "JavaTypeEnhancementState(jsr305=" + this.jsr305 + ", getReportLevelForAnnotation=" + ReportLevelFunction.INSTANCE + ")";
    }

    static {
        WarningLevel level;
        Version current = Version.CURRENT;
        LevelSettings settings = Jsr305Defaults.SETTINGS;
        Version since = settings.sinceVersion;
        // The current level applies only when a since-version exists and is not newer than the
        // current one; for example, since code 5 and current code 7 give -2, so currentLevel is
        // chosen.
        if (since != null && since.code - current.code <= 0) {
            level = settings.currentLevel;
        } else {
            level = settings.defaultLevel;
        }
        WarningLevel migrationLevel;
        // A WARN level yields no migration level, while any other level is copied.
        if (level == WarningLevel.WARN) {
            migrationLevel = null;
        } else {
            migrationLevel = level;
        }
        Jsr305State state = new Jsr305State(level, migrationLevel);
        DEFAULT = new JavaTypeEnhancementState(state);
    }

    public JavaTypeEnhancementState(Jsr305State jsr305) {
        super();
        this.jsr305 = jsr305;
        boolean value;
        // The flag is true when JSR-305 handling is disabled or the report level for
        // Jsr305Defaults.KEY is IGNORE.
        if (this.jsr305.disabled) {
            value = true;
        } else {
            if (ReportLevelFunction.INSTANCE.invoke(Jsr305Defaults.KEY) == WarningLevel.IGNORE) {
                value = true;
            } else {
                value = false;
            }
        }
        this.enabled = value;
    }
}
