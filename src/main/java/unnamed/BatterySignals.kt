/*
 * Holds charging state and battery level under snake_case JSON keys.
 */
package unnamed

data class BatterySignals(
    @JsonField("is_charging") var isCharging: Boolean = false,
    @JsonField("battery_level") var batteryLevel: Double = 0.0,
)
