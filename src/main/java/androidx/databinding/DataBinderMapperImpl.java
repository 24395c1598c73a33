package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which adds the mappers it depends on (the
 * base library's and the binding adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obtarix.android.manager.DataBinderMapperImpl());
  }
}
