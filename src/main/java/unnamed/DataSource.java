package unnamed;

/**
 * Reports readiness and looks up an SqliteDatabase by name.
 */
public interface DataSource {
   boolean isReady();

   SqliteDatabase find(String name);
}
