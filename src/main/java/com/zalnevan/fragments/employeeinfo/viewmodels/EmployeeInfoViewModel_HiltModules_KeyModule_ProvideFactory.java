package com.zalnevan.fragments.employeeinfo.viewmodels;

import javax.inject.Provider;

import dagger.internal.Preconditions;

// EmployeeInfoViewModel_HiltModules_KeyModule_ProvideFactory 클래스 정의
@SuppressWarnings("nullness") // null 경고를 무시하도록 지시합니다.
public final class EmployeeInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  // get 메서드 오버라이딩하여 provide 메서드 호출
  @Override
  public String get() {
    // Returns the same key string on every call, because this factory holds no state.
    return provide(); // provide 메서드 호출하여 결과 반환
  }

  // provide 메서드 정의
  @SuppressWarnings("nullness") // null 경고를 무시하도록 지시합니다.
  public static String provide() {
    // EmployeeInfoViewModel 모듈에서 제공하는 KeyModule의 provide 메서드 호출하여 결과 반환
    String key = EmployeeInfoViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  // 생성된 Factory를 반환합니다.
  public static EmployeeInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same shared instance, built once when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE; // InstanceHolder 내부 클래스의 INSTANCE 필드 반환
  }

  // InstanceHolder 내부 클래스 정의
  public static final class InstanceHolder {
    // EmployeeInfoViewModel_HiltModules_KeyModule_ProvideFactory 인스턴스를 생성하여 INSTANCE 필드에 할당
    private static final EmployeeInfoViewModel_HiltModules_KeyModule_ProvideFactory
        INSTANCE = new EmployeeInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    public static EmployeeInfoViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
