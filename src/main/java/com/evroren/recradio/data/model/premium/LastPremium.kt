/*
 * Gson model of a premium subscription record, binding snake_case JSON keys such as date_time and
 * is_cancel to camelCase Kotlin properties.
 */
package com.evroren.recradio.data.model.premium

import com.google.gson.annotations.SerializedName

/**
 * Price, period and dateTime stay raw strings; nothing in this class parses them into numbers or
 * dates.
 */
data class LastPremium(

    @SerializedName("id")
    val id: String,

    @SerializedName("date_time")
    val dateTime: String,

    @SerializedName("subscription_id")
    val subscriptionId : String,

    @SerializedName("currency")
    val currency : String,

    @SerializedName("is_cancel")
    val isCancel : Boolean,

    @SerializedName("period")
    val period : String,

    @SerializedName("price")
    val price : String

)
