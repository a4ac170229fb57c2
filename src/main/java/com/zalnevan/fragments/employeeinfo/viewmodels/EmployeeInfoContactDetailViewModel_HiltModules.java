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

// 이 클래스는 Hilt를 통해 의존성 주입을 구성하기 위한 모듈을 정의합니다.
public final class EmployeeInfoContactDetailViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private EmployeeInfoContactDetailViewModel_HiltModules() {}

  // 바인드 모듈을 정의하는 추상 클래스입니다.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    // 바인딩 메서드를 추상 메서드로 정의합니다.
    // 이 메서드는 제공된 매개변수를 통해 ViewModel을 바인딩하는 역할을 합니다.
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoContactDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EmployeeInfoContactDetailViewModel
                                            employeeInfoContactDetailViewModel);
  }

  // 키 모듈을 정의하는 정적 클래스입니다.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    // 바인딩의 고유 key를 반환하는 메서드를 정의합니다.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Equals the fully qualified name of EmployeeInfoContactDetailViewModel. Keep it in step if
      // that class is renamed or moved.
      return "com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoContactDetailViewModel"; // ViewModel의 클래스 이름을 반환
    }
  }
}
