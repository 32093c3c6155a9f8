/*
 * Declares an empty class with no properties, methods or state.
 */
package com.evroren.recradio.util

class SessionHelper
