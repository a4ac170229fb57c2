package com.zalnevan.fragments.employeeinfo.datasources;

import com.ixtetia.networking.WebService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked", "rawtypes" }) // 경고 메시지를 무시합니다.
public final class EmployeeInfoRepository_Factory implements Provider<EmployeeInfoRepository> {
  private final Provider<WebService> webServiceProvider; // WebService 의존성을 제공합니다.

  // 생성자를 정의합니다.
  public EmployeeInfoRepository_Factory(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  // Builds a new EmployeeInfoRepository on every call, around the WebService the provider returns
  // at that moment. The factory holds no repository.
  @Override
  public EmployeeInfoRepository get() {
    // WebService 의존성을 사용하여 EmployeeInfoRepository 인스턴스를 인스턴스화합니다.
    return newInstance(webServiceProvider.get());
  }

  // Factory 인스턴스를 반환하는 정적 create() 메서드를 정의합니다.
  public static EmployeeInfoRepository_Factory create(Provider<WebService> webServiceProvider) {
    return new EmployeeInfoRepository_Factory(webServiceProvider);
  }

  // 새로운 EmployeeInfoRepository 인스턴스를 생성하는 정적 newInstance() 메서드를 정의합니다.
  public static EmployeeInfoRepository newInstance(WebService webService) {
    return new EmployeeInfoRepository(webService);
  }
}
