// Stand-in for com.androidlib's generated data-binding mapper: the library has no bound layouts.
package com.androidlib;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
