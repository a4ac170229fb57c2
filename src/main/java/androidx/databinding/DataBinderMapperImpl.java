/*
 * Builds one merged mapper by registering, in its constructor, a mapper instance for each package
 * listed. MergedDataBinderMapper then answers layout and binding lookups from that registered set.
 * Mappers are added in the order written.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it joins the mapper of every module, and
 * each module mapper brings its own dependencies through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each construction of this object creates and adds all 26 mappers anew, so no mapper instance
   * is shared between two merged mappers.
   */
  public DataBinderMapperImpl() {
    addMapper(new com.ixtetia.DataBinderMapperImpl());
    addMapper(new com.ixtetia.bankaccount.DataBinderMapperImpl());
    addMapper(new com.ixtetia.base.DataBinderMapperImpl());
    addMapper(new com.ixtetia.bindings.DataBinderMapperImpl());
    addMapper(new com.ixtetia.common.components.DataBinderMapperImpl());
    addMapper(new com.ixtetia.common.items.timeclockitems.DataBinderMapperImpl());
    addMapper(new com.ixtetia.connectivity.DataBinderMapperImpl());
    addMapper(new com.ixtetia.customfields.DataBinderMapperImpl());
    addMapper(new com.ixtetia.employeeaddress.DataBinderMapperImpl());
    addMapper(new com.ixtetia.filter.DataBinderMapperImpl());
    addMapper(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    addMapper(new com.ixtetia.loader.DataBinderMapperImpl());
    addMapper(new com.ixtetia.main.DataBinderMapperImpl());
    addMapper(new com.ixtetia.networkerrordialog.DataBinderMapperImpl());
    addMapper(new com.ixtetia.paysplitinfo.DataBinderMapperImpl());
    addMapper(new com.ixtetia.quicklinks.DataBinderMapperImpl());
    addMapper(new com.ixtetia.resources.DataBinderMapperImpl());
    addMapper(new com.ixtetia.rosterentrydetails.DataBinderMapperImpl());
    addMapper(new com.ixtetia.selection.DataBinderMapperImpl());
    addMapper(new com.ixtetia.settings.DataBinderMapperImpl());
    addMapper(new com.ixtetia.splashscreen.DataBinderMapperImpl());
    addMapper(new com.ixtetia.timeclock.DataBinderMapperImpl());
    addMapper(new com.ixtetia.timesheetdetails.DataBinderMapperImpl());
    addMapper(new com.ixtetia.widgets.DataBinderMapperImpl());
    addMapper(new com.ixtetia.workschedule.DataBinderMapperImpl());
    // This is the one registered mapper outside the com.ixtetia packages. Placing it last only
    // fixes its position in the registration order.
    addMapper(new com.zalnevan.fragments.DataBinderMapperImpl());
  }
}
