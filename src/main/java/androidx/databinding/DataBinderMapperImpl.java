package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app module's mapper into the library's. The app's
 * mapper is named by its package and loaded on the first layout the merged mappers don't know.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.galnolio.playtq");
  }
}
