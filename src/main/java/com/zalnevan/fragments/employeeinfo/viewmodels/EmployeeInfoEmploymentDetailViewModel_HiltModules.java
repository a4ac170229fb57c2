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

// 이 클래스는 Hilt 모듈을 정의합니다. 이 모듈은 EmployeeInfoEmploymentDetailViewModel 클래스와 관련하여 Hilt에서 사용할 종속성을 제공합니다.
public final class EmployeeInfoEmploymentDetailViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private EmployeeInfoEmploymentDetailViewModel_HiltModules() {}

  // 이 모듈은 특정 종속성을 바인딩하기 위한 것입니다.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    // binds 메서드는 EmployeeInfoEmploymentDetailViewModel을 ViewModel로 바인딩합니다.
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoEmploymentDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EmployeeInfoEmploymentDetailViewModel employeeInfoEmploymentDetailViewModel);
  }

  // 이 모듈은 EmployeeInfoEmploymentDetailViewModel 클래스와 관련된 키를 제공합니다.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    // provide 메서드는 EmployeeInfoEmploymentDetailViewModel 클래스의 정규화된 이름을 키로 제공합니다.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Equals the fully qualified name of EmployeeInfoEmploymentDetailViewModel. Keep it in step
      // if that class is renamed or moved.
      return "com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoEmploymentDetailViewModel"; // EmployeeInfoEmploymentDetailViewModel 클래스의 정규화된 이름을 반환합니다.
    }
  }
}
