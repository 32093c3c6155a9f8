package com.evroren.recradio.views;

/**
 * Declares no members, so it carries no state or behaviour.
 */
public class BottomPlayerBehavior {
}
