/*
 * Declares no constants, so no code can name a member here.
 */
package com.yandex.mobile.ads.quality;

public final class R$xml {

}
