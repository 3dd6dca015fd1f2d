/*
 * Stand-in for BRVAH's generated data binding mapper, which its served AAR lacks: no layouts of
 * its own, like the adapters library's.
 */
package com.chad.library;

public class DataBinderMapperImpl
    extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
