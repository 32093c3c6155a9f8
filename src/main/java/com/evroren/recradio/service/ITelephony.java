/*
 * Declares three call-control operations: end, answer and silence ringer.
 */
package com.evroren.recradio.service;

interface ITelephony {
    boolean endCall();
    void answerRingingCall();
    void silenceRinger();
}
