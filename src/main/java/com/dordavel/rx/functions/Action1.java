/*
 * A callback that takes one argument and returns nothing.
 */
package com.dordavel.rx.functions;

public interface Action1<T> {
    void call(T t);
}
