// Stands in for the class the data-binding compiler generates into every app that uses data
// binding: DataBindingUtil creates it by this name and asks it for the app's bindings.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.hp.printosmobile.DataBinderMapperImpl());
  }
}
