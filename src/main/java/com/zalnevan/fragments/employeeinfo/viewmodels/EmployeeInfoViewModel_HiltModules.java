package com.zalnevan.fragments.employeeinfo.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

// EmployeeInfoViewModel 클래스와 관련된 Hilt 모듈 클래스 정의
public final class EmployeeInfoViewModel_HiltModules {
  private EmployeeInfoViewModel_HiltModules() {}

  // BindsModule 클래스 정의 (추상 클래스)
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    // EmployeeInfoViewModel 객체를 바인딩하는 메서드 정의
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EmployeeInfoViewModel employeeInfoViewModel);
  }

  // KeyModule 클래스 정의
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    // 바인딩된 결과를 맵 형태로 반환할 때 사용할 키를 제공하는 메서드 정의
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Equals the fully qualified name of EmployeeInfoViewModel. Keep it in step if that class is
      // renamed or moved.
      return "com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel"; // EmployeeInfoViewModel 클래스의 캐노니컬한 이름을 반환합니다.
    }
  }
}
