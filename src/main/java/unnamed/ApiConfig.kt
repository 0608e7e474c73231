/*
 * Holds the server's base URL, and lets the sample.baseUrl system property replace any value
 * assigned.
 */
package unnamed

/**
 * Where the shop server is. SampleApplication sets the address the app names; the system
 * property `sample.baseUrl`, where set, takes its place, so that runs and tests reach the
 * stand-in server on this machine instead.
 */
object ApiConfig {
    @JvmStatic
    var baseUrl: String = ""
        set(value) {
            // The property is read at each assignment. The getter returns the stored field, which
            // stays empty until the first assignment.
            field = System.getProperty("sample.baseUrl") ?: value
        }
}
