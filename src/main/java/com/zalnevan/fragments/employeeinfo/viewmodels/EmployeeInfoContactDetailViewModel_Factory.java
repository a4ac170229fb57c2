package com.zalnevan.fragments.employeeinfo.viewmodels;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked", "rawtypes" })
public final class EmployeeInfoContactDetailViewModel_Factory implements Provider<EmployeeInfoContactDetailViewModel> {
  // Needs no inputs, so every get() builds a fresh view model while the factory itself stays one
  // shared object.
  @Override
  public EmployeeInfoContactDetailViewModel get() {
    // 새로운 EmployeeInfoContactDetailViewModel 인스턴스를 생성하는 newInstance() 메서드를 호출하여 반환합니다.
    return newInstance();
  }

  /**
   * Factory 인스턴스를 반환하는 정적 create() 메서드를 정의합니다.
   * @return EmployeeInfoContactDetailViewModel_Factory 클래스의 인스턴스를 반환합니다.
   */
  public static EmployeeInfoContactDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * 새로운 EmployeeInfoContactDetailViewModel 인스턴스를 생성하는 정적 newInstance() 메서드를 정의합니다.
   * @return 생성된 EmployeeInfoContactDetailViewModel 인스턴스를 반환합니다.
   */
  public static EmployeeInfoContactDetailViewModel newInstance() {
    return new EmployeeInfoContactDetailViewModel();
  }

  // INSTANCE is created the first time this holder class is touched, under the JVM's class
  // initialization lock. create() and getInstance() therefore return the same object.
  public static final class InstanceHolder {
    private static final EmployeeInfoContactDetailViewModel_Factory INSTANCE = new EmployeeInfoContactDetailViewModel_Factory();

    public static EmployeeInfoContactDetailViewModel_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
