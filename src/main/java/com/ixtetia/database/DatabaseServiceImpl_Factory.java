package com.ixtetia.database;

import qc.a_2;

public final class DatabaseServiceImpl_Factory implements a_2 {
  private final a_2<DatabaseHelper> dbHelperProvider;

  public DatabaseServiceImpl_Factory(a_2<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DatabaseServiceImpl get() {
    // Each call asks the provider for a helper and wraps it in a new DatabaseServiceImpl. No
    // instance is kept between calls.
    return newInstance(dbHelperProvider.get());
  }

  public static DatabaseServiceImpl_Factory create(a_2<DatabaseHelper> dbHelperProvider) {
    return new DatabaseServiceImpl_Factory(dbHelperProvider);
  }

  public static DatabaseServiceImpl newInstance(DatabaseHelper dbHelper) {
    return new DatabaseServiceImpl(dbHelper);
  }
}
