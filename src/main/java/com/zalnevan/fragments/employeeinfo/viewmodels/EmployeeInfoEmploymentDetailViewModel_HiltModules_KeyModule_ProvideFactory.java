package com.zalnevan.fragments.employeeinfo.viewmodels;

import javax.inject.Provider;

import dagger.internal.Preconditions;

// EmployeeInfoEmploymentDetailViewModel_HiltModules_KeyModule_ProvideFactory 클래스를 정의합니다.
@SuppressWarnings("nullness") // 이 어노테이션은 특정 경고를 무시하도록 지시합니다.
public final class EmployeeInfoEmploymentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

  /**
   * Returns the same key string on every call, because this factory holds no state.
   */
  @Override
  public String get() {
    return provide(); // provide 메서드를 호출하여 문자열을 반환합니다.
  }

  @SuppressWarnings("nullness") // 이 메서드는 nullness 경고를 무시하도록 지시합니다.
  public static String provide() {
    // EmployeeInfoEmploymentDetailViewModel 클래스의 정규화된 이름을 반환합니다.
    String key = EmployeeInfoEmploymentDetailViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static EmployeeInfoEmploymentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same shared instance, built once when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE; // InstanceHolder 클래스 내부의 INSTANCE 변수를 반환합니다.
  }

  // InstanceHolder 클래스를 정의하여 lazy initialization holder idiom을 구현합니다.
  public static final class InstanceHolder {
    private static final EmployeeInfoEmploymentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeInfoEmploymentDetailViewModel_HiltModules_KeyModule_ProvideFactory(); // INSTANCE 변수를 생성하여 유일한 인스턴스를 생성합니다.

    public static EmployeeInfoEmploymentDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
