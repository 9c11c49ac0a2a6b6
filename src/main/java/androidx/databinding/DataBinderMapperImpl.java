/*
 * Starts the merged mapper with exactly one entry, this app's own generated mapper, added once
 * when it is constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it holds this app's mapper, which in turn brings
 * in the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alvefen.tclapplication.DataBinderMapperImpl());
  }
}
