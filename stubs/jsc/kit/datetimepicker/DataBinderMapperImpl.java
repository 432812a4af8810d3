// Stand-in for the datetimepicker library's generated data-binding mapper: no bound layouts.
package jsc.kit.datetimepicker;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
