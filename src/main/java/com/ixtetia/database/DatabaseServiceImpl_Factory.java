/*
 * Creates a DatabaseServiceImpl around a DatabaseHelper. get fetches the helper from the stored
 * provider and passes it to the static newInstance.
 */
package com.ixtetia.database;

import javax.inject.Provider;

public final class DatabaseServiceImpl_Factory implements Provider {
  private final Provider<DatabaseHelper> dbHelperProvider;

  public DatabaseServiceImpl_Factory(Provider<DatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DatabaseServiceImpl get() {
    // A new service object is built on every call, even if the provider returns the same helper.
    return newInstance(dbHelperProvider.get());
  }

  public static DatabaseServiceImpl_Factory create(Provider<DatabaseHelper> dbHelperProvider) {
    return new DatabaseServiceImpl_Factory(dbHelperProvider);
  }

  public static DatabaseServiceImpl newInstance(DatabaseHelper dbHelper) {
    return new DatabaseServiceImpl(dbHelper);
  }
}
