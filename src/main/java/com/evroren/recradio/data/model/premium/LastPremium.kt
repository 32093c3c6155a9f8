package com.evroren.recradio.data.model.premium

import unnamed.JsonKey

/**
 * Maps snake_case JSON keys; every field is non-null, and dateTime, period and price stay strings.
 */
data class LastPremium(

    @JsonKey("id")
    val id: String,

    @JsonKey("date_time")
    val dateTime: String,

    @JsonKey("subscription_id")
    val subscriptionId : String,

    @JsonKey("currency")
    val currency : String,

    @JsonKey("is_cancel")
    val isCancel : Boolean,

    @JsonKey("period")
    val period : String,

    @JsonKey("price")
    val price : String

)
