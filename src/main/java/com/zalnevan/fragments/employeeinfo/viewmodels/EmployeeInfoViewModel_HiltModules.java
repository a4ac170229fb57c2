package com.zalnevan.fragments.employeeinfo.viewmodels;

import androidx.lifecycle.ViewModel;

// EmployeeInfoViewModel 클래스와 관련된 Hilt 모듈 클래스 정의
public final class EmployeeInfoViewModel_HiltModules {
  private EmployeeInfoViewModel_HiltModules() {}

  // BindsModule 클래스 정의 (추상 클래스)
  public abstract static class BindsModule {
    private BindsModule() {}

    // EmployeeInfoViewModel 객체를 바인딩하는 메서드 정의
    public abstract ViewModel binds(EmployeeInfoViewModel employeeInfoViewModel);
  }

  // KeyModule 클래스 정의
  public static final class KeyModule {
    private KeyModule() {}

    // 바인딩된 결과를 맵 형태로 반환할 때 사용할 키를 제공하는 메서드 정의
    public static String provide() {
      // Equals the fully qualified name of EmployeeInfoViewModel. Keep it in step if that class is
      // renamed or moved.
      return "com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel"; // EmployeeInfoViewModel 클래스의 캐노니컬한 이름을 반환합니다.
    }
  }
}
