/*
 * Stand-in for the data binding mapper of the UniqueAdapter library (not served by the
 * registries): no layouts of its own, like the adapters library's.
 */
package com.dahuo.sunflower.uniqueadapter.library;

public class DataBinderMapperImpl
    extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
