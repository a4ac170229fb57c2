package com.zalnevan.fragments.employeeinfo.viewmodels;

import androidx.lifecycle.ViewModel;

// 이 클래스는 Hilt를 통해 의존성 주입을 구성하기 위한 모듈을 정의합니다.
public final class EmployeeInfoContactDetailViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private EmployeeInfoContactDetailViewModel_HiltModules() {}

  // 바인드 모듈을 정의하는 추상 클래스입니다.
  public abstract static class BindsModule {
    private BindsModule() {}

    // 바인딩 메서드를 추상 메서드로 정의합니다.
    // 이 메서드는 제공된 매개변수를 통해 ViewModel을 바인딩하는 역할을 합니다.
    public abstract ViewModel binds(EmployeeInfoContactDetailViewModel
                                            employeeInfoContactDetailViewModel);
  }

  // 키 모듈을 정의하는 정적 클래스입니다.
  public static final class KeyModule {
    private KeyModule() {}

    // 바인딩의 고유 key를 반환하는 메서드를 정의합니다.
    public static String provide() {
      // Equals the fully qualified name of EmployeeInfoContactDetailViewModel. Keep it in step if
      // that class is renamed or moved.
      return "com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoContactDetailViewModel"; // ViewModel의 클래스 이름을 반환
    }
  }
}
