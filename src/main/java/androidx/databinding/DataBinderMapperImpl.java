package androidx.databinding;

/** Normally generated: DataBindingUtil creates it and asks it for the app's bindings. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.skins.main.core.SkinsDataBinderMapper());
  }
}
