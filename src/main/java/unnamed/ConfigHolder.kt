/*
 * Mutable settings holder; title can never be null, the other text fields can.
 */
package unnamed

class ConfigHolder {
    var enabled: Boolean = true
    var level: Int = 1
    var title: String = ""
    var subtitle: String? = ""
    var description: String? = ""
    var iconUrl: String? = ""
    var footer: String? = ""
}
