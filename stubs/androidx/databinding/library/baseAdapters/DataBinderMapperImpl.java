package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** Stand-in for the data binding runtime's base adapters mapper; it maps no layout of its own. */
public class DataBinderMapperImpl extends DataBinderMapper {}
