package net.solnorix.kiosk.android.data.dto.parse

/**
 * Which value field of an AppConfigFunctionsResult carries the config value. Constants are lower
 * camel case, matching the JSON keys.
 */
enum class AppConfigTypeProperty {
    number,
    boolean,
    string,
    array
}
