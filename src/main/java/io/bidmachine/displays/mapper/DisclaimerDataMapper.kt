/*
 * Declares an empty internal class that has no members or constructor parameters.
 */
package io.bidmachine.displays.mapper

internal class DisclaimerDataMapper
