package com.jalvivan.module_route;

/**
 * This library has no layouts either.
 */
public class DataBinderMapperImpl extends com.wellemex.libcore.DataBinderMapperImpl {
}
