package com.zalnevan.fragments.employeeinfo.viewmodels;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked", "rawtypes" }) // 경고 메시지를 무시합니다.
public final class EmployeeInfoEmploymentDetailViewModel_Factory implements Provider<EmployeeInfoEmploymentDetailViewModel> {
  // Needs no inputs, so every get() builds a fresh view model while the factory itself stays one
  // shared object.
  @Override
  public EmployeeInfoEmploymentDetailViewModel get() {
    // newInstance() 메서드를 호출하여 새로운 EmployeeInfoEmploymentDetailViewModel 인스턴스를 생성합니다.
    return newInstance();
  }

  public static EmployeeInfoEmploymentDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE; // InstanceHolder 클래스의 싱글톤 인스턴스를 반환합니다.
  }

  public static EmployeeInfoEmploymentDetailViewModel newInstance() {
    // EmployeeInfoEmploymentDetailViewModel 인스턴스를 생성하는 메서드입니다.
    return new EmployeeInfoEmploymentDetailViewModel();
  }

  // InstanceHolder 클래스 내부에 싱글톤 인스턴스를 정의합니다.
  public static final class InstanceHolder {
    /**
     * Created on first access to this holder under the JVM's class initialization lock, so every
     * caller sees one instance.
     */
    private static final EmployeeInfoEmploymentDetailViewModel_Factory INSTANCE = new EmployeeInfoEmploymentDetailViewModel_Factory();

    public static EmployeeInfoEmploymentDetailViewModel_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
