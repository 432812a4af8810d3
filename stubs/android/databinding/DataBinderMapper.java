// Stand-in for the DataBinderMapper the 1.3.1 build generates: DataBindingUtil's instance asks the app's mapper and its dependencies.
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    private List<DataBinderMapper> mappers;

    // 只有本类自身的实例才收集 mapper，子类（不覆盖的方法）回答 null/0
    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            if (getClass() == DataBinderMapper.class) {
                add(new com.bellevik.logistics.DataBinderMapperImpl());
            }
        }
        return mappers;
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper m : mappers) {
            if (m.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper m : mapper.collectDependencies()) {
            add(m);
        }
    }

    private <R> R ask(Function<DataBinderMapper, R> question) {
        for (DataBinderMapper m : mappers()) {
            R answer = question.apply(m);
            if (answer != null && !answer.equals(0)) {
                return answer;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return ask(m -> m.getDataBinder(component, view, layoutId));
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return ask(m -> m.getDataBinder(component, views, layoutId));
    }

    public int getLayoutId(String tag) {
        Integer id = ask(m -> m.getLayoutId(tag));
        return id == null ? 0 : id;
    }

    public String convertBrIdToString(int id) {
        return ask(m -> m.convertBrIdToString(id));
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
