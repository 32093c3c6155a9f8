package com.evroren.recradio.mvp;

/**
 * A view that a presenter drives. Presenters reach it only through the actions they execute.
 */
public interface MvpView {
}
