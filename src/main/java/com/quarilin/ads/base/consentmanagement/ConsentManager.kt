/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.quarilin.ads.base.consentmanagement

class ConsentManager
