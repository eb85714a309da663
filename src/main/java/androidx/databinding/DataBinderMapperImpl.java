package androidx.databinding;

/**
 * The app's root binding mapper, which DataBindingUtil creates by this name. It merges the
 * modules' mappers. They are registered by package and loaded by name when first needed, so a
 * module whose mapper is not on the class path is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("com.landerel.maf");
    addMapper("com.dranotix.malls.features.calnedex");
    addMapper("com.dranotix.malls.features.norlemex");
    addMapper("com.dranotix.malls.features.stylist");
    addMapper("com.dranotix.malls.commons.mafpay");
    addMapper("com.dranotix.malls.commons.remoteconfig");
    addMapper("com.dranotix.malls.commons.ui_components");
    addMapper("com.dranotix.network");
    addMapper("com.dranotix.cyretor");
  }
}
