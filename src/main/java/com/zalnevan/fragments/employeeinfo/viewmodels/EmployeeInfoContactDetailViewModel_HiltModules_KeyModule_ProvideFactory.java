package com.zalnevan.fragments.employeeinfo.viewmodels;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Stateless factory whose get() returns the same key string every time.
 */
@SuppressWarnings("nullness")
public final class EmployeeInfoContactDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide(); // 정적 메서드인 provide()를 호출하여 결과를 반환합니다.
  }

  /**
   * provide 메서드는 EmployeeInfoContactDetailViewModel 클래스의 정규화된 이름을 반환합니다.
   */
  @SuppressWarnings("nullness")
  public static String provide() {
    // Delegates so that the key text lives only in KeyModule, and both paths yield the identical
    // string.
    String key = EmployeeInfoContactDetailViewModel_HiltModules.KeyModule.provide(); // EmployeeInfoContactDetailViewModel 클래스의 정규화된 이름을 가져옵니다.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static EmployeeInfoContactDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same shared instance. The object has no state, so sharing it across callers adds
    // no coupling.
    return InstanceHolder.INSTANCE; // InstanceHolder 내부의 싱글톤 인스턴스를 반환합니다.
  }

  // 이 내부 클래스는 싱글톤 인스턴스를 보관합니다.
  public static final class InstanceHolder {
    private static final EmployeeInfoContactDetailViewModel_HiltModules_KeyModule_ProvideFactory
        INSTANCE = new EmployeeInfoContactDetailViewModel_HiltModules_KeyModule_ProvideFactory(); // EmployeeInfoContactDetailViewModel_HiltModules_KeyModule_ProvideFactory 클래스의 싱글톤 인스턴스를 생성합니다.

    public static EmployeeInfoContactDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
