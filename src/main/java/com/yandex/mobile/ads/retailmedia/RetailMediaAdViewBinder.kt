/*
 * Declares RetailMediaAdViewBinder as a zj with an empty nested Builder; both carry
 * RetailMediaApi.
 */
package com.yandex.mobile.ads.retailmedia

import yads.zj

@RetailMediaApi
class RetailMediaAdViewBinder : zj {


    @RetailMediaApi
    class Builder

}
