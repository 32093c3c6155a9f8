/*
 * Two-value enum separating Russia from any other country, represented by Other.
 */
package com.evroren.recradio.data.model.device

enum class Country() {
    Russia,
    Other()
}
