package com.wellemex.libdatarepository;

/**
 * This library has no layouts either.
 */
public class DataBinderMapperImpl extends com.wellemex.libcore.DataBinderMapperImpl {
}
