/*
 * Lists VAST tracking event types. Each constant's name() gives its camelCase spelling, for
 * example firstQuartile.
 */
package unnamed;

public enum VastEvent {

    creativeView,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    mute,
    unmute,
    skip,
    pause,
    rewind,
    resume,
    fullscreen,
    expand,
    collapse,
    acceptInvitation,
    close;
}
